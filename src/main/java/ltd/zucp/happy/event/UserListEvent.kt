/*
 * Posts an ArrayList of users on the default EventBus; @JvmStatic lets Java call
 * UserListEvent.post directly.
 */
package ltd.zucp.happy.event

import java.util.ArrayList

import ltd.zucp.happy.data.User
import org.greenrobot.eventbus.EventBus

class UserListEvent(val users: ArrayList<User>) {
    companion object Poster {
        @JvmStatic
        fun post(users: ArrayList<User>) {
            EventBus.getDefault().post(UserListEvent(users))
        }
    }
}

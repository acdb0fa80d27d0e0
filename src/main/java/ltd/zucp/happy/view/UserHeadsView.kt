/*
 * Row of up to four circular avatars. init inflates a layout into this view and keeps its four
 * image views in order, and setUserList fills them from a user list.
 */
package ltd.zucp.happy.view


import de.hdodenhof.circleimageview.CircleImageView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import ltd.zucp.happy.R
import ltd.zucp.happy.data.User
import ltd.zucp.happy.utils.GlideImageEngine

class UserHeadsView : LinearLayout {

    /**
     * Order matches headUser1 to headUser4 and decides which user each slot shows.
     */
    private val avatarViews = mutableListOf<CircleImageView>()

    constructor(context: Context) : super(context) {
        initAvatarViews()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAvatarViews()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initAvatarViews()
    }

    private fun initAvatarViews() {
        val root = inflate(context, R.layout.widget_user_head_list, this)
        avatarViews.add(root.findViewById(R.id.headUser1))
        avatarViews.add(root.findViewById(R.id.headUser2))
        avatarViews.add(root.findViewById(R.id.headUser3))
        avatarViews.add(root.findViewById(R.id.headUser4))
    }

    /**
     * Slot i shows the avatar of list[i] through GlideImageEngine. Users past the fourth are
     * ignored and empty slots are hidden, so an empty list hides all four.
     */
    fun setUserList(list: List<User>) {
        for ((index, imageView) in avatarViews.withIndex()) {
            if (index < list.size) {
                imageView.visibility = View.VISIBLE
                GlideImageEngine.getInstance()
                    .loadUrlImage(context, list[index].avatarUrl, imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }
    }
}

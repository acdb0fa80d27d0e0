/*
 * Carries two integers that Gson reads from the "item_id" and "new_can_friend_luck" JSON keys. A
 * missing key leaves its field at 0, and the accessors do no checking.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class PresonNewModel {

    @SerializedName("item_id")
    private int itemId;
    @SerializedName("new_can_friend_luck")
    private int newCanFriendLuck;

    public int getItemId() {
        return itemId;
    }

    public int getNewCanFriendLuck() {
        return newCanFriendLuck;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setNewCanFriendLuck(int newCanFriendLuck) {
        this.newCanFriendLuck = newCanFriendLuck;
    }
}

/*
 * Notice message about a user read from "user_info", with its text inherited from
 * BaseNoticeMessage. It returns the fixed data type 3 and view type 1.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.MiniUser;

public class CollectNoticeMessage extends BaseNoticeMessage {

    @SerializedName("user_info")
    private MiniUser userInfo;

    public MiniUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MiniUser miniUser) {
        userInfo = miniUser;
    }

    @Override
    public int getDataType() {
        return 3;
    }

    @Override
    public int getViewType() {
        return 1;
    }
}

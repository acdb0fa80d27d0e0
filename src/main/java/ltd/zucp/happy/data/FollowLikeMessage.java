package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

/** Who followed (type 0) or liked (type 1) the user; sent as the extra of a chat message. */
public class FollowLikeMessage {
    private int type;
    @SerializedName("user_id")
    private long userId;
    private String icon;
    @SerializedName("user_name")
    private String userName;
    @SerializedName("like_desc")
    private String likeDesc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLikeDesc() {
        return likeDesc;
    }
}

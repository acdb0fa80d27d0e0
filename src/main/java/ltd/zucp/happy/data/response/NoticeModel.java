/*
 * Holds one notice, read by Gson from snake_case keys and passed between Android components as a
 * Parcelable. The Parcel constructor, readFromParcel and writeToParcel must all keep the same
 * field order: incrId, createdAt, updatedAt, fid, userId, content, publishTimeStr, userInfo.
 * CREATOR is how the platform rebuilds single instances and arrays from a parcel. The nested User
 * is written as its own Parcelable, so User must also implement Parcelable.
 */
package ltd.zucp.happy.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.User;

public class NoticeModel implements Parcelable {

    @SerializedName("created_at")
    private String       createdAt;
    @SerializedName("updated_at")
    private String       updatedAt;
    @SerializedName("fid")
    private long         fid;
    @SerializedName("user_id")
    private long         userId;
    @SerializedName("content")
    private String       content;
    @SerializedName("publish_time_str")
    private String       publishTimeStr;
    @SerializedName("user_info")
    private User userInfo;
    @SerializedName("incr_id")
    private int          incrId;


    /**
     * The reads must follow writeToParcel exactly, because a parcel has no field names. Moving one
     * read shifts every later value into the wrong field.
     */
    protected NoticeModel(Parcel in) {
        incrId = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        fid = in.readLong();
        userId = in.readLong();
        content = in.readString();
        publishTimeStr = in.readString();
        // User's class loader is passed so the nested object can be found when it is rebuilt, and
        // a null written by writeParcelable comes back as null.
        userInfo = in.readParcelable(User.class.getClassLoader());
    }

    /**
     * This no-arg constructor lets Gson and callers create an empty notice without a parcel.
     */
    public NoticeModel() {    }

    /**
     * Android looks up this static field by name to unparcel notices, so it must stay public,
     * static and final.
     */
    public static final Creator<NoticeModel> CREATOR = new Creator<NoticeModel>() {
        @Override
        public NoticeModel createFromParcel(Parcel in) { return new NoticeModel(in); }

        @Override
        public NoticeModel[] newArray(int size) { return new NoticeModel[size]; }
    };

    public String getContent() { return content; }

    public String getCreatedAt() { return createdAt; }

    public long getFid() { return fid; }

    public int getIncrId() { return incrId; }

    public String getPublishTimeStr() { return publishTimeStr; }

    public String getUpdatedAt() { return updatedAt; }

    public long getUserId() { return userId; }

    public User getUserInfo() { return userInfo; }

    /**
     * This refills an existing instance in the same order the constructor uses, so a change to the
     * field order must be made in all three places.
     */
    public void readFromParcel(Parcel in) {
        incrId = in.readInt();
        createdAt = in.readString();
        updatedAt = in.readString();
        fid = in.readLong();
        userId = in.readLong();
        content = in.readString();
        publishTimeStr = in.readString();
        userInfo = in.readParcelable(User.class.getClassLoader());
    }

    public void setContent(String content) { this.content = content; }

    public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

    public void setFid(long fid) { this.fid = fid; }

    public void setIncrId(int incrId) { this.incrId = incrId; }

    public void setPublishTimeStr(String publishTimeStr) { this.publishTimeStr = publishTimeStr; }

    public void setUpdatedAt(String updatedAt) { this.updatedAt = updatedAt; }

    public void setUserId(long userId) { this.userId = userId; }

    public void setUserInfo(User userInfo) { this.userInfo = userInfo; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(incrId);
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeLong(fid);
        dest.writeLong(userId);
        dest.writeString(content);
        dest.writeString(publishTimeStr);
        // The flags are passed on so the nested User is written under the same write conditions as
        // this notice.
        dest.writeParcelable(userInfo, flags);
    }
}

/*
 * Holds one system notice as Gson reads it and makes it Parcelable so it can be passed in an
 * Intent, as SystemChatConversation does when it is clicked. The text timestamp in update_at is
 * parsed lazily into epoch milliseconds by getUpdateTime() and cached in updateTime. The parcel
 * methods write and read the same seven fields in the same order, and updateTime is among them, so
 * a parsed value survives the trip.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemNoticeModel implements Parcelable {

    @SerializedName("update_at")
    private String updateAt;
    @SerializedName("user_id")
    private long userId;
    private String notice;
    @SerializedName("notice_cmd")
    private String noticeCmd;
    @SerializedName("jump_title")
    private String jumpTitle;
    private long sid;
    /**
     * -1 means "not parsed yet". Gson builds instances through the public no-arg constructor, so
     * this initializer is still in place after deserialization.
     */
    private long updateTime = -1;


    public String getJumpTitle() {
        return jumpTitle;
    }

    public String getNotice() {
        return notice;
    }

    public String getNoticeCmd() {
        return noticeCmd;
    }

    public long getSid() {
        return sid;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    /**
     * Parses on the first call only; on success the result is cached. A null or unparseable
     * updateAt throws inside the try, is only logged, and leaves -1, so the parse is retried on
     * later calls and -1 is returned each time.
     */
    public long getUpdateTime() {
        if (updateTime == -1) {
            try {
                // A new formatter is made per call because SimpleDateFormat is not thread-safe.
                // The pattern has no zone, so the text is read in the device's default time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                Date date = format.parse(updateAt);
                if (date!=null){
                    updateTime = date.getTime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return updateTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setJumpTitle(String jumpTitle) {
        this.jumpTitle = jumpTitle;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setNoticeCmd(String noticeCmd) {
        this.noticeCmd = noticeCmd;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in SystemNoticeModel(Parcel); a mismatch shifts every
        // following field.
        dest.writeLong(this.sid);
        dest.writeString(this.updateAt);
        dest.writeLong(this.userId);
        dest.writeString(this.notice);
        dest.writeString(this.noticeCmd);
        dest.writeString(this.jumpTitle);
        // Sends the cached value, which may be -1, so the receiver either reuses the parsed time
        // or parses again itself.
        dest.writeLong(this.updateTime);
    }

    public SystemNoticeModel() {
    }

    protected SystemNoticeModel(Parcel in) {
        this.sid = in.readLong();
        this.updateAt = in.readString();
        this.userId = in.readLong();
        this.notice = in.readString();
        this.noticeCmd = in.readString();
        this.jumpTitle = in.readString();
        this.updateTime = in.readLong();
    }

    /**
     * Parcelable requires this static field so Android can rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<SystemNoticeModel> CREATOR = new Parcelable.Creator<SystemNoticeModel>() {
        @Override
        public SystemNoticeModel createFromParcel(Parcel source) {
            return new SystemNoticeModel(source);
        }

        @Override
        public SystemNoticeModel[] newArray(int size) {
            return new SystemNoticeModel[size];
        }
    };
}

/*
 * Holds one official notice or banner record that Gson reads and that moves between components as
 * a Parcelable. getUpdateTime parses the updateAt text into epoch milliseconds on first use and
 * caches it, with -1 meaning not parsed yet. updateTime is not parceled, so a copy rebuilt from a
 * Parcel starts at -1 and parses again on its first call.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OfficeNoticeModel implements Parcelable {

    @SerializedName("banner_type")
    private int bannerType;
    @SerializedName("command_url")
    private String commandUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("start_time_stamp")
    private long startTimeStamp;
    @SerializedName("end_time_stamp")
    private long endTimeStamp;
    //公告信息
    private String notice;
    /**
     * An int here; OfficeChatConversation widens it to long for getLastSid.
     */
    private int sid;
    @SerializedName("update_at")
    private String updateAt;
    @SerializedName("banner_img")
    private String bannerImg;
    //时间戳
    private long updateTime = -1;

    public String getBannerImg() {
        return bannerImg;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getCommandUrl() {
        return commandUrl;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public String getNotice() {
        return notice;
    }

    public int getSid() {
        return sid;
    }

    public long getStartTimeStamp() {
        return startTimeStamp;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    /**
     * The pattern has no time-zone part, so the text is read in the device's default zone. A null
     * or non-matching updateAt throws, the exception is caught, and the value stays -1, so every
     * later call tries again. Text left after the seconds, such as a zone suffix, is ignored,
     * because parse stops once the pattern is matched.
     */
    public long getUpdateTime() {
        if (updateTime == -1) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                        .parse(updateAt);
                if (date != null) {
                    updateTime = date.getTime();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return updateTime;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setCommandUrl(String commandUrl) {
        this.commandUrl = commandUrl;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setStartTimeStamp(long startTimeStamp) {
        this.startTimeStamp = startTimeStamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * updateTime is not written, so the cached parse is lost across a parcel round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.bannerType);
        dest.writeString(this.commandUrl);
        dest.writeString(this.title);
        dest.writeLong(this.startTimeStamp);
        dest.writeLong(this.endTimeStamp);
        dest.writeString(this.notice);
        dest.writeInt(this.sid);
        dest.writeString(this.updateAt);
        dest.writeString(this.bannerImg);
    }

    public OfficeNoticeModel() {
    }

    /**
     * Reads in the same order writeToParcel writes: bannerType, commandUrl, title, the two
     * timestamps, notice, sid, updateAt, bannerImg.
     */
    protected OfficeNoticeModel(Parcel in) {
        this.bannerType = in.readInt();
        this.commandUrl = in.readString();
        this.title = in.readString();
        this.startTimeStamp = in.readLong();
        this.endTimeStamp = in.readLong();
        this.notice = in.readString();
        this.sid = in.readInt();
        this.updateAt = in.readString();
        this.bannerImg = in.readString();
    }

    /**
     * Android looks up this public static field by name to rebuild notices from a Parcel.
     */
    public static final Creator<OfficeNoticeModel> CREATOR = new Creator<OfficeNoticeModel>() {
        @Override
        public OfficeNoticeModel createFromParcel(Parcel source) {
            return new OfficeNoticeModel(source);
        }

        @Override
        public OfficeNoticeModel[] newArray(int size) {
            return new OfficeNoticeModel[size];
        }
    };
}

/*
 * A plain data holder for one family audit notice, filled from JSON through the Gson key names and
 * passed between Android components as a Parcelable. Gson sets the fields directly. The Parcel
 * path has two halves that must agree: writeToParcel writes nine fields in a fixed order, and the
 * protected Parcel constructor reads them back in that same order. The getters return the raw
 * fields, except for two. getUpdateTime derives milliseconds from the stored seconds, and
 * getNotice returns fixed text whatever the fields hold.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyNoticeModel implements Parcelable {

    /**
     * 用户ID，被审批人
     */
    @SerializedName("user_id")
    private long userId;

    /**
     * 用户昵称
     */
    @SerializedName("nick_name")
    private String nickName;

    /**
     * 用户头像，被审批人
     */
    @SerializedName("avatar_url")
    private String avatarUrl;

    /**
     * 内部ID
     */
    @SerializedName("display_id")
    private int displayId;

    /**
     * 家族名称
     */
    @SerializedName("family_name")
    private String familyName;

    /**
     * 申请状态
     */
    private int status;

    /**
     * 操作人昵称，审批人
     */
    @SerializedName("handle_user_name")
    private String handleUserName;

    /**
     * 审批时间
     */
    @SerializedName("audit_time")
    private String auditTimeTv;

    @SerializedName("audit_id")
    private long auditId;

    /**
     * 秒
     */
    @SerializedName("audit_ts")
    private long auditTimes;

    public FamilyNoticeModel() {
    }

    public long getAuditId() {
        return auditId;
    }

    public String getAuditTimeTv() {
        return auditTimeTv;
    }

    /**
     * Returns the primitive field autoboxed to a Long, so the result is never null even when the
     * JSON had no audit_ts.
     */
    public Long getAuditTimes() {
        return auditTimes;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getDisplayId() {
        return displayId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Ignores every field and always returns the same constant message.
     */
    public String getNotice() {
        return "有一个新的公会消息";
    }

    public int getStatus() {
        return status;
    }

    /**
     * Multiplies the stored seconds by 1000 to give milliseconds; for example, an audit_ts of 90
     * yields 90000.
     */
    public long getUpdateTime() {
        return auditTimes * 1000;
    }

    public long getUserId() {
        return userId;
    }

    public void setAuditId(long auditId) {
        this.auditId = auditId;
    }

    public void setAuditTimeTv(String auditTimeTv) {
        this.auditTimeTv = auditTimeTv;
    }

    public void setAuditTimes(long auditTimes) {
        this.auditTimes = auditTimes;
    }

    /**
     * Unboxes on assignment, so passing null throws NullPointerException instead of clearing the
     * value.
     */
    public void setAuditTimes(Long auditTimes) {
        this.auditTimes = auditTimes;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * The write order here is the contract for the Parcel constructor below; adding, removing or
     * reordering a write without the matching read shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
        dest.writeInt(this.displayId);
        dest.writeString(this.familyName);
        dest.writeInt(this.status);
        dest.writeString(this.handleUserName);
        dest.writeString(this.auditTimeTv);
        // writeValue boxes the long to a Long and writes a type tag before it, so the reader must
        // use readValue rather than readLong.
        dest.writeValue(this.auditTimes);
    }

    /**
     * Android looks up this static CREATOR by reflection to rebuild instances and typed arrays
     * when unparceling.
     */
    public static final Parcelable.Creator<FamilyNoticeModel> CREATOR = new Parcelable.Creator<FamilyNoticeModel>() {
        @Override
        public FamilyNoticeModel createFromParcel(Parcel source) {
            return new FamilyNoticeModel(source);
        }

        @Override
        public FamilyNoticeModel[] newArray(int size) {
            return new FamilyNoticeModel[size];
        }
    };

    /**
     * Reads the fields in exactly the order that writeToParcel wrote them.
     */
    protected FamilyNoticeModel(Parcel in) {
        this.userId = in.readLong();
        this.nickName = in.readString();
        this.avatarUrl = in.readString();
        this.displayId = in.readInt();
        this.familyName = in.readString();
        this.status = in.readInt();
        this.handleUserName = in.readString();
        this.auditTimeTv = in.readString();
        // readValue returns the boxed Long that writeValue tagged, and the cast then unboxes it
        // into the primitive field.
        this.auditTimes = (Long) in.readValue(Long.class.getClassLoader());
    }


}

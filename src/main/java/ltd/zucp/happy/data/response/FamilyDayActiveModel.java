/*
 * Holds daily family activity counters and flags, filled by Gson from snake_case keys and passed
 * between Android components as a Parcelable. writeToParcel, the Parcel constructor and
 * readFromParcel share one field order: four ints, then three booleans as bytes, then lastNotice.
 * A change to any of the three must be copied to the other two, or fields will read each other's
 * bytes. CREATOR rebuilds instances through the Parcel constructor.
 */
package ltd.zucp.happy.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyDayActiveModel implements Parcelable {

    @SerializedName("contribute_count")
    private int contributeCount;
    @SerializedName("is_contribute")
    private boolean isContribute;
    @SerializedName("is_private_msg")
    private boolean isPrivateMsg;
    @SerializedName("is_sign")
    private boolean isSign;
    @SerializedName("private_msg_count")
    private int privateMsgCount;
    @SerializedName("private_msg_total_count")
    private int privateMsgTotalCount;
    @SerializedName("sign_count")
    private int signCount;

    /**
     * Read from the key family_notice_lasted; a null notice survives a parcel round trip because
     * writeParcelable writes a null marker that readParcelable reads back as null.
     */
    @SerializedName("family_notice_lasted")
    private NoticeModel lastNotice;

    public int getContributeCount() {
        return contributeCount;
    }

    public NoticeModel getLastNotice() {
        return lastNotice;
    }

    public int getPrivateMsgCount() {
        return privateMsgCount;
    }

    public int getPrivateMsgTotalCount() {
        return privateMsgTotalCount;
    }

    public int getSignCount() {
        return signCount;
    }

    public boolean isContribute() {
        return isContribute;
    }

    public boolean isPrivateMsg() {
        return isPrivateMsg;
    }

    public boolean isSign() {
        return isSign;
    }

    public FamilyDayActiveModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overwrites this instance in place, reading in the same order as the Parcel constructor; the
     * Parcel must be positioned where writeToParcel started writing.
     */
    public void readFromParcel(Parcel source) {
        this.signCount = source.readInt();
        this.privateMsgTotalCount = source.readInt();
        this.privateMsgCount = source.readInt();
        this.contributeCount = source.readInt();
        // Booleans travel as the bytes 1 and 0, and any nonzero byte reads back as true.
        this.isSign = source.readByte() != 0;
        this.isPrivateMsg = source.readByte() != 0;
        this.isContribute = source.readByte() != 0;
        // NoticeModel's class loader is passed so the nested Parcelable's class can be resolved
        // while unmarshalling.
        this.lastNotice = source.readParcelable(NoticeModel.class.getClassLoader());
    }

    public void setContribute(boolean contribute) {
        isContribute = contribute;
    }

    public void setContributeCount(int contributeCount) {
        this.contributeCount = contributeCount;
    }

    public void setLastNotice(NoticeModel lastNotice) {
        this.lastNotice = lastNotice;
    }

    public void setPrivateMsg(boolean privateMsg) {
        isPrivateMsg = privateMsg;
    }

    public void setPrivateMsgCount(int privateMsgCount) {
        this.privateMsgCount = privateMsgCount;
    }

    public void setPrivateMsgTotalCount(int privateMsgTotalCount) {
        this.privateMsgTotalCount = privateMsgTotalCount;
    }

    public void setSign(boolean sign) {
        isSign = sign;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: for example, a signCount of 3 is written first as an int,
        // so the first readInt on the reading side returns 3.
        dest.writeInt(this.signCount);
        dest.writeInt(this.privateMsgTotalCount);
        dest.writeInt(this.privateMsgCount);
        dest.writeInt(this.contributeCount);
        dest.writeByte(this.isSign ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPrivateMsg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isContribute ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.lastNotice, flags);
    }

    protected FamilyDayActiveModel(Parcel in) {
        this.signCount = in.readInt();
        this.privateMsgTotalCount = in.readInt();
        this.privateMsgCount = in.readInt();
        this.contributeCount = in.readInt();
        this.isSign = in.readByte() != 0;
        this.isPrivateMsg = in.readByte() != 0;
        this.isContribute = in.readByte() != 0;
        this.lastNotice = in.readParcelable(NoticeModel.class.getClassLoader());
    }

    /**
     * Android finds this static CREATOR field to rebuild instances; newArray only allocates an
     * array of nulls.
     */
    public static final Creator<FamilyDayActiveModel> CREATOR = new Creator<FamilyDayActiveModel>() {
        @Override
        public FamilyDayActiveModel createFromParcel(Parcel source) {
            return new FamilyDayActiveModel(source);
        }

        @Override
        public FamilyDayActiveModel[] newArray(int size) {
            return new FamilyDayActiveModel[size];
        }
    };
}

/*
 * A gift record that Gson fills from JSON through the SerializedName keys and that can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same eight fields in the same order and with the same types, because a Parcel is read by
 * position. Android uses CREATOR to rebuild instances. @Keep stops shrinking tools from removing
 * or renaming members, which would break Gson's field mapping.
 */
package ltd.zucp.happy.mine.userdetail;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * @ClassName: GiftInfoModel
 * @Description: 礼物
 */
@Keep
public class GiftInfoModel implements Parcelable {

    /**
     * rid has no SerializedName, so under Gson's default naming policy it matches the JSON key
     * "rid".
     */
    private int rid;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("gift_id")
    private int giftId;
    /**
     * giftCount is a long while the other numbers are ints, so writeLong and readLong must stay
     * paired.
     */
    @SerializedName("gift_count")
    private long giftCount;
    @SerializedName("gift_name")
    private String giftName;
    @SerializedName("gift_icon")
    private String giftIcon;
    @SerializedName("gift_price")
    private  int giftPrice;
    @SerializedName("created_at")
    private String createdAt;

    /**
     * Gson uses this no-argument constructor when it builds instances from JSON.
     */
    public GiftInfoModel() {
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public long getGiftCount() {
        return giftCount;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public int getRid() {
        return rid;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setGiftCount(long giftCount) {
        this.giftCount = giftCount;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftPrice(int giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Changing the order on only one side shifts every later read. For example, swapping the
        // userId and giftId writes would silently exchange the two values when the object is
        // rebuilt.
        dest.writeInt(this.rid);
        dest.writeInt(this.userId);
        dest.writeInt(this.giftId);
        dest.writeLong(this.giftCount);
        dest.writeString(this.giftName);
        dest.writeString(this.giftIcon);
        dest.writeInt(this.giftPrice);
        dest.writeString(this.createdAt);
    }

    protected GiftInfoModel(Parcel in) {
        this.rid = in.readInt();
        this.userId = in.readInt();
        this.giftId = in.readInt();
        this.giftCount = in.readLong();
        // A null written by writeString comes back as null here.
        this.giftName = in.readString();
        this.giftIcon = in.readString();
        this.giftPrice = in.readInt();
        this.createdAt = in.readString();
    }

    public static final Creator<GiftInfoModel> CREATOR = new Creator<GiftInfoModel>() {
        @Override
        public GiftInfoModel createFromParcel(Parcel source) {
            return new GiftInfoModel(source);
        }

        @Override
        public GiftInfoModel[] newArray(int size) {
            // The array is created empty of elements and is used when a Parcel reads typed arrays.
            return new GiftInfoModel[size];
        }
    };
}

/*
 * Holds a box-gift payload that Gson fills from the JSON keys given by @SerializedName, and that
 * travels between Android components as a Parcelable. The nested GiftBean carries the gift itself
 * and is written inside the outer Parcel through writeParcelable. The outer write and read must
 * therefore stay in step, and so must GiftBean's own pair.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 礼物箱消息
 */
public class BoxGiftMessage implements Parcelable {

    @SerializedName("gift_info")
    private GiftBean giftInfo;
    @SerializedName("box_name")
    private String boxName;
    @SerializedName("box_count")
    private String boxCount;
    @SerializedName("tar_uid")
    private long tarUid;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("nick_name")
    private String nickName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBoxName() {
        return boxName;
    }

    public GiftBean getGiftInfo() {
        // Never returns null: a missing gift yields a fresh empty GiftBean that is not stored, so
        // each such call returns a new instance whose fields are all defaults.
        return giftInfo == null ? new GiftBean() : giftInfo;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTarUid() {
        return tarUid;
    }

    public static class GiftBean implements Parcelable {

        @SerializedName("gift_icon")
        private String giftIcon;
        @SerializedName("gift_name")
        private String giftName;
        @SerializedName("gift_price")
        private int giftPrice;
        @SerializedName("count")
        private int count;
        @SerializedName("gift_sort")
        private int giftSort;
        @SerializedName("gift_id")
        private long giftId;

        public int getCount() {
            return count;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public String getGiftName() {
            return giftName;
        }


        /**
         * Rebuilds a bean through the protected Parcel constructor; readParcelable in the outer
         * class reaches it through this static CREATOR field.
         */
        public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
            @Override
            public GiftBean createFromParcel(Parcel in) {
                return new GiftBean(in);
            }

            @Override
            public GiftBean[] newArray(int size) {
                return new GiftBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is icon, name, count, price, id, sort, which differs from the field
            // declaration order. The Parcel constructor reads in exactly this order, so swapping
            // count and price on only one side would silently exchange their values.
            dest.writeString(this.giftIcon);
            dest.writeString(this.giftName);
            dest.writeInt(this.count);
            dest.writeInt(this.giftPrice);
            dest.writeLong(this.giftId);
            dest.writeInt(this.giftSort);
        }

        public GiftBean() {
        }

        protected GiftBean(Parcel in) {
            this.giftIcon = in.readString();
            this.giftName = in.readString();
            this.count = in.readInt();
            this.giftPrice = in.readInt();
            this.giftId = in.readLong();
            this.giftSort = in.readInt();
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the class name and also accepts a null gift; readParcelable
        // below turns that back into null, and getGiftInfo then supplies the empty bean.
        dest.writeParcelable(this.giftInfo, flags);
        dest.writeString(this.boxName);
        dest.writeString(this.boxCount);
        dest.writeLong(this.tarUid);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.nickName);
    }

    public BoxGiftMessage() {
    }

    protected BoxGiftMessage(Parcel in) {
        // Reads in the same order as writeToParcel; the GiftBean class loader is passed so that
        // the nested CREATOR can be found.
        this.giftInfo = in.readParcelable(GiftBean.class.getClassLoader());
        this.boxName = in.readString();
        this.boxCount = in.readString();
        this.tarUid = in.readLong();
        this.avatarUrl = in.readString();
        this.nickName = in.readString();
    }

    public static final Parcelable.Creator<BoxGiftMessage> CREATOR = new Parcelable.Creator<BoxGiftMessage>() {
        @Override
        public BoxGiftMessage createFromParcel(Parcel source) {
            return new BoxGiftMessage(source);
        }

        @Override
        public BoxGiftMessage[] newArray(int size) {
            return new BoxGiftMessage[size];
        }
    };
}

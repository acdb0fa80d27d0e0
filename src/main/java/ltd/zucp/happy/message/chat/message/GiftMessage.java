/*
 * Holds an ordinary gift payload: icon, name, count, price, sender nick name, avatar and target
 * uid. Gson fills it from the snake_case keys, and it crosses component boundaries as a
 * Parcelable. Unlike DecorationMessage, count and price are ints, so they stay 0 when the JSON
 * omits them.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 普通礼物消息
 */
public class GiftMessage implements Parcelable {

    @SerializedName("gift_icon")
    private String giftIcon;
    @SerializedName("gift_name")
    private String giftName;
    @SerializedName("gift_num")
    private int giftNum;
    @SerializedName("gift_price")
    private int giftPrice;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("avatar_url")
    private String avatarUrl;
    @SerializedName("tar_uid")
    private long tarUid;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public int getGiftPrice() {
        return giftPrice;
    }

    public String getNickName() {
        return nickName;
    }

    public long getTarUid() {
        return tarUid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries values without names, so the two ints and the long must be written
        // and read with matching typed calls; reading an int where a long was written would
        // misalign every later field.
        dest.writeString(this.giftIcon);
        dest.writeString(this.giftName);
        dest.writeInt(this.giftNum);
        dest.writeInt(this.giftPrice);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
        dest.writeLong(this.tarUid);
    }

    public GiftMessage() {
    }

    /**
     * Mirrors writeToParcel's order: two strings, two ints, the nick name, the avatar url, then the
     * target uid.
     */
    protected GiftMessage(Parcel in) {
        this.giftIcon = in.readString();
        this.giftName = in.readString();
        this.giftNum = in.readInt();
        this.giftPrice = in.readInt();
        this.nickName = in.readString();
        this.avatarUrl = in.readString();
        this.tarUid = in.readLong();
    }

    /**
     * Parcel-based creation goes through the protected constructor, while newArray only allocates
     * an array of nulls.
     */
    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };
}

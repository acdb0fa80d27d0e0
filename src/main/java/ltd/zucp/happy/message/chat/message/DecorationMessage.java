/*
 * Holds a decoration gift's icon, name, count, price and sender nick name, filled by Gson from the
 * snake_case keys and passed between components as a Parcelable. Count and price are kept as
 * strings here, unlike the int fields of GiftMessage.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Describe: 装饰礼物消息
 */
public class DecorationMessage implements Parcelable {

    @SerializedName("gift_icon")
    private String giftIcon;
    @SerializedName("gift_name")
    private String giftName;
    @SerializedName("gift_num")
    private String giftNum;
    @SerializedName("gift_price")
    private String giftPrice;
    @SerializedName("nick_name")
    private String nickName;

    public String getGiftIcon() {
        return giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes five strings in a fixed order, and the Parcel constructor reads them back in the
        // same order, so any field added or moved here must be matched there.
        dest.writeString(this.giftIcon);
        dest.writeString(this.giftName);
        dest.writeString(this.giftNum);
        dest.writeString(this.giftPrice);
        dest.writeString(this.nickName);
    }

    public DecorationMessage() {
    }

    protected DecorationMessage(Parcel in) {
        // Each readString takes the next value written, so a field that was null when written
        // comes back as null.
        this.giftIcon = in.readString();
        this.giftName = in.readString();
        this.giftNum = in.readString();
        this.giftPrice = in.readString();
        this.nickName = in.readString();
    }

    public static final Creator<DecorationMessage> CREATOR = new Creator<DecorationMessage>() {
        @Override
        public DecorationMessage createFromParcel(Parcel source) {
            return new DecorationMessage(source);
        }

        @Override
        public DecorationMessage[] newArray(int size) {
            return new DecorationMessage[size];
        }
    };
}

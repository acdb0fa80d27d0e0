/*
 * Holds a tip payload that HPPersonCommonMessage parses for msg_type 4 and 13. It carries
 * from-text, to-text, content and status from JSON, plus the isSend and isSaveTip flags, which
 * callers can also set locally. All six fields travel through a Parcel.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TipsMessage implements Parcelable {

    /**
     * text_from and text_to are renamed, while content and status use their field names.
     */
    @SerializedName("text_from")
    private String textFrom;
    @SerializedName("text_to")
    private String textTo;
    private String content;
    private int status;
    /**
     * Neither flag has a SerializedName, so Gson reads them from "isSend" and "isSaveTip" keys,
     * and they stay false when those keys are absent.
     */
    private boolean isSend;
    private boolean isSaveTip = false;

    public String getContent() {
        return content;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public String getTextTo() {
        return textTo;
    }

    public boolean isSaveTip() {
        return isSaveTip;
    }

    public boolean isSend() {
        return isSend;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.textFrom);
        dest.writeString(this.textTo);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        // Each boolean is written as one byte, 1 or 0, and read back as true when the byte is
        // nonzero. The six fields are written in the same order the Parcel constructor reads them.
        dest.writeByte(this.isSend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isSaveTip ? (byte) 1 : (byte) 0);
    }

    public void setSaveTip(boolean saveTip) {
        isSaveTip = saveTip;
    }

    public String getTextFrom() {
        return textFrom;
    }

    public TipsMessage() {
    }

    protected TipsMessage(Parcel in) {
        this.textFrom = in.readString();
        this.textTo = in.readString();
        this.content = in.readString();
        this.status = in.readInt();
        this.isSend = in.readByte() != 0;
        this.isSaveTip = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TipsMessage> CREATOR = new Parcelable.Creator<TipsMessage>() {
        @Override
        public TipsMessage createFromParcel(Parcel source) {
            return new TipsMessage(source);
        }

        @Override
        public TipsMessage[] newArray(int size) {
            return new TipsMessage[size];
        }
    };


    public void setTextFrom(String textFrom) {
        this.textFrom = textFrom;
    }
}

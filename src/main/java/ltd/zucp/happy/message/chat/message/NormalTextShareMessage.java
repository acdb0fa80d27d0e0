/*
 * Holds a plain-text share with a form number. It is parsed from shareData for shareType 7 and can
 * be turned back into JSON with toJsonString.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

public class NormalTextShareMessage implements Parcelable {

    private String text;
    //表单类型
    private int form;

    public NormalTextShareMessage() {
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Gson skips null fields by default. For example, text "hi" with form 2 gives
     * {"text":"hi","form":2}, and a null text with form 0 gives {"form":0}.
     */
    public String toJsonString() {
        return new Gson().toJson(this, NormalTextShareMessage.class);
    }

    public String getText() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Text is written before form, and the Parcel constructor reads them in the same order.
        dest.writeString(this.text);
        dest.writeInt(this.form);
    }

    protected NormalTextShareMessage(Parcel in) {
        this.text = in.readString();
        this.form = in.readInt();
    }

    public int getForm() {
        return form;
    }

    public void setForm(int form) {
        this.form = form;
    }

    public static final Parcelable.Creator<NormalTextShareMessage> CREATOR = new Parcelable.Creator<NormalTextShareMessage>() {
        @Override
        public NormalTextShareMessage createFromParcel(Parcel source) {
            return new NormalTextShareMessage(source);
        }

        @Override
        public NormalTextShareMessage[] newArray(int size) {
            return new NormalTextShareMessage[size];
        }
    };
}

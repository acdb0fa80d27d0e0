/*
 * Holds a tools card message payload that Gson fills from JSON and that Android passes between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same fixed order, or the values come back shifted.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ToolsCardMessage implements Parcelable {

    @SerializedName("item_id")
    private long itemId;
    @SerializedName("item_text_ext")
    private String itemTextExt;
    @SerializedName("item_icon")
    private String toolIcon;
    /**
     * Has no SerializedName, so Gson maps this field from the JSON key named sid.
     */
    private long sid;

    public ToolsCardMessage() {

    }

    public long getItemId() {
        return itemId;
    }

    public String getItemTextExt() {
        return itemTextExt;
    }

    public long getSid() {
        return sid;
    }

    public String getToolIcon() {
        return toolIcon;
    }

    public static final Creator<ToolsCardMessage> CREATOR = new Creator<ToolsCardMessage>() {
        @Override
        public ToolsCardMessage createFromParcel(Parcel in) {
            return new ToolsCardMessage(in);
        }

        @Override
        public ToolsCardMessage[] newArray(int size) {
            return new ToolsCardMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor reads these values back in this exact sequence: long, string,
        // string, long. Reordering one side without the other swaps itemTextExt with toolIcon, or
        // itemId with sid.
        parcel.writeLong(itemId);
        parcel.writeString(itemTextExt);
        parcel.writeString(toolIcon);
        parcel.writeLong(sid);
    }

    protected ToolsCardMessage(Parcel in) {
        itemId = in.readLong();
        itemTextExt = in.readString();
        toolIcon = in.readString();
        sid = in.readLong();
    }
}

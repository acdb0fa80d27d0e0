/*
 * Holds a shared moment's cover, content, title and numeric id. HPShareMessage parses it with Gson
 * from shareData when shareType is 4. There are no setters, so only Gson or the Parcel constructor
 * fill the fields.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MomentShareMessage implements Parcelable {

    /**
     * JSON keys resource_cover and trends_id map through SerializedName, while content and title
     * use their field names.
     */
    @SerializedName("resource_cover")
    private String resourceCover;
    private String content;
    /**
     * A missing trends_id leaves the id at 0.
     */
    @SerializedName("trends_id")
    private long trendsId;
    private String title;

    public String getContent() {
        return content;
    }

    public String getResourceCover() {
        return resourceCover;
    }

    public String getTitle() {
        return title;
    }

    public long getTrendsId() {
        return trendsId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is resourceCover, content, trendsId, title, matching the reads in the
        // Parcel constructor.
        dest.writeString(this.resourceCover);
        dest.writeString(this.content);
        dest.writeLong(this.trendsId);
        dest.writeString(this.title);
    }

    public MomentShareMessage() {
    }

    protected MomentShareMessage(Parcel in) {
        this.resourceCover = in.readString();
        this.content = in.readString();
        this.trendsId = in.readLong();
        this.title = in.readString();
    }

    public static final Parcelable.Creator<MomentShareMessage> CREATOR = new Parcelable.Creator<MomentShareMessage>() {
        @Override
        public MomentShareMessage createFromParcel(Parcel source) {
            return new MomentShareMessage(source);
        }

        @Override
        public MomentShareMessage[] newArray(int size) {
            return new MomentShareMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}

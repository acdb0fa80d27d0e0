/*
 * Holds a shared room's background image, title, intro and numeric id. HPShareMessage parses it
 * with Gson from shareData when shareType is 5. The fields are read-only outside Gson and the
 * Parcel constructor.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomShareMessage implements Parcelable {

    /**
     * Only bg_img is renamed. title, intro and rid use their field names, and a missing rid stays
     * 0.
     */
    @SerializedName("bg_img")
    private String bgImg;
    private String title;
    private String intro;

    private long rid;

    public String getBgImg() {
        return bgImg;
    }

    public String getIntro() {
        return intro;
    }

    public long getRid() {
        return rid;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is bgImg, title, intro, rid, matching the reads in the Parcel
        // constructor.
        dest.writeString(this.bgImg);
        dest.writeString(this.title);
        dest.writeString(this.intro);
        dest.writeLong(this.rid);
    }

    protected RoomShareMessage(Parcel in) {
        this.bgImg = in.readString();
        this.title = in.readString();
        this.intro = in.readString();
        this.rid = in.readLong();
    }

    public static final Parcelable.Creator<RoomShareMessage> CREATOR = new Parcelable.Creator<RoomShareMessage>() {
        @Override
        public RoomShareMessage createFromParcel(Parcel source) {
            return new RoomShareMessage(source);
        }

        @Override
        public RoomShareMessage[] newArray(int size) {
            return new RoomShareMessage[size];
        }
    };
}

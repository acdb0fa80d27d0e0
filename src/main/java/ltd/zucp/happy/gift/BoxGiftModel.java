/*
 * Box gift record read from JSON with Gson under snake_case keys, and carried between components
 * as a Parcelable. writeToParcel and the Parcel constructor handle the same ten fields in the same
 * order. Of those fields, animation, visibility flag and sort key have no getter here, but they
 * still survive parceling. The box id comes from the "sid" key and is what the pager uses to
 * compare boxes and what send requests carry.
 */
package ltd.zucp.happy.gift;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BoxGiftModel  implements Parcelable {
    /**
     * Compared by the pager's isSameItem and sent as the request's box id.
     */
    @SerializedName("sid")
    private long boxId;
    @SerializedName("box_name")
    private String boxName;
    @SerializedName("box_icon")
    private String boxIcon;
    @SerializedName("box_animation")
    private String boxAnimation;
    @SerializedName("box_price")
    private int boxPrice;
    @SerializedName("is_show")
    private int isShow;
    @SerializedName("box_sort")
    private int boxSort;
    @SerializedName("box_intro")
    private String boxIntro;
    @SerializedName("box_url")
    private String giftUrl;
    @SerializedName("box_title")
    private String giftTitle;

    public String getBoxIcon() {
        return boxIcon;
    }

    public long getBoxId() {
        return boxId;
    }

    public String getBoxIntro() {
        return boxIntro;
    }

    public String getBoxName() {
        return boxName;
    }

    public int getBoxPrice() {
        return boxPrice;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public BoxGiftModel(){

    }

    /**
     * The write order must match the reads in the Parcel constructor exactly, because a Parcel is
     * read back in the order it was written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(boxId);
        dest.writeString(boxName);
        dest.writeString(boxIcon);
        dest.writeString(boxAnimation);
        dest.writeInt(boxPrice);
        dest.writeInt(isShow);
        dest.writeInt(boxSort);
        dest.writeString(boxIntro);
        dest.writeString(giftUrl);
        dest.writeString(giftTitle);
    }

    protected BoxGiftModel(Parcel in){
        this.boxId = in.readLong();
        this.boxName = in.readString();
        this.boxIcon = in.readString();
        this.boxAnimation = in.readString();
        this.boxPrice = in.readInt();
        this.isShow = in.readInt();
        this.boxSort = in.readInt();
        this.boxIntro = in.readString();
        this.giftUrl = in.readString();
        this.giftTitle = in.readString();
    }

    /**
     * Lets Android rebuild boxes and arrays of boxes from a Parcel through the protected
     * constructor.
     */
    public static final Creator<BoxGiftModel> CREATOR = new Creator<BoxGiftModel>() {
        @Override
        public BoxGiftModel createFromParcel(Parcel source) {
            return new BoxGiftModel(source);
        }

        @Override
        public BoxGiftModel[] newArray(int size) {
            return new BoxGiftModel[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}

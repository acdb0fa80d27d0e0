/*
 * Extends the room list data with one extra color string and keeps the parent's Parcel layout,
 * adding its own field after it.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import ltd.zucp.happy.room.RoomListDataModel;

public class FamilyRoomInfo extends RoomListDataModel implements Parcelable {
    private String cate_bg_colors;

    public FamilyRoomInfo() {
    }

    public String getCate_bg_colors() {
        return cate_bg_colors;
    }

    /**
     * Open only when the inherited opened value is exactly 1; any other number counts as closed.
     */
    public boolean isOpen() {
        return getOpened() == 1;
    }

    public void setCate_bg_colors(String cate_bg_colors) {
        this.cate_bg_colors = cate_bg_colors;
    }

    public static final Parcelable.Creator<FamilyRoomInfo> CREATOR = new Parcelable.Creator<FamilyRoomInfo>() {
        @Override
        public FamilyRoomInfo createFromParcel(Parcel source) {
            return new FamilyRoomInfo(source);
        }

        @Override
        public FamilyRoomInfo[] newArray(int size) {
            return new FamilyRoomInfo[size];
        }
    };

    /**
     * The parent must consume its fields first, because the cate_bg_colors string sits after them
     * in the parcel that writeToParcel below produces.
     */
    protected FamilyRoomInfo(Parcel in) {
        super(in);
        this.cate_bg_colors = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Calls super first so the parent's fields come before cate_bg_colors, matching the read
        // order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cate_bg_colors);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

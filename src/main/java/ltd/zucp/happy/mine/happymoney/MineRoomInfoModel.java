/*
 * Holds one owned room as parsed by Gson and passed between components as a Parcelable. Gson reads
 * each field from JSON by its own name, except roomNum, which comes from room_num. writeToParcel
 * and the Parcel constructor must keep the same field order, because a Parcel is read back in the
 * order it was written.
 */
package ltd.zucp.happy.mine.happymoney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MineRoomInfoModel  implements Parcelable {
    private String title;
    private String cover;
    private int cate;
    @SerializedName("room_num")
    private int roomNum;
    private long rid;
    /**
     * Two color strings joined by '_', which MineOwnerRoomAdapter parses exactly as given.
     */
    private String cate_bg_colors;
    private String tag;
    /**
     * The same '_'-joined form but without the leading '#', which the adapter adds.
     */
    private String colors;

    public MineRoomInfoModel(){

    }

    public void setCateBgColors(String color){
        this.cate_bg_colors = color;
    }

    public String getCateBgColors(){
        return cate_bg_colors;
    }

    public String getColors(){
        return colors;
    }

    public void setTag(String tag){
        this.tag =tag;
    }
    public long getRid(){
        return rid;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public String getTitle() {
        return title;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor.
        dest.writeString(title);
        dest.writeString(cover);
        dest.writeInt(cate);
        dest.writeInt(roomNum);
        dest.writeLong(rid);
        dest.writeString(cate_bg_colors);
        dest.writeString(tag);
        dest.writeString(colors);
    }

    protected MineRoomInfoModel(Parcel in) {
        title = in.readString();
        cover = in.readString();
        cate = in.readInt();
        roomNum = in.readInt();
        rid = in.readLong();
        cate_bg_colors = in.readString();
        tag = in.readString();
        colors = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when reading a Parcel.
     */
    public static final Creator<MineRoomInfoModel> CREATOR = new Creator<MineRoomInfoModel>() {
        @Override
        public MineRoomInfoModel createFromParcel(Parcel source) {
            return new MineRoomInfoModel(source);
        }

        @Override
        public MineRoomInfoModel[] newArray(int size) {
            return new MineRoomInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCate() {
        return cate;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getCover() {
        return cover;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

/*
 * Holds one chat room's settings as a mutable bean. Gson fills it from JSON, and @SerializedName
 * maps snake_case keys such as bg_img and owner_id onto the camel-case fields. Android can pass it
 * between components as a Parcelable. A Parcel carries no field names, so writeToParcel and the
 * Parcel constructor must handle all sixteen fields in the same order and with the same types.
 * CREATOR is the hook the platform calls to rebuild single instances and arrays.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ChatRoom implements Parcelable {

    private int rid;
    private int cate;
    private String tag;
    private String cover;
    private String title;
    private String welcome;
    private String intro;
    private String notice;
    @SerializedName("bg_img")
    private String bgImg;
    private int tone;
    @SerializedName("mic_type")
    private int micType;
    private int type;
    @SerializedName("room_num")
    private int roomNum;
    @SerializedName("owner_id")
    private long ownerId;
    @SerializedName("male_screen")
    private int maleScreen;
    @SerializedName("line_num")
    private int lineNum;

    public String getBgImg() {
        return bgImg;
    }

    public int getCate() {
        return cate;
    }

    public String getCover() {
        return cover;
    }

    public String getIntro() {
        return intro;
    }

    public int getLineNum() {
        return lineNum;
    }

    public int getMaleScreen() {
        return maleScreen;
    }

    public int getMicType() {
        return micType;
    }

    public String getNotice() {
        return notice;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public int getRid() {
        return rid;
    }

    public int getRoomNum() {
        return roomNum;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getTone() {
        return tone;
    }

    public int getType() {
        return type;
    }

    public String getWelcome() {
        return welcome;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setMaleScreen(int maleScreen) {
        this.maleScreen = maleScreen;
    }

    public void setMicType(int micType) {
        this.micType = micType;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    @Override
    public int describeContents() {
        // Returns 0 because every field is an int, long or String, none of them a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the parcel layout: int rid, int cate, seven strings, four ints, one
        // long, then two ints. Add any new field at the same position in the Parcel constructor.
        dest.writeInt(this.rid);
        dest.writeInt(this.cate);
        dest.writeString(this.tag);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeString(this.welcome);
        dest.writeString(this.intro);
        dest.writeString(this.notice);
        dest.writeString(this.bgImg);
        dest.writeInt(this.tone);
        dest.writeInt(this.micType);
        dest.writeInt(this.type);
        dest.writeInt(this.roomNum);
        dest.writeLong(this.ownerId);
        dest.writeInt(this.maleScreen);
        dest.writeInt(this.lineNum);
    }

    /**
     * Lets code build a room field by field through the setters; until it is filled, every int
     * reads 0, ownerId reads 0L and every string reads null.
     */
    public ChatRoom() {
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. One read out of place
     * shifts every later field onto the wrong bytes. A string written as null comes back as null.
     */
    protected ChatRoom(Parcel in) {
        this.rid = in.readInt();
        this.cate = in.readInt();
        this.tag = in.readString();
        this.cover = in.readString();
        this.title = in.readString();
        this.welcome = in.readString();
        this.intro = in.readString();
        this.notice = in.readString();
        this.bgImg = in.readString();
        this.tone = in.readInt();
        this.micType = in.readInt();
        this.type = in.readInt();
        this.roomNum = in.readInt();
        this.ownerId = in.readLong();
        this.maleScreen = in.readInt();
        this.lineNum = in.readInt();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected constructor, and
     * newArray returns a ChatRoom array of the given size with every slot null.
     */
    public static final Creator<ChatRoom> CREATOR = new Creator<ChatRoom>() {
        @Override
        public ChatRoom createFromParcel(Parcel source) {
            return new ChatRoom(source);
        }

        @Override
        public ChatRoom[] newArray(int size) {
            return new ChatRoom[size];
        }
    };
}

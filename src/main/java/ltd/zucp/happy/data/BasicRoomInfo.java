/*
 * Describes one room's settings (ids, category, texts, images, mic and display options and several
 * int flags) as parsed from JSON and passed through an Android Parcel. Gson matches most fields by
 * their own snake_case Java names; only three use SerializedName to map a snake_case key onto a
 * camelCase field. The Parcel constructor and writeToParcel are a matched pair over all 24 fields
 * in identical order, and CREATOR rebuilds instances through the protected constructor. The
 * getters and setters only copy values, with no checks.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BasicRoomInfo implements Parcelable {
    /**
     * The four long fields (rid, owner_id, openedUnixTime, family_id) must go through writeLong
     * and readLong; mixing int and long calls for any of them would misalign the rest of the
     * Parcel.
     */
    private long rid;
    private int cate;
    private String tag;
    private String cover;
    private String title;
    private String welcome;
    private String intro;
    private String notice;
    private String bg_img;
    private int tone;
    private int mic_type;
    private int type;
    private int room_num;
    private long owner_id;
    private int male_screen;
    private int line_num;
    private int ban_all_mic;
    private int password;
    @SerializedName("record_gift_on")
    private int recordGiftOn;
    /**
     * Kept as the raw long from opened_unix_time; this class does no unit conversion.
     */
    @SerializedName("opened_unix_time")
    private long openedUnixTime;
    private int hot;
    @SerializedName("is_liang")
    private int isLiang;
    private long family_id;
    private int opened;

    /**
     * Reads the fields in exactly the order writeToParcel writes them: rid, cate, the seven
     * strings, four ints, owner_id, five ints, openedUnixTime, hot, isLiang, family_id and finally
     * opened. Any new field has to be inserted at the same position in both methods, or every
     * later field receives bytes of the wrong type.
     */
    protected BasicRoomInfo(Parcel in) {
        this.rid = in.readLong();
        this.cate = in.readInt();
        this.tag = in.readString();
        this.cover = in.readString();
        this.title = in.readString();
        this.welcome = in.readString();
        this.intro = in.readString();
        this.notice = in.readString();
        this.bg_img = in.readString();
        this.tone = in.readInt();
        this.mic_type = in.readInt();
        this.type = in.readInt();
        this.room_num = in.readInt();
        this.owner_id = in.readLong();
        this.male_screen = in.readInt();
        this.line_num = in.readInt();
        this.ban_all_mic = in.readInt();
        this.password = in.readInt();
        this.recordGiftOn = in.readInt();
        this.openedUnixTime = in.readLong();
        this.hot = in.readInt();
        this.isLiang = in.readInt();
        this.family_id = in.readLong();
        this.opened = in.readInt();
    }

    /**
     * Android looks up this static field by the name CREATOR to unparcel the class. newArray
     * returns an array of the requested size whose slots are all null.
     */
    public static final Creator<BasicRoomInfo> CREATOR = new Creator<BasicRoomInfo>() {
        @Override
        public BasicRoomInfo createFromParcel(Parcel in) {
            return new BasicRoomInfo(in);
        }

        @Override
        public BasicRoomInfo[] newArray(int size) {
            return new BasicRoomInfo[size];
        }
    };

    /**
     * Public no-argument constructor for building an empty room info in code; all numbers start at
     * 0 and all strings at null.
     */
    public BasicRoomInfo() {
    }

    public int getBan_all_mic() {
        return ban_all_mic;
    }

    public String getBg_img() {
        return bg_img;
    }

    public int getCate() {
        return cate;
    }

    public String getCover() {
        return cover;
    }

    public long getFamily_id() {
        return family_id;
    }

    public int getHot() {
        return hot;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsLiang() {
        return isLiang;
    }

    public int getLine_num() {
        return line_num;
    }

    public int getMale_screen() {
        return male_screen;
    }

    public int getMic_type() {
        return mic_type;
    }

    public String getNotice() {
        return notice;
    }

    public int getOpened() {
        return opened;
    }

    public long getOpenedUnixTime() {
        return openedUnixTime;
    }

    public long getOwner_id() {
        return owner_id;
    }

    public int getPassword() {
        return password;
    }

    public int getRecordGiftOn() {
        return recordGiftOn;
    }

    public long getRid() {
        return rid;
    }

    public int getRoom_num() {
        return room_num;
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

    public void setBan_all_mic(int ban_all_mic) {
        this.ban_all_mic = ban_all_mic;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFamily_id(long family_id) {
        this.family_id = family_id;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsLiang(int isLiang) {
        this.isLiang = isLiang;
    }

    public void setLine_num(int line_num) {
        this.line_num = line_num;
    }

    public void setMale_screen(int male_screen) {
        this.male_screen = male_screen;
    }

    public void setMic_type(int mic_type) {
        this.mic_type = mic_type;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setOpenedUnixTime(long openedUnixTime) {
        this.openedUnixTime = openedUnixTime;
    }

    public void setOwner_id(long owner_id) {
        this.owner_id = owner_id;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setRecordGiftOn(int recordGiftOn) {
        this.recordGiftOn = recordGiftOn;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRoom_num(int room_num) {
        this.room_num = room_num;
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
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order follows the field declaration order, which makes it easy to check
        // against the constructor. Null strings are allowed, because Parcel.writeString accepts
        // null and readString then returns null.
        dest.writeLong(this.rid);
        dest.writeInt(this.cate);
        dest.writeString(this.tag);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeString(this.welcome);
        dest.writeString(this.intro);
        dest.writeString(this.notice);
        dest.writeString(this.bg_img);
        dest.writeInt(this.tone);
        dest.writeInt(this.mic_type);
        dest.writeInt(this.type);
        dest.writeInt(this.room_num);
        dest.writeLong(this.owner_id);
        dest.writeInt(this.male_screen);
        dest.writeInt(this.line_num);
        dest.writeInt(this.ban_all_mic);
        dest.writeInt(this.password);
        dest.writeInt(this.recordGiftOn);
        dest.writeLong(this.openedUnixTime);
        dest.writeInt(this.hot);
        dest.writeInt(this.isLiang);
        dest.writeLong(this.family_id);
        // opened is last on both sides, so a field appended after it must also be read last.
        dest.writeInt(this.opened);
    }


}

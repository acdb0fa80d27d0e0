/*
 * Carries a voice room's settings and state, such as ids, texts, images, mic and open flags and
 * counters, and lets Android pass it between components as a Parcelable. writeToParcel flattens
 * every field in a fixed order. The protected Parcel constructor reads them back in that same
 * order and with the same types. CREATOR calls that constructor when the system rebuilds an
 * instance. The public no-argument constructor and setters let an instance be created empty and
 * filled field by field.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomInfo implements Parcelable {

    /**
     * incr_id：房间id
     * created_at：创建时间
     * updated_at：更新时间
     * cate：分类
     * tag：标签
     * cover：封面
     * title：标题
     * welcome：进房欢迎语
     * intro：简介
     * notice：公告
     * family_id：家族id
     * bg_img：背景图
     * is_auth：是否认证
     * tone：房间音色
     * opened：房间是否开启
     * opened_unix_time：开启房间的时间
     */

    public static final Parcelable.Creator<RoomInfo> CREATOR = new Parcelable.Creator<RoomInfo>() {
        @Override
        public RoomInfo createFromParcel(Parcel source) {
            return new RoomInfo(source);
        }

        @Override
        public RoomInfo[] newArray(int size) {
            return new RoomInfo[size];
        }
    };

    /**
     * Each field declared here has to appear in both writeToParcel and the Parcel constructor, at
     * the same position and with the same type.
     */
    private long incr_id;
    private String created_at;
    private String updated_at;
    private int cate;
    private String tag;
    private String cover;
    private String title;
    private String welcome;
    private String intro;
    private String notice;
    private String bg_img;
    private int tone;
    private int ban_all_mic;
    private int mic_type;
    private long family_id;
    private int is_auth;
    private int type;
    private int room_num;
    private long owner_id;
    private int opened;
    private int opened_unix_time;
    private int password;
    private int male_screen;
    private int open_num;
    private int hot;
    private int rec;
    private int line_num;

    /**
     * Leaves every number at 0 and every string null.
     */
    public RoomInfo() {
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

    public String getCreated_at() {
        return created_at;
    }

    public long getFamily_id() {
        return family_id;
    }

    public int getHot() {
        return hot;
    }

    public long getIncr_id() {
        return incr_id;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_auth() {
        return is_auth;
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

    public int getOpen_num() {
        return open_num;
    }

    public int getOpened() {
        return opened;
    }

    public int getOpened_unix_time() {
        return opened_unix_time;
    }

    public long getOwner_id() {
        return owner_id;
    }

    public int getPassword() {
        return password;
    }

    public int getRec() {
        return rec;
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

    public String getUpdated_at() {
        return updated_at;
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

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setFamily_id(long family_id) {
        this.family_id = family_id;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    public void setIncr_id(long incr_id) {
        this.incr_id = incr_id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIs_auth(int is_auth) {
        this.is_auth = is_auth;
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

    public void setOpen_num(int open_num) {
        this.open_num = open_num;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setOpened_unix_time(int opened_unix_time) {
        this.opened_unix_time = opened_unix_time;
    }

    public void setOwner_id(long owner_id) {
        this.owner_id = owner_id;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setRec(int rec) {
        this.rec = rec;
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

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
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
        // Write order is the format: 27 values, each matched by the read at the same position in
        // RoomInfo(Parcel). Adding, removing or reordering one here without the same change there
        // shifts every later read. For example, an int read where a long was written misaligns all
        // the fields after it.
        dest.writeLong(this.incr_id);
        // writeString accepts null and readString returns it as null, so unset text fields survive
        // the round trip.
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeInt(this.cate);
        dest.writeString(this.tag);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeString(this.welcome);
        dest.writeString(this.intro);
        dest.writeString(this.notice);
        dest.writeString(this.bg_img);
        dest.writeInt(this.tone);
        dest.writeInt(this.ban_all_mic);
        dest.writeInt(this.mic_type);
        // family_id, like incr_id and owner_id, is a long and must be written and read with the
        // long methods, not the int ones.
        dest.writeLong(this.family_id);
        dest.writeInt(this.is_auth);
        dest.writeInt(this.type);
        dest.writeInt(this.room_num);
        dest.writeLong(this.owner_id);
        dest.writeInt(this.opened);
        dest.writeInt(this.opened_unix_time);
        dest.writeInt(this.password);
        dest.writeInt(this.male_screen);
        dest.writeInt(this.open_num);
        dest.writeInt(this.hot);
        dest.writeInt(this.rec);
        dest.writeInt(this.line_num);
    }

    /**
     * Protected, so outside code builds from a Parcel only through CREATOR; it expects the Parcel
     * positioned at the start of data written by writeToParcel.
     */
    protected RoomInfo(Parcel in) {
        this.incr_id = in.readLong();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.cate = in.readInt();
        this.tag = in.readString();
        this.cover = in.readString();
        this.title = in.readString();
        this.welcome = in.readString();
        this.intro = in.readString();
        this.notice = in.readString();
        this.bg_img = in.readString();
        this.tone = in.readInt();
        this.ban_all_mic = in.readInt();
        this.mic_type = in.readInt();
        this.family_id = in.readLong();
        this.is_auth = in.readInt();
        this.type = in.readInt();
        this.room_num = in.readInt();
        this.owner_id = in.readLong();
        this.opened = in.readInt();
        this.opened_unix_time = in.readInt();
        this.password = in.readInt();
        this.male_screen = in.readInt();
        this.open_num = in.readInt();
        this.hot = in.readInt();
        this.rec = in.readInt();
        this.line_num = in.readInt();
    }
}

/*
 * Plain room record that Gson fills from JSON, with a getter and a setter for each field;
 * ExpandRoomFriendAdapter reads the cover, icon, title, intro, line count and incrId from it. Keep
 * stops code shrinking from renaming or removing the fields, which Gson maps by name through
 * reflection.
 */
package ltd.zucp.happy.findfriend;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExpandRoomModel {

    /**
     * Fields without SerializedName take their JSON key from the field name itself, so cate,
     * notice, hot, opened, tag, password, title, cover, rec, type, intro, welcome and tone match
     * keys with the same spelling.
     */
    private int cate;
    @SerializedName("bg_img")
    private String bgImg;
    @SerializedName("ban_all_mic")
    private int banAllMic;
    @SerializedName("mic_type")
    private int micType;
    @SerializedName("updated_at")
    private String updatedAt;
    private String notice;
    @SerializedName("room_num")
    private int roomNum;
    @SerializedName("open_num")
    private int openNum;
    /**
     * ownerId is the only long; every other numeric field is an int, so values beyond int range
     * under those keys would make Gson reject the JSON.
     */
    @SerializedName("owner_id")
    private long ownerId;
    @SerializedName("created_at")
    private String createdAt;
    @SerializedName("is_forbid")
    private int isForbid;
    private int hot;
    private int opened;
    private String tag;
    private int password;
    /**
     * lineNum is shown as the online count in the room list.
     */
    @SerializedName("line_num")
    private int lineNum;
    @SerializedName("family_id")
    private int familyId;
    private String title;
    private String cover;
    private int rec;
    private int type;
    @SerializedName("forbid_time")
    private int forbidTime;
    @SerializedName("is_auth")
    private int isAuth;
    @SerializedName("male_screen")
    private int maleScreen;
    @SerializedName("opened_unix_time")
    private int openedUnixTime;
    private String intro;
    /**
     * The capitalised field name is also its JSON key, so Gson reads Icon, not icon, and setIcon
     * writes this field.
     */
    private String Icon;
    /**
     * incrId is the id passed to ChatRoomManager.enterRoom when a room row is tapped.
     */
    @SerializedName("incr_id")
    private int incrId;
    private String welcome;
    private int tone;

    /**
     * Getters return the raw values with no defaults: a JSON key that is missing leaves 0 for
     * numbers and null for strings.
     */
    public int getBanAllMic() {
        return banAllMic;
    }

    public String getBgImg() {
        return bgImg;
    }

    public int getCate() {
        return cate;
    }

    public String getCover() {
        return cover;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getFamilyId() {
        return familyId;
    }

    public int getForbidTime() {
        return forbidTime;
    }

    public int getHot() {
        return hot;
    }

    public String getIcon() {
        return Icon;
    }

    public int getIncrId() {
        return incrId;
    }

    public String getIntro() {
        return intro;
    }

    public int getIsAuth() {
        return isAuth;
    }

    public int getIsForbid() {
        return isForbid;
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

    public int getOpenNum() {
        return openNum;
    }

    public int getOpened() {
        return opened;
    }

    public int getOpenedUnixTime() {
        return openedUnixTime;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public int getPassword() {
        return password;
    }

    public int getRec() {
        return rec;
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

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getWelcome() {
        return welcome;
    }

    /**
     * Setters only assign and check no ranges or nulls; Gson does not need them because it writes
     * the fields directly.
     */
    public void setBanAllMic(int banAllMic) {
        this.banAllMic = banAllMic;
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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFamilyId(int familyId) {
        this.familyId = familyId;
    }

    public void setForbidTime(int forbidTime) {
        this.forbidTime = forbidTime;
    }

    public void setHot(int hot) {
        this.hot = hot;
    }

    /**
     * Assigns the capitalised Icon field; the lowercase parameter does not shadow it, so no this
     * prefix is needed.
     */
    public void setIcon(String icon) {
        Icon = icon;
    }

    /**
     * Changing incrId changes which room a tap on this row opens.
     */
    public void setIncrId(int incrId) {
        this.incrId = incrId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public void setIsForbid(int isForbid) {
        this.isForbid = isForbid;
    }

    /**
     * Sets the number shown as the online count the next time the row is bound.
     */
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

    public void setOpenNum(int openNum) {
        this.openNum = openNum;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setOpenedUnixTime(int openedUnixTime) {
        this.openedUnixTime = openedUnixTime;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public void setRec(int rec) {
        this.rec = rec;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * title and intro go straight into the row's text views, and a null value there shows as empty
     * text.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }
}

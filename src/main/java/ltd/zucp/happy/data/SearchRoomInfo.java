/*
 * Holds one room from a search result as Gson reads it from JSON, with a getter and setter for
 * every field and no other logic. Most fields carry an @SerializedName key in snake_case, while
 * cover, type, rec, welcome, password, title, intro, cate, hot, tag, notice, tone and opened are
 * matched by their own field names. Some fields are declared after the accessors, which changes
 * nothing, since neither Java nor Gson depends on where a field is declared.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class SearchRoomInfo {
    /**
     * Each int here stays 0 and each String stays null when its key is missing from the JSON, so
     * callers cannot tell an absent value from a sent zero.
     */
    @SerializedName("ban_all_mic")
    private int banAllMic;
    @SerializedName("bg_img")
    private String bgImg;
    @SerializedName("family_id")
    private int familyId;
    /**
     * Has no annotation, so Gson matches the key spelled exactly "cover".
     */
    private String cover;
    /**
     * Kept as the raw text the server sends; nothing in this class parses it into a time value.
     */
    @SerializedName("created_at")
    private String createdAt;
    private int type;
    @SerializedName("is_forbid")
    private int isForbid;
    /**
     * Declared long, so values wider than int survive parsing.
     */
    @SerializedName("incr_id")
    private long incrId;
    private int rec;
    @SerializedName("is_auth")
    private int isAuth;
    private String welcome;
    /**
     * Stored as the plain string received and handed back unchanged by the getter.
     */
    private String password;
    private String title;
    private String intro;
    @SerializedName("is_liang")
    private int isLiang;
    @SerializedName("line_num")
    private int lineNum;
    @SerializedName("mic_type")
    private int micType;
    @SerializedName("record_gift_on")
    private int recordGiftOn;
    private int cate;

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

    /**
     * Reads a field declared near the end of the class; Java allows a method to use fields
     * declared after it.
     */
    public int getForbidTime() {
        return forbidTime;
    }

    /**
     * The only double field, so a fractional JSON number keeps its fraction here.
     */
    public double getHot() {
        return hot;
    }

    public long getIncrId() {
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

    public int getIsLiang() {
        return isLiang;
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

    /**
     * An int field, so a JSON number outside the int range makes Gson fail the whole parse instead
     * of wrapping.
     */
    public int getOpenedUnixTime() {
        return openedUnixTime;
    }

    /**
     * Long, matching the owner key "owner_id", unlike familyId, which is an int.
     */
    public long getOwnerId() {
        return ownerId;
    }

    public String getPassword() {
        return password;
    }

    public int getRec() {
        return rec;
    }

    public int getRecordGiftOn() {
        return recordGiftOn;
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

    public void setHot(double hot) {
        this.hot = hot;
    }

    public void setIncrId(long incrId) {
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

    public void setIsLiang(int isLiang) {
        this.isLiang = isLiang;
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

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRec(int rec) {
        this.rec = rec;
    }

    public void setRecordGiftOn(int recordGiftOn) {
        this.recordGiftOn = recordGiftOn;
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

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }

    /**
     * These annotated fields belong to the same mapping as the ones at the top of the class.
     */
    @SerializedName("male_screen")
    private int maleScreen;
    @SerializedName("opened_unix_time")
    private int openedUnixTime;
    @SerializedName("room_num")
    private int roomNum;
    @SerializedName("updated_at")
    private String updatedAt;
    @SerializedName("forbid_time")
    private int forbidTime;
    @SerializedName("open_num")
    private int openNum;
    @SerializedName("owner_id")
    private long ownerId;
    /**
     * These five have no annotation and are read under the keys "hot", "tag", "notice", "tone" and
     * "opened".
     */
    private double hot;
    private String tag;
    private String notice;
    private int tone;
    private int opened;
}

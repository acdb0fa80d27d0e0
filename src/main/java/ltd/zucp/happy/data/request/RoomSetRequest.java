/*
 * Bean with a room's settings: title, cover, background image, intro, notice, welcome text, a
 * password and several int switches, each with a plain getter and setter. Fields carrying a Gson
 * annotation map to the snake_case key it names, and the rest keep their field names. No field has
 * a default or a check, so unset strings stay null and unset numbers stay 0.
 */
package ltd.zucp.happy.data.request;

import com.google.gson.annotations.SerializedName;

public class RoomSetRequest {

    /**
     * banAllMic, maleScreen, micType, recordGiftOn and tone are plain ints. This class does not
     * limit them to any set of values.
     */
    @SerializedName("ban_all_mic")
    private int banAllMic;
    @SerializedName("bg_img")
    private String bgImg;
    private String cover;
    /**
     * incrId is a long mapped to incr_id. Nothing here derives or increments it; it holds only
     * what setIncrId was given.
     */
    @SerializedName("incr_id")
    private long incrId;
    private String intro;
    @SerializedName("male_screen")
    private int maleScreen;
    @SerializedName("mic_type")
    private int micType;
    private String notice;
    /**
     * The password is kept as a plain string field and is returned unchanged by getPassword.
     */
    private String password;
    @SerializedName("record_gift_on")
    private int recordGiftOn;
    private String title;
    private int tone;
    private String welcome;

    public int getBanAllMic() {
        return banAllMic;
    }

    public String getBgImg() {
        return bgImg;
    }

    public String getCover() {
        return cover;
    }

    public long getIncrId() {
        return incrId;
    }

    public String getIntro() {
        return intro;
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

    public String getPassword() {
        return password;
    }


    public int getRecordGiftOn() {
        return recordGiftOn;
    }

    public String getTitle() {
        return title;
    }

    public int getTone() {
        return tone;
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

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIncrId(long incrId) {
        this.incrId = incrId;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public void setPassword(String password) {
        this.password = password;
    }


    public void setRecordGiftOn(int recordGiftOn) {
        this.recordGiftOn = recordGiftOn;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }

    public void setWelcome(String welcome) {
        this.welcome = welcome;
    }
}

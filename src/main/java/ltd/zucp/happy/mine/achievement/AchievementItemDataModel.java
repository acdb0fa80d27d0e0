/*
 * Holds one medal record as the server returns it: Gson fills the fields from the JSON keys named
 * in each @SerializedName, and Parcelable lets the same object be passed through a Parcel. The
 * derived methods (getDisplayContent, getDisplayImg, isSpecialMedal, isExpired) are what callers
 * use to sort records and decide what to show. medalType 5 and 10 get special treatment: type 5
 * prefers medalContent and medalImg when they are present, and type 10 is reported as a special
 * medal. writeToParcel and the Parcel constructor must touch every field in the same order,
 * because the Parcel keeps no field names.
 */
package ltd.zucp.happy.mine.achievement;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class AchievementItemDataModel implements Parcelable {

    /**
     * Checked first by isExpired: any value of zero or below makes the record count as unusable,
     * whatever its expiry time.
     */
    @SerializedName("user_id")
    private long userId;
    /**
     * Filled from JSON, and also overwritten in memory through setIsUse, which
     * MineAchievementActivity calls with 1 on every record it keeps or uses for the gold image.
     */
    @SerializedName("is_use")
    private int isUse;
    /**
     * 勋章id
     */
    @SerializedName("medal_id")
    private int medalId;
    /**
     * 勋章类型
     */
    @SerializedName("medal_type")
    private int medalType;
    /**
     * 勋章等级
     */
    @SerializedName("medal_level")
    private int medalLevel;
    @SerializedName("medal_name")
    private String medalName;
    @SerializedName("duration")
    private int duration;
    /**
     * 大图
     */
    @SerializedName("big_img")
    private String bigImg;
    /**
     * 中图
     */
    @SerializedName("middle_img")
    private String middleImg;
    /**
     * 小图
     */
    @SerializedName("small_img")
    private String smallImg;
    @SerializedName("special_img")
    private String specialImg;
    @SerializedName("special_name")
    private String specialName;
    @SerializedName("special_key")
    private String specialKey;

    /**
     * Expiry time in seconds, not milliseconds; isExpired multiplies it by 1000 before comparing,
     * and 0 means the record never expires.
     */
    @SerializedName("exprie_time_unix")
    private long exprieTimeUnix;
    @SerializedName("special_svga")
    private String specialSvga;
    @SerializedName("medal_source")
    private String medalSource;
    @SerializedName("medal_content")
    private String medalContent;
    @SerializedName("medal_img")
    private String medalImg;

    /**
     * When isWearable is true this defers to getDisplayContent, so a type-5 record can show
     * medalContent; otherwise it returns medalSource unchanged for every type.
     */
    public String getSourceText(boolean isWearable) {
        return isWearable ? getDisplayContent() : medalSource;
    }

    @SerializedName("level_up_animation")
    private String levelUpAnimation;
    @SerializedName("medal_value")
    private int medalValue;
    @SerializedName("medal_width")
    private int medalWidth;
    @SerializedName("medal_height")
    private int medalHeight;
    private int sort;
    private long sid;

    public int getIsUse() {
        return isUse;
    }

    public int getMedalHeight() {
        return medalHeight;
    }

    public int getMedalId() {
        return medalId;
    }

    public String getMedalImg() {
        return medalImg;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public String getMedalName() {
        return medalName;
    }

    /**
     * Only type 5 looks at medalContent, and it falls back to medalSource when medalContent is
     * null or "". For example, type 5 with medalContent "" returns medalSource, and type 3 returns
     * medalSource even if medalContent is set.
     */
    public String getDisplayContent() {
        if (medalType == 5) {
            return TextUtils.isEmpty(medalContent) ? medalSource : medalContent;
        }
        return medalSource;
    }

    public int getMedalType() {
        return medalType;
    }

    public int getMedalWidth() {
        return medalWidth;
    }

    /**
     * Same fallback pattern as getDisplayContent, applied to images: type 5 uses medalImg when it
     * is non-empty and otherwise middleImg, while every other type uses middleImg; bigImg and
     * smallImg are never chosen here.
     */
    public String getDisplayImg() {
        if (medalType == 5) {
            return TextUtils.isEmpty(medalImg) ? middleImg : medalImg;
        }
        return middleImg;
    }

    public String getSmallImg() {
        return smallImg;
    }

    public String getSpecialImg() {
        return specialImg;
    }

    public String getSpecialKey() {
        return specialKey;
    }

    public String getSpecialSvga() {
        return specialSvga;
    }

    /**
     * MineAchievementActivity pulls type-10 records out of its list and uses their small image as
     * the entrance-effect picture.
     */
    public boolean isSpecialMedal() {
        return getMedalType() == 10;
    }

    /**
     * 无用户、已过期或没有小图时都算作不可用
     */
    public boolean isExpired() {
        // Returning here means a record with no owner is treated as unusable even if it has a
        // valid expiry time and a small image.
        if (userId <= 0) {
            return true;
        }
        // The comparison needs milliseconds: exprieTimeUnix 5 becomes 5000 ms, which is behind the
        // clock, so it is expired, while 0 skips the check entirely.
        boolean isExpired = exprieTimeUnix != 0 && (exprieTimeUnix * 1000) < System.currentTimeMillis();
        return isExpired || TextUtils.isEmpty(smallImg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the read order of the Parcel constructor below; adding, removing or
     * reordering a field must be done in both places, or every later field is read from the wrong
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.medalId);
        dest.writeInt(this.medalType);
        dest.writeInt(this.medalLevel);
        dest.writeString(this.medalName);
        dest.writeInt(this.duration);
        dest.writeString(this.bigImg);
        dest.writeString(this.middleImg);
        dest.writeString(this.smallImg);
        dest.writeString(this.specialImg);
        dest.writeString(this.specialName);
        dest.writeString(this.specialKey);
        dest.writeString(this.specialSvga);
        dest.writeString(this.levelUpAnimation);
        dest.writeInt(this.medalValue);
        dest.writeInt(this.medalWidth);
        dest.writeInt(this.sort);
        dest.writeLong(this.userId);
        dest.writeLong(this.sid);
        dest.writeInt(this.isUse);
        dest.writeLong(this.exprieTimeUnix);
        dest.writeInt(this.medalHeight);
        dest.writeString(this.medalSource);
        dest.writeString(this.medalContent);
        dest.writeString(this.medalImg);
    }

    public AchievementItemDataModel() {
    }

    /**
     * Reads fields back in exactly the order writeToParcel wrote them, ints, strings and longs
     * alike; a mismatch shifts all later values.
     */
    protected AchievementItemDataModel(Parcel in) {
        this.medalId = in.readInt();
        this.medalType = in.readInt();
        this.medalLevel = in.readInt();
        this.medalName = in.readString();
        this.duration = in.readInt();
        this.bigImg = in.readString();
        this.middleImg = in.readString();
        this.smallImg = in.readString();
        this.specialImg = in.readString();
        this.specialName = in.readString();
        this.specialKey = in.readString();
        this.specialSvga = in.readString();
        this.levelUpAnimation = in.readString();
        this.medalValue = in.readInt();
        this.medalWidth = in.readInt();
        this.sort = in.readInt();
        this.userId = in.readLong();
        this.sid = in.readLong();
        this.isUse = in.readInt();
        this.exprieTimeUnix = in.readLong();
        this.medalHeight = in.readInt();
        this.medalSource = in.readString();
        this.medalContent = in.readString();
        this.medalImg = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild records from a Parcel, for example when they travel in an
     * Intent or a saved-state Bundle; newArray only allocates an empty array of the given size.
     */
    public static final Creator<AchievementItemDataModel> CREATOR = new Creator<AchievementItemDataModel>() {
        @Override
        public AchievementItemDataModel createFromParcel(Parcel source) {
            return new AchievementItemDataModel(source);
        }

        @Override
        public AchievementItemDataModel[] newArray(int size) {
            return new AchievementItemDataModel[size];
        }
    };

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public long getExprieTimeUnix() {
        return exprieTimeUnix;
    }
}

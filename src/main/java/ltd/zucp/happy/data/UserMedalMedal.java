/*
 * Holds one medal a user has earned. Gson fills it from snake_case JSON keys through the
 * @SerializedName annotations, and it moves between Android components as a Parcelable. Most
 * members are plain accessors. The exceptions are getMedalSource and getMiddleImg, which choose
 * between two stored fields when the medal type is 5. writeToParcel and the Parcel constructor
 * must list the fields in the same order and with the same types, because a Parcel carries no
 * field names.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 用户获得的勋章
 */
public class UserMedalMedal implements Parcelable{

    @SerializedName("big_img")
    private String BigImg;
    @SerializedName("duration")
    private int Duration;
    @SerializedName("medal_id")
    private int MedalID;
    @SerializedName("medal_name")
    private String MedalName;
    @SerializedName("medal_type")
    private int MedalType;
    @SerializedName("medal_value")
    private int MedalValue;
    @SerializedName("middle_img")
    private String MiddleImg;
    @SerializedName("small_img")
    private String SmallImg;
    @SerializedName("sort")
    private int Sort;
    @SerializedName("special_img")
    private String SpecialImg;
    @SerializedName("user_id")
    private long UserID;

    /**
     * The JSON key spelling here must match the incoming key exactly. Otherwise Gson never finds
     * it and the field stays at its default of 0.
     */
    @SerializedName("exprie_time_unix")
    private long exprieTimeUnix;
    @SerializedName("medal_width")
    private int medalWidth;
    @SerializedName("medal_height")
    private int medalHeight;
    @SerializedName("medal_source")
    private String medalSource;
    @SerializedName("medal_content")
    private String medalContent;
    @SerializedName("medal_img")
    private String medalImg;
    private int currentWidth; // 当前展示的宽度 px

    public UserMedalMedal() {
    }

    public String getBigImg() {
        return BigImg;
    }

    public int getCurrentWidth() {
        return currentWidth;
    }

    public int getDuration() {
        return Duration;
    }

    public long getExprieTimeUnix() {
        return exprieTimeUnix;
    }

    public String getMedalContent() {
        return medalContent;
    }

    public int getMedalHeight() {
        return medalHeight;
    }

    public int getMedalID() {
        return MedalID;
    }

    public String getMedalImg() {
        return medalImg;
    }

    public String getMedalName() {
        return MedalName;
    }

    // 类型 5 优先使用 medalContent，为空时回退到 medalSource
    public String getMedalSource() {
        // TextUtils.isEmpty is true for both null and "", so a type-5 medal with a null
        // medalContent falls back to medalSource. Example: type 5 with content "A" and source "B"
        // gives "A", with content "" it gives "B", and type 3 gives "B" whatever the content.
        if(MedalType == 5) {
            return TextUtils.isEmpty(medalContent) ? medalSource : medalContent;
        }
        return medalSource;
    }

    public int getMedalType() {
        return MedalType;
    }

    public int getMedalValue() {
        return MedalValue;
    }

    public int getMedalWidth() {
        return medalWidth;
    }

    // 类型 5 优先使用 medalImg，为空时回退到 MiddleImg
    public String getMiddleImg() {
        if(MedalType == 5) {
            // Same rule for the image: type 5 with a null or empty medalImg returns MiddleImg.
            // getBigImg, getSmallImg and getSpecialImg have no such fallback and always return
            // their own field.
            return TextUtils.isEmpty(medalImg) ? MiddleImg : medalImg;
        }
        return MiddleImg;
    }

    public String getSmallImg() {
        return SmallImg;
    }

    public int getSort() {
        return Sort;
    }

    public String getSpecialImg() {
        return SpecialImg;
    }

    public long getUserID() {
        return UserID;
    }

    public void setBigImg(String bigImg) {
        BigImg = bigImg;
    }

    public void setCurrentWidth(int currentWidth) {
        this.currentWidth = currentWidth;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public void setExprieTimeUnix(long exprieTimeUnix) {
        this.exprieTimeUnix = exprieTimeUnix;
    }

    public void setMedalContent(String medalContent) {
        this.medalContent = medalContent;
    }

    public void setMedalHeight(int medalHeight) {
        this.medalHeight = medalHeight;
    }

    public void setMedalID(int medalID) {
        MedalID = medalID;
    }

    public void setMedalImg(String medalImg) {
        this.medalImg = medalImg;
    }

    public void setMedalName(String medalName) {
        MedalName = medalName;
    }

    public void setMedalSource(String medalSource) {
        this.medalSource = medalSource;
    }

    public void setMedalType(int medalType) {
        MedalType = medalType;
    }

    public void setMedalValue(int medalValue) {
        MedalValue = medalValue;
    }

    public void setMedalWidth(int medalWidth) {
        this.medalWidth = medalWidth;
    }

    public void setMiddleImg(String middleImg) {
        MiddleImg = middleImg;
    }

    public void setSmallImg(String smallImg) {
        SmallImg = smallImg;
    }

    public void setSort(int sort) {
        Sort = sort;
    }

    public void setSpecialImg(String specialImg) {
        SpecialImg = specialImg;
    }

    public void setUserID(long userID) {
        UserID = userID;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Raw fields are written, not getter results, so the type-5 substitutions are applied
        // again after unparcelling. A new field must be written here and read at the same position
        // in the Parcel constructor, or every later field reads shifted bytes.
        dest.writeString(this.BigImg);
        dest.writeInt(this.Duration);
        dest.writeInt(this.MedalID);
        dest.writeString(this.MedalName);
        dest.writeInt(this.MedalType);
        dest.writeInt(this.MedalValue);
        dest.writeString(this.MiddleImg);
        dest.writeString(this.SmallImg);
        dest.writeInt(this.Sort);
        dest.writeString(this.SpecialImg);
        dest.writeLong(this.UserID);
        dest.writeLong(this.exprieTimeUnix);
        dest.writeInt(this.medalWidth);
        dest.writeInt(this.medalHeight);
        dest.writeString(this.medalSource);
        dest.writeString(this.medalContent);
        dest.writeString(this.medalImg);
        dest.writeInt(this.currentWidth);
    }

    protected UserMedalMedal(Parcel in) {
        // Reads fields back in exactly the order writeToParcel wrote them; a String written as
        // null reads back as null.
        this.BigImg = in.readString();
        this.Duration = in.readInt();
        this.MedalID = in.readInt();
        this.MedalName = in.readString();
        this.MedalType = in.readInt();
        this.MedalValue = in.readInt();
        this.MiddleImg = in.readString();
        this.SmallImg = in.readString();
        this.Sort = in.readInt();
        this.SpecialImg = in.readString();
        this.UserID = in.readLong();
        this.exprieTimeUnix = in.readLong();
        this.medalWidth = in.readInt();
        this.medalHeight = in.readInt();
        this.medalSource = in.readString();
        this.medalContent = in.readString();
        this.medalImg = in.readString();
        this.currentWidth = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances. createFromParcel delegates
     * to the protected Parcel constructor, and newArray supplies typed arrays, with null elements,
     * for parcelled arrays.
     */
    public static final Parcelable.Creator<UserMedalMedal> CREATOR = new Parcelable.Creator<UserMedalMedal>() {
        @Override
        public UserMedalMedal createFromParcel(Parcel source) {
            return new UserMedalMedal(source);
        }

        @Override
        public UserMedalMedal[] newArray(int size) {
            return new UserMedalMedal[size];
        }
    };
}

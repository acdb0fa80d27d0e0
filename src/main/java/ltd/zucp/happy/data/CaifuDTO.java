/*
 * Carries medal data (level, type, image and text) from Gson JSON, whose snake_case keys map
 * through SerializedName, and across a Parcel. writeToParcel writes two ints and then two strings,
 * and the protected constructor reads them back in the same order; CREATOR exposes that
 * constructor to the platform. The class declares no public constructor.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CaifuDTO implements Parcelable {
    @SerializedName("medal_level")
    private int medalLevel;
    @SerializedName("medal_type")
    private int medalType;
    @SerializedName("medal_img")
    private String medalImg;
    @SerializedName("medal_content")
    private String medalContent;

    public String getMedalContent() {
        return medalContent;
    }

    public String getMedalImg() {
        return medalImg;
    }

    public int getMedalLevel() {
        return medalLevel;
    }

    public int getMedalType() {
        return medalType;
    }

    public void setMedalContent(String medalContent) {
        this.medalContent = medalContent;
    }

    public void setMedalImg(String medalImg) {
        this.medalImg = medalImg;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public void setMedalType(int medalType) {
        this.medalType = medalType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.medalLevel);
        dest.writeInt(this.medalType);
        dest.writeString(this.medalImg);
        dest.writeString(this.medalContent);
    }

    /**
     * Must mirror writeToParcel's int, int, String, String sequence; reading medalImg before
     * medalType, for example, would consume bytes of the wrong type.
     */
    protected CaifuDTO(Parcel in) {
        this.medalLevel = in.readInt();
        this.medalType = in.readInt();
        this.medalImg = in.readString();
        this.medalContent = in.readString();
    }

    /**
     * The Parcelable contract finds this field by the static name CREATOR; newArray returns a
     * sized array of nulls.
     */
    public static final Creator<CaifuDTO> CREATOR = new Creator<CaifuDTO>() {
        @Override
        public CaifuDTO createFromParcel(Parcel source) {
            return new CaifuDTO(source);
        }

        @Override
        public CaifuDTO[] newArray(int size) {
            return new CaifuDTO[size];
        }
    };
}

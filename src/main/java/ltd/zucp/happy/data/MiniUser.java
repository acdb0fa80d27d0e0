/*
 * Represents a user as Gson maps it from JSON, and carries it across Android components as a
 * Parcelable. Most getters return stored fields, but four derive values. getAge turns the
 * seconds-based birthdayUnix into a Date. getMallHead and getMedals parse JSON strings held in
 * mallHead and medals. getOfficialAuth scans the parsed medals once and caches the result. The
 * parsed medal list is kept in userMedalMedals and is parceled as a list next to the raw medals
 * string, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GsonUtils;

/**
 * 用户bean
 */
public class MiniUser implements Parcelable {
    @SerializedName("user_id") private long userId;
    @SerializedName("display_id") private int displayId;
    private int gender;
    private String birthday;
    @SerializedName("nick_name") private String nickName;
    @SerializedName("avatar_url") private String avatarUrl;
    @SerializedName("birthday_unix")
    private long birthdayUnix;
    private int role;
    @SerializedName("ban_msg")
    private int banMsg;
    @SerializedName("is_black")
    private int isBlack;
    @SerializedName("is_ban_mic")
    private int isBanMic;
    @SerializedName("is_mic")
    private int isMic;
    /** 分数 */
    private long score;
    private String medals;
    @SerializedName("mall_head")
    private String mallHead;
    @SerializedName("is_on")
    private int isOn;
    /**
     * Starts at -1 rather than 0; because the class has a no-arg constructor, Gson keeps this
     * initial value when the JSON has no "in_room" key.
     */
    @SerializedName("in_room")
    private int inRoom = -1;
    /** 勋章 */
    @SerializedName("official_auth")
    private String officialAuth;
    private int gameStatus;
    /**
     * Guards getOfficialAuth so its medal scan runs once per object; it is not written to the
     * parcel, so a rebuilt copy starts false and scans again.
     */
    private boolean hasInitV = false;
    @SerializedName("distance")
    private float distance;

    /**
     * Parsed form of medals; it is set by getMedals, setUserMedalMedals or the Parcel constructor.
     */
    private List<UserMedalMedal> userMedalMedals;

    public static final Creator<MiniUser> CREATOR = new Creator<MiniUser>() {
        @Override
        public MiniUser createFromParcel(Parcel in) {
            return new MiniUser(in);
        }

        @Override
        public MiniUser[] newArray(int size) {
            return new MiniUser[size];
        }
    };

    public MiniUser() { }

    /**
     * birthdayUnix is in seconds and Date takes milliseconds, so it is multiplied by 1000:
     * 1000000000 becomes 1000000000000 ms. With birthdayUnix at 0 the date is the epoch start.
     */
    public int getAge() {
        return DateUtils.getAge(new Date(birthdayUnix * 1000));
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getBanMsg() {
        return banMsg;
    }

    public String getBirthday() {
        return birthday;
    }

    public long getBirthdayUnix() {
        return birthdayUnix;
    }

    public int getDisplayId() {
        return displayId;
    }

    public float getDistance() {
        return distance;
    }

    public int getGameStatus() {
        return gameStatus;
    }

    public int getGender() {
        return gender;
    }

    public int getInRoom() {
        return inRoom;
    }

    public int getIsBanMic() {
        return isBanMic;
    }

    public int getIsBlack() {
        return isBlack;
    }

    public int getIsMic() {
        return isMic;
    }

    public int getIsOn() {
        return isOn;
    }

    /**
     * Parses mallHead as JSON on every call and returns the bean from that parse; a null or empty
     * string gives null without parsing.
     */
    public MallHeadBean getMallHead() {
        if (TextUtils.isEmpty(mallHead)) {
            return null;
        }
        return GsonUtils.INSTANCE.fromJson(mallHead, MallHeadBean.class);
    }

    /**
     * Parses the medals JSON string on every call and stores the result in userMedalMedals. When
     * medals is null or empty it returns null and leaves userMedalMedals as it was.
     */
    public List<UserMedalMedal> getMedals() {
        if (TextUtils.isEmpty(medals)) {
            return null;
        }

        if (userMedalMedals == null) {
            userMedalMedals = new ArrayList<>();
        }

        userMedalMedals = GsonUtils.INSTANCE.fromJsonList(medals, UserMedalMedal.class);
        return userMedalMedals;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Computes the value on the first call only and returns the cached field after that. Example:
     * medals holding types 3 and 5 sets officialAuth to the middle image of the type-5 medal. With
     * no type-5 medal, the earlier officialAuth from JSON, the setter or the parcel is kept. With
     * medals null or empty, it becomes null.
     */
    public String getOfficialAuth() {
        if (!hasInitV) {
            hasInitV = true;

            List<UserMedalMedal> medals = getMedals();
            if (medals != null) {
                for (UserMedalMedal userMedalMedal : medals) {
                    // The loop stops at the first match, so only the first type-5 medal counts.
                    if (userMedalMedal.getMedalType() == 5) {
                        officialAuth = userMedalMedal.getMiddleImg();
                        break;
                    }
                }
            } else {
                officialAuth = null;
            }
        }
        return officialAuth;
    }

    public int getRole() {
        return role;
    }

    public long getScore() {
        return score;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Returns the stored list without parsing; it reflects medals only after getMedals has run, or
     * after the parcel or the setter supplied it.
     */
    public List<UserMedalMedal> getUserMedalMedals() {
        return userMedalMedals;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBanMsg(int banMsg) {
        this.banMsg = banMsg;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBirthdayUnix(long birthdayUnix) {
        this.birthdayUnix = birthdayUnix;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInRoom(int inRoom) {
        this.inRoom = inRoom;
    }

    public void setIsBanMic(int isBanMic) {
        this.isBanMic = isBanMic;
    }

    public void setIsBlack(int isBlack) {
        this.isBlack = isBlack;
    }

    public void setIsMic(int isMic) {
        this.isMic = isMic;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public void setMallHead(String mallHead) {
        this.mallHead = mallHead;
    }

    public void setMedals(String medals) {
        this.medals = medals;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * A value set here is returned by getOfficialAuth only if the scan has already run, or if the
     * scan finds medals without a type-5 entry.
     */
    public void setOfficialAuth(String officialAuth) {
        this.officialAuth = officialAuth;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setUserMedalMedals(List<UserMedalMedal> userMedalMedals) {
        this.userMedalMedals = userMedalMedals;
    }

    @Override
    public String toString() {
        return "MiniUser{" +
                "userId=" + userId +
                ", displayId=" + displayId +
                ", gender=" + gender +
                ", birthday='" + birthday + '\'' +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", inRoom=" + inRoom + '\'' +
                ", distance=" + distance +
                '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(userId);
        parcel.writeInt(displayId);
        parcel.writeInt(gender);
        parcel.writeString(birthday);
        parcel.writeString(nickName);
        parcel.writeString(avatarUrl);
        parcel.writeLong(birthdayUnix);
        parcel.writeInt(role);
        parcel.writeInt(banMsg);
        parcel.writeInt(isBlack);
        parcel.writeInt(isBanMic);
        parcel.writeInt(isMic);
        parcel.writeLong(score);
        parcel.writeString(medals);
        parcel.writeString(mallHead);
        parcel.writeInt(isOn);
        parcel.writeInt(inRoom);
        parcel.writeString(officialAuth);
        parcel.writeInt(gameStatus);
        // writeList writes each element together with its type, so each UserMedalMedal must be a
        // value that Parcel can write.
        parcel.writeList(userMedalMedals);
        parcel.writeFloat(distance);
    }

    protected MiniUser(Parcel in) {
        userId = in.readLong();
        displayId = in.readInt();
        gender = in.readInt();
        birthday = in.readString();
        nickName = in.readString();
        avatarUrl = in.readString();
        birthdayUnix = in.readLong();
        role = in.readInt();
        banMsg = in.readInt();
        isBlack = in.readInt();
        isBanMic = in.readInt();
        isMic = in.readInt();
        score = in.readLong();
        medals = in.readString();
        mallHead = in.readString();
        isOn = in.readInt();
        inRoom = in.readInt();
        officialAuth = in.readString();
        gameStatus = in.readInt();
        // readList appends into an existing list, so one is created first; the list is therefore
        // non-null after reading.
        userMedalMedals = new ArrayList<>();
        in.readList(userMedalMedals, UserMedalMedal.class.getClassLoader());
        distance = in.readFloat();
    }

    /**
     * Holds one image string that getMallHead parses from the mallHead JSON. It is Parcelable on
     * its own, though MiniUser parcels only the raw mallHead string.
     */
    public static class MallHeadBean implements Parcelable {
        private String img;

        public static final Creator<MallHeadBean> CREATOR = new Creator<MallHeadBean>() {
            @Override
            public MallHeadBean createFromParcel(Parcel in) {
                return new MallHeadBean(in);
            }

            @Override
            public MallHeadBean[] newArray(int size) {
                return new MallHeadBean[size];
            }
        };

        public MallHeadBean() {
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.img);
        }

        protected MallHeadBean(Parcel in) {
            this.img = in.readString();
        }
    }
}

/*
 * Holds one user's row in a ranking list. Gson fills it from JSON through the SerializedName keys,
 * and it travels between Android components as a Parcelable. The JSON carries the head frame and
 * the medals as raw strings. getMallHead and getMedalList decode these on first use and cache the
 * result in the mallHead and medalList fields. The nested GuardBean and MallHeadBean types carry
 * guard records and the head image. The writeToParcel method and the Parcel constructor must keep
 * the exact same field order, and topUsers nests further rows through the same CREATOR.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;

public class TotalRankModel implements Parcelable {
    @SerializedName("user_id")
    private long userId;
    @SerializedName("display_id")
    private long displayId;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * Raw gender code with no SerializedName, so Gson matches the JSON key "gender" by field name;
     * getGender turns it into a UserGender.
     */
    private int gender;
    @SerializedName("official_auth")
    private String officialAuth;
    @SerializedName("is_liang")
    private int isLiang;
    @SerializedName("is_new")
    private int isNew;
    /**
     * Cache that getMallHead fills from mallHeadString on first use unless setMallHead has stored
     * a value already.
     */
    private MallHeadBean mallHead;
    private long score;
    /**
     * Cache that getMedalList fills from medalsString; it stays null while that string is null or
     * empty.
     */
    private List<AchievementItemDataModel> medalList;
    @SerializedName("mall_head")
    private String mallHeadString;
    @SerializedName("medals")
    private String medalsString;

    private long diff;
    private int role;
    private String phone;
    /**
     * Nested rows of the same type, parceled recursively with writeTypedArray and
     * createTypedArray.
     */
    private TotalRankModel[] topUsers;
    /**
     * Defaults to 0 and has no SerializedName, so only a "holderType" key or setHolderType changes
     * it.
     */
    private int holderType = 0;
    @SerializedName("guards")
    private List<GuardBean> guardBeans;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getDiff() {
        return diff;
    }

    public long getDisplayId() {
        return displayId;
    }

    /**
     * The stored int is mapped on each call, so setGender(int) and setGender(UserGender) both end
     * up read through UserGender.getSexByValue.
     */
    public UserGender getGender() {
        return UserGender.getSexByValue(gender);
    }

    public List<GuardBean> getGuardBeans() {
        return guardBeans;
    }

    public int getHolderType() {
        return holderType;
    }

    public int getIsLiang() {
        return isLiang;
    }

    /**
     * Only the exact value 1 counts as new; 0, 2 or any other number give false.
     */
    public boolean getIsNew() {
        return isNew == 1;
    }

    /**
     * Lazy decode: it parses mallHeadString only while the cache is null. A parse error is printed
     * and swallowed, so the method returns null and retries the parse on every later call. Gson
     * returns null for a null string, which also leaves the cache empty.
     */
    public MallHeadBean getMallHead() {
        if (mallHead == null) {
            try {
                mallHead = new Gson().fromJson(getMallHeadString(), MallHeadBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mallHead;
    }

    public String getMallHeadString() {
        return mallHeadString;
    }

    public List<AchievementItemDataModel> getMedalList() {
        // A null or empty medalsString skips parsing and returns null. A parse failure is printed
        // and leaves medalList null, so the next call parses again.
        if (medalList == null && !TextUtils.isEmpty(getMedalsString())) {
            try {
                // The anonymous TypeToken subclass captures the full generic type
                // ArrayList<AchievementItemDataModel>, which a class literal cannot express
                // because of type erasure.
                Type listType = new TypeToken<ArrayList<AchievementItemDataModel>>() {
                }.getType();
                medalList = new Gson().fromJson(getMedalsString(), listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return medalList;
    }

    public String getMedalsString() {
        return medalsString;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getOfficialAuth() {
        return officialAuth;
    }

    public String getPhone() {
        return phone;
    }

    public RoomManagerEnum getRole() {
        return RoomManagerEnum.getByRole(role);
    }

    public long getScore() {
        return score;
    }

    public TotalRankModel[] getTopUsers() {
        return topUsers;
    }

    public long getUserId() {
        return userId;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDiff(long diff) {
        this.diff = diff;
    }

    public void setDisplayId(long displayId) {
        this.displayId = displayId;
    }

    /**
     * Stores only the enum's int value, so a null argument throws NullPointerException here.
     */
    public void setGender(UserGender sex) {
        this.gender = sex.getValue();
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setGuardBeans(List<GuardBean> guardBeans) {
        this.guardBeans = guardBeans;
    }

    public void setHolderType(int holderType) {
        this.holderType = holderType;
    }

    public void setIsLiang(int isLiang) {
        this.isLiang = isLiang;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setMallHead(MallHeadBean mallHead) {
        this.mallHead = mallHead;
    }

    public void setMallHeadString(String mallHeadString) {
        this.mallHeadString = mallHeadString;
    }

    public void setMedalList(List<AchievementItemDataModel> medalList) {
        this.medalList = medalList;
    }

    public void setMedalsString(String medalsString) {
        this.medalsString = medalsString;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOfficialAuth(String officialAuth) {
        this.officialAuth = officialAuth;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Like setGender, this keeps only the int from getRole, and a null argument throws
     * NullPointerException.
     */
    public void setRole(RoomManagerEnum role) {
        this.role = role.getRole();
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setTopUsers(TotalRankModel[] topUsers) {
        this.topUsers = topUsers;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * One guard record from the "guards" array. Its writeToParcel method and its Parcel
     * constructor use the same field order.
     */
    public static class GuardBean implements Parcelable {
        @SerializedName("incr_id")
        private long incrId;
        @SerializedName("user_id")
        private long userId;
        @SerializedName("to_uid")
        private long toUid;
        @SerializedName("guard_type")
        private int guardType;
        /**
         * Read from the JSON key "expire_time" and kept as a raw long; no unit conversion happens
         * in this class.
         */
        @SerializedName("expire_time")
        private long expireTmp;
        private int status;
        @SerializedName("remain_day")
        private int remainDay;

        public long getExpireTmp() {
            return expireTmp;
        }

        public int getGuardType() {
            return guardType;
        }

        public long getIncrId() {
            return incrId;
        }

        public int getRemainDay() {
            return remainDay;
        }

        public int getStatus() {
            return status;
        }

        public long getToUid() {
            return toUid;
        }

        public long getUserId() {
            return userId;
        }

        public void setExpireTmp(long expireTmp) {
            this.expireTmp = expireTmp;
        }

        public void setGuardType(int guardType) {
            this.guardType = guardType;
        }

        public void setIncrId(long incrId) {
            this.incrId = incrId;
        }

        public void setRemainDay(int remainDay) {
            this.remainDay = remainDay;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToUid(long toUid) {
            this.toUid = toUid;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public GuardBean() {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(this.incrId);
            dest.writeLong(this.userId);
            dest.writeLong(this.toUid);
            dest.writeInt(this.guardType);
            dest.writeLong(this.expireTmp);
            dest.writeInt(this.status);
            dest.writeInt(this.remainDay);
        }

        /**
         * Reads the fields in exactly the order writeToParcel wrote them. Swapping two writes of
         * the same kind, such as two longs, would silently exchange their values.
         */
        protected GuardBean(Parcel in) {
            this.incrId = in.readLong();
            this.userId = in.readLong();
            this.toUid = in.readLong();
            this.guardType = in.readInt();
            this.expireTmp = in.readLong();
            this.status = in.readInt();
            this.remainDay = in.readInt();
        }

        /**
         * Parcelable factory that createTypedArrayList(GuardBean.CREATOR) in the outer Parcel
         * constructor uses to rebuild each guard.
         */
        public static final Creator<GuardBean> CREATOR = new Creator<GuardBean>() {
            @Override
            public GuardBean createFromParcel(Parcel source) {
                return new GuardBean(source);
            }

            @Override
            public GuardBean[] newArray(int size) {
                return new GuardBean[size];
            }
        };
    }

    /**
     * Decoded form of the "mall_head" JSON string; only the img field is kept.
     */
    public static class MallHeadBean implements Parcelable {

        private String img;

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

        public MallHeadBean() {
        }

        protected MallHeadBean(Parcel in) {
            this.img = in.readString();
        }

        /**
         * Used by readParcelable to rebuild the head after the outer class's writeParcelable has
         * recorded its class name.
         */
        public static final Parcelable.Creator<MallHeadBean> CREATOR = new Parcelable.Creator<MallHeadBean>() {
            @Override
            public MallHeadBean createFromParcel(Parcel source) {
                return new MallHeadBean(source);
            }

            @Override
            public MallHeadBean[] newArray(int size) {
                return new MallHeadBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.userId);
        dest.writeLong(this.displayId);
        dest.writeString(this.nickName);
        dest.writeString(this.avatarUrl);
        dest.writeInt(this.gender);
        dest.writeString(this.officialAuth);
        dest.writeInt(this.isLiang);
        dest.writeInt(this.isNew);
        // writeParcelable accepts null and records the class name for non-null values. Both the
        // decoded mallHead and its source string are written, so the receiver keeps the cache and
        // can still re-parse.
        dest.writeParcelable(this.mallHead, flags);
        dest.writeLong(this.score);
        // writeTypedList handles a null list, and createTypedArrayList on the reading side gives
        // back null, so an unparsed medalList stays unparsed.
        dest.writeTypedList(this.medalList);
        dest.writeString(this.mallHeadString);
        dest.writeString(this.medalsString);
        dest.writeLong(this.diff);
        dest.writeInt(this.role);
        dest.writeString(this.phone);
        // Each nested row is written with its own writeToParcel, so a topUsers entry that has its
        // own topUsers recurses further.
        dest.writeTypedArray(this.topUsers, flags);
        dest.writeTypedList(this.guardBeans);
        dest.writeInt(this.holderType);
    }

    public TotalRankModel() {
    }

    protected TotalRankModel(Parcel in) {
        this.userId = in.readLong();
        this.displayId = in.readLong();
        this.nickName = in.readString();
        this.avatarUrl = in.readString();
        this.gender = in.readInt();
        this.officialAuth = in.readString();
        this.isLiang = in.readInt();
        this.isNew = in.readInt();
        // The MallHeadBean class loader resolves the class name that writeParcelable stored.
        this.mallHead = in.readParcelable(MallHeadBean.class.getClassLoader());
        this.score = in.readLong();
        this.medalList = in.createTypedArrayList(AchievementItemDataModel.CREATOR);
        this.mallHeadString = in.readString();
        this.medalsString = in.readString();
        this.diff = in.readLong();
        this.role = in.readInt();
        this.phone = in.readString();
        // Rebuilds nested rows through this same CREATOR, so each one runs this constructor
        // recursively.
        this.topUsers = in.createTypedArray(TotalRankModel.CREATOR);
        this.guardBeans = in.createTypedArrayList(GuardBean.CREATOR);
        this.holderType = in.readInt();
    }

    /**
     * Parcelable factory that the Android framework requires and that the recursive
     * createTypedArray call above uses.
     */
    public static final Creator<TotalRankModel> CREATOR = new Creator<TotalRankModel>() {
        @Override
        public TotalRankModel createFromParcel(Parcel source) {
            return new TotalRankModel(source);
        }

        @Override
        public TotalRankModel[] newArray(int size) {
            return new TotalRankModel[size];
        }
    };
}

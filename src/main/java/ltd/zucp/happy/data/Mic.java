/*
 * Carries the data of one mic entry as Gson reads it from JSON, and moves it between Android
 * components as a Parcelable. A Mic nests an optional MiniUser, a GiftInfo and a PkMicInfo. Each
 * nested type is itself Parcelable, so writeToParcel hands them to Parcel.writeParcelable and the
 * protected Parcel constructor reads them back with the matching class loader. Fields without
 * @SerializedName use their own snake_case names as JSON keys under Gson's default naming. The
 * write and read methods must list the fields in the same order and with the same types, since a
 * Parcel carries no field names.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 房间麦位数据bean
 */
public class Mic implements Parcelable {
    private int incr_id;
    private long user_id;
    private int rid;
    private int pos;
    /**
     * Flags such as is_boss, is_lock and mic_is_close are kept as the raw ints Gson reads; nothing
     * in this class gives meaning to their values.
     */
    private int is_boss;
    private int is_lock;
    /**
     * Nested user; it may be null, and writeParcelable and readParcelable carry a null through the
     * parcel as null.
     */
    private MiniUser user;
    private int gift_value;
    private int mic_is_close;
    private int ban_mic;
    private int guard_type;
    /**
     * Gift and PK details are nested objects that can be absent (null) both in JSON and in the
     * parcel.
     */
    private GiftInfo gift_info;
    private PkMicInfo mic_pk_info;

    /**
     * Android calls createFromParcel to rebuild a Mic from a parcel written by writeToParcel; the
     * work is done in the protected Parcel constructor.
     */
    public static final Creator<Mic> CREATOR = new Creator<Mic>() {
        @Override
        public Mic createFromParcel(Parcel in) {
            return new Mic(in);
        }

        @Override
        public Mic[] newArray(int size) {
            return new Mic[size];
        }
    };

    /**
     * No-arg constructor for building a Mic by hand or through Gson; all fields start at 0 or
     * null.
     */
    public Mic() { }

    /**
     * Returns the same static CREATOR instance, not a new one.
     */
    public static Creator<Mic> getCREATOR() {
        return CREATOR;
    }

    public int getBan_mic() {
        return ban_mic;
    }

    public GiftInfo getGift_info() {
        return gift_info;
    }

    public int getGift_value() {
        return gift_value;
    }

    public int getGuard_type() {
        return guard_type;
    }

    public int getIncr_id() {
        return incr_id;
    }

    public int getIs_boss() {
        return is_boss;
    }

    public int getIs_lock() {
        return is_lock;
    }

    public int getMic_is_close() {
        return mic_is_close;
    }

    public PkMicInfo getMic_pk_info() {
        return mic_pk_info;
    }

    public int getPos() {
        return pos;
    }

    public int getRid() {
        return rid;
    }

    public MiniUser getUser() {
        return user;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setBan_mic(int ban_mic) {
        this.ban_mic = ban_mic;
    }

    public void setGift_info(GiftInfo gift_info) {
        this.gift_info = gift_info;
    }

    public void setGift_value(int gift_value) {
        this.gift_value = gift_value;
    }

    public void setGuard_type(int guard_type) {
        this.guard_type = guard_type;
    }

    public void setIncr_id(int incr_id) {
        this.incr_id = incr_id;
    }

    public void setIs_boss(int is_boss) {
        this.is_boss = is_boss;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    public void setMic_is_close(int mic_is_close) {
        this.mic_is_close = mic_is_close;
    }

    public void setMic_pk_info(PkMicInfo mic_pk_info) {
        this.mic_pk_info = mic_pk_info;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setUser(MiniUser user) {
        this.user = user;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    /**
     * PK figures attached to a mic entry; all five fields are primitives, written and read in the
     * fixed order int, int, long, int, long.
     */
    public static class PkMicInfo implements Parcelable {
        @SerializedName("pk_status") private int pkStatus;

        @SerializedName("is_win") private int isWin;

        @SerializedName("pk_score") private long pkScore;

        @SerializedName("fail_cate") private int failCate;

        @SerializedName("fail_duration") private long failDuration;

        public static final Creator<PkMicInfo> CREATOR = new Creator<PkMicInfo>() {
            @Override
            public PkMicInfo createFromParcel(Parcel in) {
                return new PkMicInfo(in);
            }

            @Override
            public PkMicInfo[] newArray(int size) {
                return new PkMicInfo[size];
            }
        };

        public PkMicInfo() {
        }

        public int getFailCate() {
            return failCate;
        }

        public long getFailDuration() {
            return failDuration;
        }

        public int getIsWin() {
            return isWin;
        }

        public long getPkScore() {
            return pkScore;
        }

        public int getPkStatus() {
            return pkStatus;
        }

        public void setFailCate(int failCate) {
            this.failCate = failCate;
        }

        public void setFailDuration(long failDuration) {
            this.failDuration = failDuration;
        }

        public void setIsWin(int isWin) {
            this.isWin = isWin;
        }

        public void setPkScore(long pkScore) {
            this.pkScore = pkScore;
        }

        public void setPkStatus(int pkStatus) {
            this.pkStatus = pkStatus;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order and width must mirror the Parcel constructor exactly: reading pkScore with
            // readInt instead of readLong, for example, would shift every later field.
            dest.writeInt(this.pkStatus);
            dest.writeInt(this.isWin);
            dest.writeLong(this.pkScore);
            dest.writeInt(this.failCate);
            dest.writeLong(this.failDuration);
        }

        /**
         * Reads the fields back in the same order and widths that writeToParcel wrote them.
         */
        protected PkMicInfo(Parcel in) {
            this.pkStatus = in.readInt();
            this.isWin = in.readInt();
            this.pkScore = in.readLong();
            this.failCate = in.readInt();
            this.failDuration = in.readLong();
        }
    }

    /**
     * Gift details for a mic entry, including the sending user as a nested MiniUser and three
     * strings that may each be null.
     */
    public static class GiftInfo implements Parcelable {
        @SerializedName("from_user_info") private MiniUser fromUserInfo;

        @SerializedName("gift_count") private int giftCount;

        @SerializedName("gift_icon") private String giftIcon;

        @SerializedName("gift_name") private String giftName;

        @SerializedName("gift_animation") private String giftAnimation;

        @SerializedName("gift_price") private int giftPrice;

        @SerializedName("gift_id") private long giftId;

        @SerializedName("gift_sort") private int giftSort;
        /**
         * Filled from the JSON key "count", which is separate from the "gift_count" key that fills
         * giftCount.
         */
        @SerializedName("count") private int boxGiftCount;

        public static final Creator<GiftInfo> CREATOR = new Creator<GiftInfo>() {
            @Override
            public GiftInfo createFromParcel(Parcel in) {
                return new GiftInfo(in);
            }

            @Override
            public GiftInfo[] newArray(int size) {
                return new GiftInfo[size];
            }
        };

        public GiftInfo() {
        }

        public int getBoxGiftCount() {
            return boxGiftCount;
        }

        public MiniUser getFromUserInfo() {
            return fromUserInfo;
        }

        public String getGiftAnimation() {
            return giftAnimation;
        }

        public int getGiftCount() {
            return giftCount;
        }

        public String getGiftIcon() {
            return giftIcon;
        }

        public long getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public int getGiftPrice() {
            return giftPrice;
        }

        public int getGiftSort() {
            return giftSort;
        }

        public void setBoxGiftCount(int boxGiftCount) {
            this.boxGiftCount = boxGiftCount;
        }

        public void setFromUserInfo(MiniUser fromUserInfo) {
            this.fromUserInfo = fromUserInfo;
        }

        public void setGiftAnimation(String giftAnimation) {
            this.giftAnimation = giftAnimation;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public void setGiftId(long giftId) {
            this.giftId = giftId;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftPrice(int giftPrice) {
            this.giftPrice = giftPrice;
        }

        public void setGiftSort(int giftSort) {
            this.giftSort = giftSort;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The nested user goes first, so the Parcel constructor must read it first as well; a
            // null user is written as a null marker.
            dest.writeParcelable(this.fromUserInfo, flags);
            dest.writeInt(this.giftCount);
            dest.writeString(this.giftIcon);
            dest.writeString(this.giftName);
            dest.writeString(this.giftAnimation);
            dest.writeInt(this.giftPrice);
            dest.writeLong(this.giftId);
            dest.writeInt(this.giftSort);
            dest.writeInt(this.boxGiftCount);
        }

        protected GiftInfo(Parcel in) {
            // MiniUser's class loader lets readParcelable find MiniUser.CREATOR when rebuilding
            // the nested user.
            this.fromUserInfo = in.readParcelable(MiniUser.class.getClassLoader());
            this.giftCount = in.readInt();
            this.giftIcon = in.readString();
            this.giftName = in.readString();
            this.giftAnimation = in.readString();
            this.giftPrice = in.readInt();
            this.giftId = in.readLong();
            this.giftSort = in.readInt();
            this.boxGiftCount = in.readInt();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Thirteen values in fixed order: primitives at their exact widths (user_id is the only
        // long) and the three nested objects through writeParcelable, which writes each object's
        // class name before its data.
        dest.writeInt(this.incr_id);
        dest.writeLong(this.user_id);
        dest.writeInt(this.rid);
        dest.writeInt(this.pos);
        dest.writeInt(this.is_boss);
        dest.writeInt(this.is_lock);
        dest.writeParcelable(this.user, flags);
        dest.writeInt(this.gift_value);
        dest.writeInt(this.mic_is_close);
        dest.writeInt(this.ban_mic);
        dest.writeInt(this.guard_type);
        dest.writeParcelable(this.gift_info, flags);
        dest.writeParcelable(this.mic_pk_info, flags);
    }

    /**
     * Mirrors writeToParcel step by step. Adding a field means inserting a write and a read at the
     * same position in both methods; otherwise every value after it is read from the wrong bytes.
     */
    protected Mic(Parcel in) {
        this.incr_id = in.readInt();
        this.user_id = in.readLong();
        this.rid = in.readInt();
        this.pos = in.readInt();
        this.is_boss = in.readInt();
        this.is_lock = in.readInt();
        this.user = in.readParcelable(MiniUser.class.getClassLoader());
        this.gift_value = in.readInt();
        this.mic_is_close = in.readInt();
        this.ban_mic = in.readInt();
        this.guard_type = in.readInt();
        // Each nested read passes that type's own class loader so its CREATOR can be found; a null
        // written by writeParcelable comes back as null.
        this.gift_info = in.readParcelable(GiftInfo.class.getClassLoader());
        this.mic_pk_info = in.readParcelable(PkMicInfo.class.getClassLoader());
    }
}

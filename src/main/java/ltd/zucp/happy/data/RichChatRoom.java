/*
 * Describes one chat room's state as parsed by Gson: room info, basic info, a status bean, a
 * ranking list, PK info and the owner. It can move between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle fourteen fields in one fixed order, and nested
 * objects go through their own Parcelable code. The nested SelfStatusBean follows the same pattern
 * for seven integer fields. Fields without SerializedName are matched to JSON keys spelled exactly
 * like the field.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.data.pk.PkModel;

public class RichChatRoom implements Parcelable {

    private RoomInfo roominfo;
    private int apply_mic_count;
    private BasicRoomInfo basic;
    @SerializedName("close_timestamp")
    private int closeTimeStamp;
    /**
     * Goes into the Parcel as one byte: 1 for true and 0 for false.
     */
    private boolean is_collect;
    private String rtm_token;
    private SelfStatusBean self_status;
    private List<MiniUser> third_ranking;
    private double hot;
    //是否开通喇叭
    @SerializedName("is_trumpet_on")
    private int isTrumpetOn;
    /**
     * Has no SerializedName, so Gson fills it only from a "localGid" key. It is still written to
     * the Parcel, so a value set through setLocalGid survives the round trip.
     */
    private int localGid;
    @SerializedName("pk_info")
    private PkModel pkInfo;
    @SerializedName("owner_info")
    private User ownerInfo;

    public int getGuard_count() {
        return guard_count;
    }

    public void setGuard_count(int guard_count) {
        this.guard_count = guard_count;
    }

    /**
     * Declared between the methods, but it is an ordinary field. It is written last to the Parcel
     * and read last in the constructor.
     */
    private int guard_count;
    public User getOwnerInfo() {
        return ownerInfo;
    }

    public void setOwnerInfo(User ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public PkModel getPkInfo() {
        return pkInfo;
    }

    public void setPkInfo(PkModel pkInfo) {
        this.pkInfo = pkInfo;
    }

    public int getIsTrumpetOn() {
        return isTrumpetOn;
    }
    public void setIsTrumpetOn(int isTrumpetOn) {
        this.isTrumpetOn = isTrumpetOn;
    }

    public int getLocalGid() {
        return localGid;
    }

    public void setLocalGid(int localGid) {
        this.localGid = localGid;
    }

    /**
     * No-arg constructor that Gson can use to create the object before it sets the fields.
     */
    public RichChatRoom() {
    }

    public RoomInfo getRoominfo() {
        return roominfo;
    }

    public void setRoominfo(RoomInfo roominfo) {
        this.roominfo = roominfo;
    }

    public int getApply_mic_count() {
        return apply_mic_count;
    }

    public void setApply_mic_count(int apply_mic_count) {
        this.apply_mic_count = apply_mic_count;
    }

    public BasicRoomInfo getBasic() {
        return basic;
    }

    public void setBasic(BasicRoomInfo basic) {
        this.basic = basic;
    }

    public int getCloseTimeStamp() {
        return closeTimeStamp;
    }

    public void setCloseTimeStamp(int closeTimeStamp) {
        this.closeTimeStamp = closeTimeStamp;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public String getRtm_token() {
        return rtm_token;
    }

    public void setRtm_token(String rtm_token) {
        this.rtm_token = rtm_token;
    }

    public SelfStatusBean getSelf_status() {
        return self_status;
    }

    public void setSelf_status(SelfStatusBean self_status) {
        this.self_status = self_status;
    }

    public List<MiniUser> getThird_ranking() {
        return third_ranking;
    }

    public void setThird_ranking(List<MiniUser> third_ranking) {
        this.third_ranking = third_ranking;
    }

    public double getHot() {
        return hot;
    }

    public void setHot(double hot) {
        this.hot = hot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here must be matched by a read of the same type at the same position in the
     * Parcel constructor, or every later field is misread. writeParcelable also stores the class
     * name and accepts null, so unset nested objects come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.roominfo, flags);
        dest.writeInt(this.apply_mic_count);
        dest.writeParcelable(this.basic, flags);
        dest.writeInt(this.closeTimeStamp);
        dest.writeByte(this.is_collect ? (byte) 1 : (byte) 0);
        dest.writeString(this.rtm_token);
        dest.writeParcelable(this.self_status, flags);
        // writeTypedList writes the element count first, or -1 for a null list.
        // createTypedArrayList turns that back into null, so an empty list and a null list stay
        // distinct.
        dest.writeTypedList(this.third_ranking);
        dest.writeDouble(this.hot);
        dest.writeInt(this.isTrumpetOn);
        dest.writeInt(this.localGid);
        dest.writeParcelable(this.pkInfo, flags);
        dest.writeParcelable(this.ownerInfo, flags);
        dest.writeInt(this.guard_count);
    }

    /**
     * Nested objects are read with their own class's ClassLoader so the Parcel can load the class
     * named when they were written. The ranking list uses MiniUser.CREATOR to rebuild each
     * element.
     */
    protected RichChatRoom(Parcel in) {
        this.roominfo = in.readParcelable(RoomInfo.class.getClassLoader());
        this.apply_mic_count = in.readInt();
        this.basic = in.readParcelable(BasicRoomInfo.class.getClassLoader());
        this.closeTimeStamp = in.readInt();
        // Any nonzero byte reads back as true, which matches the 1 written for true.
        this.is_collect = in.readByte() != 0;
        this.rtm_token = in.readString();
        this.self_status = in.readParcelable(SelfStatusBean.class.getClassLoader());
        this.third_ranking = in.createTypedArrayList(MiniUser.CREATOR);
        this.hot = in.readDouble();
        this.isTrumpetOn = in.readInt();
        this.localGid = in.readInt();
        this.pkInfo = in.readParcelable(PkModel.class.getClassLoader());
        this.ownerInfo = in.readParcelable(User.class.getClassLoader());
        this.guard_count = in.readInt();
    }

    /**
     * Android uses this to rebuild RichChatRoom instances and arrays from a Parcel. newArray gives
     * an array with every slot null.
     */
    public static final Creator<RichChatRoom> CREATOR = new Creator<RichChatRoom>() {
        @Override
        public RichChatRoom createFromParcel(Parcel source) {
            return new RichChatRoom(source);
        }

        @Override
        public RichChatRoom[] newArray(int size) {
            return new RichChatRoom[size];
        }
    };

    /**
     * Holds seven integer status values for the room. role, ban_msg and score are parsed from keys
     * with their own names, and the rest from "is_black", "is_ban_mic", "is_mic" and "is_on". It
     * is parceled separately and embedded by the outer class through writeParcelable.
     */
    public static class SelfStatusBean implements Parcelable {

        private int role;
        private int ban_msg;
        private int score;
        @SerializedName("is_black")
        private int isBlack;
        @SerializedName("is_ban_mic")
        private int isBanMic;
        @SerializedName("is_mic")
        private int isMic;
        @SerializedName("is_on")
        private int isOn;

        public SelfStatusBean() {
        }

        public int getRole() {
            return role;
        }

        public int getBan_msg() {
            return ban_msg;
        }

        public void setBan_msg(int ban_msg) {
            this.ban_msg = ban_msg;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
        }

        public int getIsMic() {
            return isMic;
        }

        public void setIsMic(int isMic) {
            this.isMic = isMic;
        }

        public int getIsOn() {
            return isOn;
        }

        public void setIsOn(int isOn) {
            this.isOn = isOn;
        }

        public int getIsBanMic() {
            return isBanMic;
        }

        public void setIsBanMic(int isBanMic) {
            this.isBanMic = isBanMic;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the seven ints in declaration order, and the Parcel constructor reads them back
         * in that same order. Reordering only one side swaps values; for example, isMic and isOn
         * would trade places.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.role);
            dest.writeInt(this.ban_msg);
            dest.writeInt(this.score);
            dest.writeInt(this.isBlack);
            dest.writeInt(this.isBanMic);
            dest.writeInt(this.isMic);
            dest.writeInt(this.isOn);
        }

        protected SelfStatusBean(Parcel in) {
            this.role = in.readInt();
            this.ban_msg = in.readInt();
            this.score = in.readInt();
            this.isBlack = in.readInt();
            this.isBanMic = in.readInt();
            this.isMic = in.readInt();
            this.isOn = in.readInt();
        }

        /**
         * Reached through readParcelable in the outer class's Parcel constructor to rebuild this
         * bean. newArray returns an array with every slot null.
         */
        public static final Creator<SelfStatusBean> CREATOR = new Creator<SelfStatusBean>() {
            @Override
            public SelfStatusBean createFromParcel(Parcel source) {
                return new SelfStatusBean(source);
            }

            @Override
            public SelfStatusBean[] newArray(int size) {
                return new SelfStatusBean[size];
            }
        };
    }
}

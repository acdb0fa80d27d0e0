/*
 * Describes how another user relates to the current one: follow, fan, friend and block flags,
 * social counters, linked users in the cp, guimi and sidang slots, tribe membership and invite
 * codes. Gson fills it from JSON through @SerializedName keys. A few getters derive answers:
 * getCate combines cate with rid through CateEnum, getMineFamilyId and getMineFamilyRole read
 * through the nested FamilyInfo, and the isHas* checks test whether a linked User has a positive
 * id. The class and its two nested beans are Parcelable, and each writeToParcel must stay in step,
 * field for field, with its Parcel constructor.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserRelationModel implements Parcelable {
    /**
     * Gson leaves primitive fields at their Java defaults when a key is missing. So absent flags
     * read as false and absent counters as 0.
     */
    @SerializedName("is_friend")
    private boolean isFriend;
    @SerializedName("is_follow")
    private boolean isFollow;
    @SerializedName("is_fans")
    private boolean isFans;
    @SerializedName("is_black")
    private boolean isBlack;

    @SerializedName("friend_count")
    private int friendCount;
    @SerializedName("follow_count")
    private int followCount;
    @SerializedName("fans_count")
    private int fansCount;
    @SerializedName("cp_time")
    private int cp_time;
    @SerializedName("new_fans_count")
    private int newFansCount;
    @SerializedName("browse_count")
    private int browseCount;
    @SerializedName("visitor_count")
    private int visitorCount;
    @SerializedName("new_visitor_count")
    private int newVisitorCount;

    /**
     * Linked users stay null when their key is absent. isHasGm and isHasSd cover both that case
     * and a present user with a non-positive id.
     */
    @SerializedName("guimi_user")
    private User gmUser;
    @SerializedName("sidang_user")
    private User sdUser;
    @SerializedName("sidang_guimi_count")
    private int relationCount;

    /**
     * 打赏次数
     */
    @SerializedName("dashang_count")
    private int dashangCount;

    @SerializedName("relation_type")
    private int relationType;

    @SerializedName("audio_appreciate")
    private AudioAppreciateModel audioAppreciateModel;

    /**
     * 我的邀请码
     */
    @SerializedName("invate_code")
    private String invateCode;
    /**
     * 我填写的邀请码
     */
    @SerializedName("invate_write_code")
    private String invateWriteCode = "1";

    @SerializedName("family_info")
    private FamilyInfo familyInfo; // 用户所在部落信息

    /**
     * Unannotated, so Gson reads it from a key named cate. Read it through getCate, which pairs it
     * with rid.
     */
    private int cate;
    private int rid; // 房间号

    private float distance; // 记录距离自己的距离

    @SerializedName("cp_user")
    private User cpUser;

    @SerializedName("cp_item")
    private CpLevelBean cpItem; // cp关系列表下的等级关系

    @SerializedName("cp_level")
    private CpLevelBean cpLevel; // cp关系

    public UserRelationModel() {
    }

    public AudioAppreciateModel getAudioAppreciateModel() {
        return audioAppreciateModel;
    }

    public int getBrowseCount() {
        return browseCount;
    }

    public CateEnum getCate() {
        // Passes rid along with the raw cate to CateEnum.getCateByValue, so the result can depend
        // on both values.
        return CateEnum.getCateByValue(cate, rid);
    }

    public CpLevelBean getCpItem() {
        return cpItem;
    }

    public CpLevelBean getCpLevel() {
        return cpLevel;
    }

    public User getCpUser() {
        return cpUser;
    }

    public int getCp_time() {
        return cp_time;
    }

    public int getDashangCount() {
        return dashangCount;
    }

    public float getDistance() {
        return distance;
    }

    public FamilyInfo getFamilyInfo() {
        return familyInfo;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public User getGmUser() {
        return gmUser;
    }

    public String getInvateCode() {
        return invateCode;
    }

    public String getInvateWriteCode() {
        return invateWriteCode;
    }

    public long getMineFamilyId() {
        // Returns -1 unless familyInfo is present, isHas is true and basic is present. Example:
        // isHas true with basic null gives -1, while getMineFamilyRole on the same data still
        // returns the role. The direct reads of familyInfo.basic and role compile because private
        // fields of a nested class are visible to the enclosing class.
        return familyInfo != null && familyInfo.isHas() && familyInfo.basic != null ? familyInfo.basic.getIncrId() : -1;
    }

    /**
     * 所属部落
     * 获取当前我在部落中的角色
     */
    public int getMineFamilyRole() {
        // Returns 0 when familyInfo is null or isHas is false; unlike getMineFamilyId, it does not
        // require basic.
        return familyInfo != null && familyInfo.isHas() ? familyInfo.role : 0;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    public int getNewVisitorCount() {
        return newVisitorCount;
    }

    public int getRelationCount() {
        return relationCount;
    }

    public int getRelationType() {
        return relationType;
    }

    public int getRid() {
        return rid;
    }

    public User getSdUser() {
        return sdUser;
    }

    public int getVisitorCount() {
        return visitorCount;
    }

    public boolean isBlack() {
        return isBlack;
    }

    public boolean isFans() {
        return isFans;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public boolean isHasCp() {
        // A linked user counts only with an id above 0. Example: cpUser present with userId 0
        // gives false, the same as a null cpUser. isHasGm and isHasSd apply the same rule to their
        // slots.
        return cpUser != null && cpUser.getUserId() > 0;
    }

    public boolean isHasGm() {
        return gmUser != null && gmUser.getUserId() > 0;
    }

    public boolean isHasSd() {
        return sdUser != null && sdUser.getUserId() > 0;
    }

    public void setAudioAppreciateModel(AudioAppreciateModel audioAppreciateModel) {
        this.audioAppreciateModel = audioAppreciateModel;
    }

    public void setBlack(boolean black) {
        isBlack = black;
    }

    public void setBrowseCount(int browseCount) {
        this.browseCount = browseCount;
    }

    public void setCate(CateEnum cate) {
        // Stores only the enum's int code and leaves rid unchanged; a null argument throws
        // NullPointerException.
        this.cate = cate.getCate();
    }

    public void setCpItem(CpLevelBean cpItem) {
        this.cpItem = cpItem;
    }

    public void setCpLevel(CpLevelBean cpLevel) {
        this.cpLevel = cpLevel;
    }

    public void setCpUser(User cpUser) {
        this.cpUser = cpUser;
    }

    public void setCp_time(int cp_time) {
        this.cp_time = cp_time;
    }

    public void setDashangCount(int dashangCount) {
        this.dashangCount = dashangCount;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setFamilyInfo(FamilyInfo familyInfo) {
        this.familyInfo = familyInfo;
    }

    public void setFans(boolean fans) {
        isFans = fans;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public void setGmUser(User gmUser) {
        this.gmUser = gmUser;
    }

    public void setInvateCode(String invateCode) {
        this.invateCode = invateCode;
    }

    public void setInvateWriteCode(String invateWriteCode) {
        this.invateWriteCode = invateWriteCode;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }

    public void setNewVisitorCount(int newVisitorCount) {
        this.newVisitorCount = newVisitorCount;
    }

    public void setRelationCount(int relationCount) {
        this.relationCount = relationCount;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setSdUser(User sdUser) {
        this.sdUser = sdUser;
    }

    public void setVisitorCount(int visitorCount) {
        this.visitorCount = visitorCount;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean travels as one byte, 1 or 0, and the constructor decodes any nonzero byte
        // as true.
        dest.writeByte(this.isFriend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFollow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFans ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBlack ? (byte) 1 : (byte) 0);
        dest.writeInt(this.friendCount);
        dest.writeInt(this.followCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.cp_time);
        dest.writeInt(this.newFansCount);
        dest.writeInt(this.browseCount);
        dest.writeInt(this.visitorCount);
        dest.writeInt(this.newVisitorCount);
        // writeParcelable records the object's class name before its fields and writes a null
        // marker for a null reference. So absent linked users, audio model, family info and cp
        // beans come back as null.
        dest.writeParcelable(this.gmUser, flags);
        dest.writeParcelable(this.sdUser, flags);
        dest.writeInt(this.relationCount);
        dest.writeInt(this.dashangCount);
        dest.writeInt(this.relationType);
        dest.writeParcelable(this.audioAppreciateModel, flags);
        dest.writeString(this.invateCode);
        // Written as stored, so the "1" default, a real code or a null all survive the round trip.
        dest.writeString(this.invateWriteCode);
        dest.writeParcelable(this.familyInfo, flags);
        dest.writeInt(this.cate);
        dest.writeInt(this.rid);
        dest.writeFloat(this.distance);
        dest.writeParcelable(this.cpUser, flags);
        dest.writeParcelable(this.cpItem, flags);
        dest.writeParcelable(this.cpLevel, flags);
    }

    protected UserRelationModel(Parcel in) {
        // Must mirror writeToParcel's order exactly. Each nested read passes the declared class's
        // ClassLoader so the recorded class name can be resolved.
        this.isFriend = in.readByte() != 0;
        this.isFollow = in.readByte() != 0;
        this.isFans = in.readByte() != 0;
        this.isBlack = in.readByte() != 0;
        this.friendCount = in.readInt();
        this.followCount = in.readInt();
        this.fansCount = in.readInt();
        this.cp_time = in.readInt();
        this.newFansCount = in.readInt();
        this.browseCount = in.readInt();
        this.visitorCount = in.readInt();
        this.newVisitorCount = in.readInt();
        this.gmUser = in.readParcelable(User.class.getClassLoader());
        this.sdUser = in.readParcelable(User.class.getClassLoader());
        this.relationCount = in.readInt();
        this.dashangCount = in.readInt();
        this.relationType = in.readInt();
        this.audioAppreciateModel = in.readParcelable(AudioAppreciateModel.class.getClassLoader());
        this.invateCode = in.readString();
        this.invateWriteCode = in.readString();
        this.familyInfo = in.readParcelable(FamilyInfo.class.getClassLoader());
        this.cate = in.readInt();
        this.rid = in.readInt();
        this.distance = in.readFloat();
        this.cpUser = in.readParcelable(User.class.getClassLoader());
        this.cpItem = in.readParcelable(CpLevelBean.class.getClassLoader());
        this.cpLevel = in.readParcelable(CpLevelBean.class.getClassLoader());
    }

    /**
     * Android finds this CREATOR by name to rebuild instances and arrays from a parcel.
     */
    public static final Creator<UserRelationModel> CREATOR = new Creator<UserRelationModel>() {
        @Override
        public UserRelationModel createFromParcel(Parcel source) {
            return new UserRelationModel(source);
        }

        @Override
        public UserRelationModel[] newArray(int size) {
            return new UserRelationModel[size];
        }
    };

    /**
     * 用户部落信息
     */
    public static class FamilyInfo implements Parcelable {
        /**
         * The outer getters ignore basic and role whenever isHas is false. basic carries the
         * tribe's details and role carries this user's role in it.
         */
        @SerializedName("is_has")
        private boolean isHas;
        private FamilyDataModel basic;
        private int role;

        public FamilyInfo() {
        }

        public FamilyDataModel getBasic() {
            return basic;
        }

        public int getRole() {
            return role;
        }

        public boolean isHas() {
            return isHas;
        }

        public void setBasic(FamilyDataModel basic) {
            this.basic = basic;
        }

        public void setHas(boolean has) {
            isHas = has;
        }

        public void setRole(int role) {
            this.role = role;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as a flag byte, then basic as a nested Parcelable, then role; the
            // constructor reads them back in that same order.
            dest.writeByte(this.isHas ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.basic, flags);
            dest.writeInt(this.role);
        }

        protected FamilyInfo(Parcel in) {
            this.isHas = in.readByte() != 0;
            this.basic = in.readParcelable(FamilyDataModel.class.getClassLoader());
            this.role = in.readInt();
        }

        /**
         * Used indirectly when the outer constructor calls readParcelable for familyInfo.
         */
        public static final Parcelable.Creator<FamilyInfo> CREATOR = new Parcelable.Creator<FamilyInfo>() {
            @Override
            public FamilyInfo createFromParcel(Parcel source) {
                return new FamilyInfo(source);
            }

            @Override
            public FamilyInfo[] newArray(int size) {
                return new FamilyInfo[size];
            }
        };
    }

    /**
     * Level data shared by cpItem and cpLevel: an id, an icon and a name from level_id, level_icon
     * and level_name.
     */
    public static class CpLevelBean implements Parcelable {
        @SerializedName("level_id")
        private int levelId;
        @SerializedName("level_icon")
        private String levelIcon;
        @SerializedName("level_name")
        private String levelName;

        public CpLevelBean() {
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order is id, icon, name; the Parcel constructor must read them in the same order and
            // with the same types.
            dest.writeInt(this.levelId);
            dest.writeString(this.levelIcon);
            dest.writeString(this.levelName);
        }

        protected CpLevelBean(Parcel in) {
            this.levelId = in.readInt();
            this.levelIcon = in.readString();
            this.levelName = in.readString();
        }

        /**
         * Rebuilds CpLevelBean values for the outer class's readParcelable calls on cpItem and
         * cpLevel.
         */
        public static final Parcelable.Creator<CpLevelBean> CREATOR = new Parcelable.Creator<CpLevelBean>() {
            @Override
            public CpLevelBean createFromParcel(Parcel source) {
                return new CpLevelBean(source);
            }

            @Override
            public CpLevelBean[] newArray(int size) {
                return new CpLevelBean[size];
            }
        };
    }
}

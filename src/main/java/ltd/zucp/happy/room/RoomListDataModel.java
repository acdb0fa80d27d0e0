/*
 * Holds one room entry of the room list as read by Gson, with snake_case JSON keys mapped to
 * fields by @SerializedName, and carries it between Android components as a Parcelable. Two
 * entries are equal, and hash alike, exactly when their rid matches, so sets and lookups treat a
 * room by its id alone. The owner block keeps medals and mall head as raw JSON strings and parses
 * them into objects on first get, caching the result. Each class writes and reads its parcel
 * fields in one fixed order that both sides must keep.
 */
package ltd.zucp.happy.room;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ltd.zucp.happy.data.BaseRoomModel;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;

public class RoomListDataModel extends BaseRoomModel implements Parcelable {



    /**
     * The room id. It is the only field equals and hashCode use, and RoomListAdapter passes it to
     * ChatRoomManager.enterRoom on a tap.
     */
    private int rid;
    private int cate;
    private String tag;
    private String cover;
    private String colors;
    private String title;
    @SerializedName("line_num")
    private int lineNum;
    @SerializedName("owner_id")
    private long ownerId;
    @SerializedName("room_num")
    private long roomNum;
    @SerializedName("owner_info")
    private OwnerInfoBean ownerInfo;
    @SerializedName("custom_tag")
    private TagBean customTag;
    @SerializedName("room_tag")
    private RoomSimpleInfo.RoomTag roomTag;

    @SerializedName("right_title")
    private String rightTitle;

    /**
     * roomTypeIndex and opened are not renamed either, so Gson fills them only from keys spelled
     * exactly like the fields.
     */
    private int roomTypeIndex;

    private int opened;

    public RoomListDataModel() {
    }

    /**
     * Compares rid only and requires the exact same class, so entries with one rid but different
     * titles are equal, while a subclass instance never equals a plain one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoomListDataModel that = (RoomListDataModel) o;
        return rid == that.rid;
    }

    public int getCate() {
        return cate;
    }

    public String getColors() {
        return colors;
    }

    public String getCover() {
        return cover;
    }

    public TagBean getCustomTag() {
        return customTag;
    }

    public int getLineNum() {
        return lineNum;
    }

    public int getOpened() {
        return opened;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public OwnerInfoBean getOwnerInfo() {
        return ownerInfo;
    }

    public int getRid() {
        return rid;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public long getRoomNum() {
        return roomNum;
    }

    public RoomSimpleInfo.RoomTag getRoomTag() {
        return roomTag;
    }

    public int getRoomTypeIndex() {
        return roomTypeIndex;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Hashes rid alone to stay consistent with equals. Objects.hash wraps it in a one-element
     * array, so rid 7 hashes to 31 + 7 = 38.
     */
    @Override
    public int hashCode() {
        return Objects.hash(rid);
    }

    public void setCate(int cate) {
        this.cate = cate;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCustomTag(TagBean customTag) {
        this.customTag = customTag;
    }

    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public void setOpened(int opened) {
        this.opened = opened;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerInfo(OwnerInfoBean ownerInfo) {
        this.ownerInfo = ownerInfo;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public void setRoomNum(long roomNum) {
        this.roomNum = roomNum;
    }

    public void setRoomTag(RoomSimpleInfo.RoomTag roomTag) {
        this.roomTag = roomTag;
    }

    public void setRoomTypeIndex(int roomTypeIndex) {
        this.roomTypeIndex = roomTypeIndex;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fixed at 1. RoomListAdapter.createItemViewHolder has no case for 1, so these entries get the
     * default item holder.
     */
    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public int getColumnCount() {
        return 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must match the Parcel constructor field for field, because a Parcel stores values by
     * position with no names. A new field has to go into the same slot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rid);
        dest.writeInt(this.cate);
        dest.writeString(this.tag);
        dest.writeString(this.cover);
        dest.writeString(this.colors);
        dest.writeString(this.title);
        dest.writeInt(this.lineNum);
        dest.writeLong(this.ownerId);
        dest.writeLong(this.roomNum);
        // writeParcelable also records each object's class so the reader can find its CREATOR, and
        // it writes a marker for null, so absent owner or tag blocks read back as null.
        dest.writeParcelable(this.ownerInfo, flags);
        dest.writeParcelable(this.customTag, flags);
        dest.writeParcelable(this.roomTag, flags);
        dest.writeString(this.rightTitle);
        dest.writeInt(this.roomTypeIndex);
        dest.writeInt(this.opened);
    }

    protected RoomListDataModel(Parcel in) {
        this.rid = in.readInt();
        this.cate = in.readInt();
        this.tag = in.readString();
        this.cover = in.readString();
        this.colors = in.readString();
        this.title = in.readString();
        this.lineNum = in.readInt();
        this.ownerId = in.readLong();
        this.roomNum = in.readLong();
        // Each nested read uses that class's own loader to resolve its CREATOR; the order must
        // mirror writeToParcel above.
        this.ownerInfo = in.readParcelable(OwnerInfoBean.class.getClassLoader());
        this.customTag = in.readParcelable(TagBean.class.getClassLoader());
        this.roomTag = in.readParcelable(RoomSimpleInfo.RoomTag.class.getClassLoader());
        this.rightTitle = in.readString();
        this.roomTypeIndex = in.readInt();
        this.opened = in.readInt();
    }

    /**
     * The platform calls this to rebuild entries from a parcel through the protected constructor.
     */
    public static final Creator<RoomListDataModel> CREATOR = new Creator<RoomListDataModel>() {
        @Override
        public RoomListDataModel createFromParcel(Parcel source) {
            return new RoomListDataModel(source);
        }

        @Override
        public RoomListDataModel[] newArray(int size) {
            return new RoomListDataModel[size];
        }
    };

    @Keep
    public static class OwnerInfoBean implements Parcelable {
        @SerializedName("user_id")
        private String userId;
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("avatar_url")
        private String avatarUrl;
        /**
         * medals and mall_head arrive as JSON text, not nested objects; medalList and mallHead
         * hold their parsed forms.
         */
        @SerializedName("medals")
        private String medalsString;
        @SerializedName("mall_head")
        private String mallHeadString;
        /**
         * Not renamed, so Gson fills it only from a key named mallHead; otherwise getMallHead
         * parses it from mallHeadString.
         */
        private TotalRankModel.MallHeadBean mallHead;
        private List<AchievementItemDataModel> medalList;
        private int gender;
        @SerializedName("is_new")
        private int isNew;

        public OwnerInfoBean() {
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getGender() {
            return gender;
        }

        public int getIsNew() {
            return isNew;
        }

        /**
         * Parses mallHeadString on the first call and caches the result. A null string makes Gson
         * return null, so the parse is retried on each call; malformed JSON is logged and null
         * returned.
         */
        public TotalRankModel.MallHeadBean getMallHead() {
            if (mallHead == null) {
                try {
                    Gson gson = new Gson();
                    mallHead = gson.fromJson(getMallHeadString(), TotalRankModel.MallHeadBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return mallHead;
        }

        public String getMallHeadString() {
            return mallHeadString;
        }

        /**
         * Parses medalsString as a JSON array into an ArrayList on the first call and caches it. A
         * null or empty string, or a parse failure, leaves the result null. For example, the
         * string [] yields an empty list, which is cached and returned from then on.
         */
        public List<AchievementItemDataModel> getMedalList() {
            if (medalList == null && !TextUtils.isEmpty(getMedalsString())) {
                try {
                    Gson gson = new Gson();
                    Type typeToken = new TypeToken<ArrayList<AchievementItemDataModel>>() {
                    }.getType();
                    medalList = gson.fromJson(getMedalsString(), typeToken);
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
            return nickName;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        /**
         * A value set here wins over mallHeadString, since getMallHead parses only while this
         * field is null; setMedalList works the same way for medals.
         */
        public void setMallHead(TotalRankModel.MallHeadBean mallHead) {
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

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
            dest.writeString(this.nickName);
            dest.writeString(this.avatarUrl);
            dest.writeInt(this.gender);
            dest.writeInt(this.isNew);
            dest.writeString(this.mallHeadString);
            dest.writeString(this.medalsString);
            dest.writeParcelable(this.mallHead, flags);
            // writeTypedList writes a marker for a null list, and createTypedArrayList reads that
            // marker back as null, so an unparsed medal list stays unparsed.
            dest.writeTypedList(this.medalList);
        }

        protected OwnerInfoBean(Parcel in) {
            this.userId = in.readString();
            this.nickName = in.readString();
            this.avatarUrl = in.readString();
            this.gender = in.readInt();
            this.isNew = in.readInt();
            this.mallHeadString = in.readString();
            this.medalsString = in.readString();
            this.mallHead = in.readParcelable(TotalRankModel.MallHeadBean.class.getClassLoader());
            // Needs AchievementItemDataModel.CREATOR to rebuild each medal entry written by
            // writeTypedList.
            this.medalList = in.createTypedArrayList(AchievementItemDataModel.CREATOR);
        }

        public static final Creator<OwnerInfoBean> CREATOR = new Creator<OwnerInfoBean>() {
            @Override
            public OwnerInfoBean createFromParcel(Parcel source) {
                return new OwnerInfoBean(source);
            }

            @Override
            public OwnerInfoBean[] newArray(int size) {
                return new OwnerInfoBean[size];
            }
        };
    }

    /**
     * 自定义房间标签
     */
    public static class TagBean implements Parcelable {

        public TagBean() {
        }

        /**
         * These fields are private with no accessors in this class, so they are set only by Gson
         * reflection or by the Parcel constructor.
         */
        private String name;
        private String color;
        private int cate;
        private String bg;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes name, color, cate and bg in the order the Parcel constructor below reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.color);
            dest.writeInt(this.cate);
            dest.writeString(this.bg);
        }

        protected TagBean(Parcel in) {
            this.name = in.readString();
            this.color = in.readString();
            this.cate = in.readInt();
            this.bg = in.readString();
        }

        public static final Creator<TagBean> CREATOR = new Creator<TagBean>() {
            @Override
            public TagBean createFromParcel(Parcel source) {
                return new TagBean(source);
            }

            @Override
            public TagBean[] newArray(int size) {
                return new TagBean[size];
            }
        };
    }



}

/*
 * Holds one feed post that Gson reads from JSON, using the SerializedName keys, and that moves
 * between Android components as a Parcelable. The Parcel constructor reads fields in exactly the
 * order writeToParcel writes them, so any new field must go in at the same position in both or
 * every later field shifts. Alongside the server fields, three extension fields (dataType and the
 * two response lists) let a list item carry recommended users or topics instead of a post. The
 * nested DiscoverContent is a separate plain holder with no parcel support.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.data.response.RoomRecUserListResponse;
import ltd.zucp.happy.data.response.Topic;

public class Moment implements Parcelable {

    /**
     * DEFAULT and TEXT share the value 0, so a check against either constant matches the same
     * moments.
     */
    public static final int MOMENT_TYPE_DEFAULT = 0;
    public static final int MOMENT_TYPE_TEXT = 0;
    public static final int MOMENT_TYPE_IMAGE = 1;
    public static final int MOMENT_TYPE_VIDEO = 2;
    public static final int MOMENT_TYPE_VOICE = 3;
    public static final int MOMENT_TYPE_REC_USER = 4;
    public static final int MOMENT_TYPE_TOPIC = 5;
    public static final int MOMENT_TYPE_COMMENT = 6;

    /**
     * Written and read as the first long in the parcel, before userId.
     */
    @SerializedName("trends_id")
    private long trendsId;
    @SerializedName("user_id")
    private long userId;
    private String content;
    @SerializedName("topics_id")
    private String topicsId;
    @SerializedName("resource_cover")
    private String resourceCover;
    @SerializedName("resource_time")
    private long resourceTime;
    /**
     * Kept as the raw JSON string; nothing in this class parses it into a number.
     */
    @SerializedName("w_h_ratio")
    private String ratio;
    /**
     * Has no SerializedName, so Gson matches it by the field name unless a naming policy is
     * configured.
     */
    private int type;
    @SerializedName("select_longitude")
    private String selectLongitude;
    @SerializedName("select_latitude")
    private String selectLatitude;
    private String location;
    private String longitude;
    private String latitude;
    @SerializedName("read_count")
    private int readCount;
    @SerializedName("comment_count")
    private int commentCount;
    @SerializedName("like_count")
    private int likeCount;
    @SerializedName("relay_count")
    private int relayCount;
    @SerializedName("created_at")
    private long createdAt;
    /**
     * Exposed through both getIslike and isLike, which return the same value.
     */
    @SerializedName("is_like")
    private boolean islike;

    @SerializedName("user_info")
    private MiniUser user;
    @SerializedName("topic_name")
    private List<String> topicName;
    @SerializedName("resource_url")
    private List<String> resourceUrl;
    @SerializedName("like_users")
    private List<MiniUser> likeUsers;
    /**
     * Only the value 1 counts as ok in isStateOk; 0 and any other code count as not ok.
     */
    @SerializedName("state")
    private int state;
    @SerializedName("topics")
    private List<TopicBean> topics;

    // begin以下字段为扩展字段，为了封装推荐用户和话题数据
    private int dataType;
    /**
     * Has no SerializedName; it is parceled with writeList, which writes each element with its
     * class. Elements must therefore be of a type Parcel.writeValue supports, or writing throws at
     * runtime.
     */
    private List<RoomRecUserListResponse.ListBean> recUserListResponse;
    /**
     * Parceled the same way as recUserListResponse, with Topic's class loader used when reading
     * back.
     */
    private List<Topic> topicListResponse;
    // end

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getDataType() {
        return dataType;
    }

    public boolean getIslike() {
        return islike;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public List<MiniUser> getLikeUsers() {
        return likeUsers;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRatio() {
        return ratio;
    }

    public int getReadCount() {
        return readCount;
    }

    public List<RoomRecUserListResponse.ListBean> getRecUserListResponse() {
        return recUserListResponse;
    }

    public int getRelayCount() {
        return relayCount;
    }

    public String getResourceCover() {
        return resourceCover;
    }

    public long getResourceTime() {
        return resourceTime;
    }

    public List<String> getResourceUrl() {
        return resourceUrl;
    }

    public String getSelectLatitude() {
        return selectLatitude;
    }

    public String getSelectLongitude() {
        return selectLongitude;
    }

    public int getState() {
        return state;
    }

    public List<Topic> getTopicListResponse() {
        return topicListResponse;
    }

    public List<String> getTopicName() {
        return topicName;
    }

    public List<TopicBean> getTopics() {
        return topics;
    }

    public String getTopicsId() {
        return topicsId;
    }

    public long getTrendsId() {
        return trendsId;
    }

    public int getType() {
        return type;
    }

    public MiniUser getUser() {
        return user;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Same result as getIslike; both read islike.
     */
    public boolean isLike() {
        return islike;
    }

    /**
     * Strict equality with 1, so a moment whose state was never set (0) reports false.
     */
    public boolean isStateOk() {
        return state == 1;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setIslike(boolean islike) {
        this.islike = islike;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikeUsers(List<MiniUser> likeUsers) {
        this.likeUsers = likeUsers;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    public void setRecUserListResponse(List<RoomRecUserListResponse.ListBean> recUserListResponse) {
        this.recUserListResponse = recUserListResponse;
    }

    public void setRelayCount(int relayCount) {
        this.relayCount = relayCount;
    }

    public void setResourceCover(String resourceCover) {
        this.resourceCover = resourceCover;
    }

    public void setResourceTime(long resourceTime) {
        this.resourceTime = resourceTime;
    }

    public void setResourceUrl(List<String> resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public void setSelectLatitude(String selectLatitude) {
        this.selectLatitude = selectLatitude;
    }

    public void setSelectLongitude(String selectLongitude) {
        this.selectLongitude = selectLongitude;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTopicListResponse(List<Topic> topicListResponse) {
        this.topicListResponse = topicListResponse;
    }

    public void setTopicName(List<String> topicName) {
        this.topicName = topicName;
    }

    public void setTopics(List<TopicBean> topics) {
        this.topics = topics;
    }

    public void setTopicsId(String topicsId) {
        this.topicsId = topicsId;
    }

    public void setTrendsId(long trendsId) {
        this.trendsId = trendsId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(MiniUser user) {
        this.user = user;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Standalone holder with no SerializedName keys and no Parcelable support. Nothing in Moment
     * reads or writes it.
     */
    public static class DiscoverContent {
        private int width;
        private String ratio;
        private String data;
        private String coverString;
        private int position;
        private int type;

        public String getCoverString() {
            return coverString;
        }

        public String getData() {
            return data;
        }

        public int getPosition() {
            return position;
        }

        public String getRatio() {
            return ratio;
        }

        public int getType() {
            return type;
        }

        public int getWidth() {
            return width;
        }

        public void setCoverString(String coverString) {
            this.coverString = coverString;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWidth(int width) {
            this.width = width;
        }

    }

    /**
     * Omits state, topics, dataType and both extension lists, so two moments differing only in
     * those print the same.
     */
    @Override
    public String toString() {
        return "Moment{" +
                "trendsId=" + trendsId +
                ", userId=" + userId +
                ", content='" + content + '\'' +
                ", topicsId='" + topicsId + '\'' +
                ", resourceCover='" + resourceCover + '\'' +
                ", resourceTime=" + resourceTime +
                ", ratio='" + ratio + '\'' +
                ", type=" + type +
                ", selectLongitude='" + selectLongitude + '\'' +
                ", selectLatitude='" + selectLatitude + '\'' +
                ", location='" + location + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", readCount=" + readCount +
                ", commentCount=" + commentCount +
                ", likeCount=" + likeCount +
                ", relayCount=" + relayCount +
                ", createdAt=" + createdAt +
                ", islike=" + islike +
                ", user=" + user +
                ", topicName=" + topicName +
                ", resourceUrl=" + resourceUrl +
                ", likeUsers=" + likeUsers +
                '}';
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this
     * explicit no-arg one is the only way to build an empty Moment.
     */
    public Moment() {

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fixed write order shared with the Parcel constructor: trendsId, userId, then the strings and
     * counts, then user, lists, state, topics, the two extension lists and finally dataType. Null
     * strings and null typed or string lists are written with a null marker, so they come back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.trendsId);
        dest.writeLong(this.userId);
        dest.writeString(this.content);
        dest.writeString(this.topicsId);
        dest.writeString(this.resourceCover);
        dest.writeLong(this.resourceTime);
        dest.writeString(this.ratio);
        dest.writeInt(this.type);
        dest.writeString(this.selectLongitude);
        dest.writeString(this.selectLatitude);
        dest.writeString(this.location);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeInt(this.readCount);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.likeCount);
        dest.writeInt(this.relayCount);
        dest.writeLong(this.createdAt);
        // A boolean is stored as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.islike ? (byte) 1 : (byte) 0);
        // writeParcelable also writes MiniUser's class name, which is why the reader must pass
        // MiniUser's class loader.
        dest.writeParcelable(this.user, flags);
        dest.writeStringList(this.topicName);
        dest.writeStringList(this.resourceUrl);
        dest.writeTypedList(this.likeUsers);
        dest.writeInt(this.state);
        dest.writeTypedList(this.topics);
        // A null list here is written as a marker, and the constructor reads it into a fresh empty
        // list, so null comes back as an empty list, not null.
        dest.writeList(this.recUserListResponse);
        dest.writeList(this.topicListResponse);
        // Written last, so it must stay the last value read in the constructor.
        dest.writeInt(dataType);
    }

    /**
     * Mirrors writeToParcel step by step. Reading even one field out of order makes every later
     * read pick up the wrong bytes.
     */
    protected Moment(Parcel in) {
        this.trendsId = in.readLong();
        this.userId = in.readLong();
        this.content = in.readString();
        this.topicsId = in.readString();
        this.resourceCover = in.readString();
        this.resourceTime = in.readLong();
        this.ratio = in.readString();
        this.type = in.readInt();
        this.selectLongitude = in.readString();
        this.selectLatitude = in.readString();
        this.location = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.readCount = in.readInt();
        this.commentCount = in.readInt();
        this.likeCount = in.readInt();
        this.relayCount = in.readInt();
        this.createdAt = in.readLong();
        this.islike = in.readByte() != 0;
        // Needs MiniUser's loader to resolve the class name that writeParcelable stored.
        this.user = in.readParcelable(MiniUser.class.getClassLoader());
        this.topicName = in.createStringArrayList();
        this.resourceUrl = in.createStringArrayList();
        // writeTypedList stores no class names, so the creator given here must build the same type
        // that was written.
        this.likeUsers = in.createTypedArrayList(MiniUser.CREATOR);
        this.state = in.readInt();
        this.topics = in.createTypedArrayList(TopicBean.CREATOR);
        // readList appends into an existing list rather than returning one, so a fresh ArrayList
        // is made before each read.
        this.recUserListResponse = new ArrayList<>();
        in.readList(this.recUserListResponse, RoomRecUserListResponse.ListBean.class.getClassLoader());
        this.topicListResponse = new ArrayList<>();
        in.readList(this.topicListResponse, Topic.class.getClassLoader());
        this.dataType = in.readInt();
    }

    /**
     * Android finds this public static field by the name CREATOR to rebuild a Moment, or an array
     * of them, from a Parcel.
     */
    public static final Creator<Moment> CREATOR = new Creator<Moment>() {
        @Override
        public Moment createFromParcel(Parcel source) {
            return new Moment(source);
        }

        @Override
        public Moment[] newArray(int size) {
            return new Moment[size];
        }
    };
}

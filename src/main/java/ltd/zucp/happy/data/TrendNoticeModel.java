/*
 * Holds one interaction notice about a trend post. Gson fills it from JSON, and it moves between
 * Android components as a Parcelable. The nested Operator type carries the profile of the user who
 * acted. TrendChatConversation reads notice_type, the operator's nickname, operation_comment and
 * createdAtUnix to build its subtitle and sort time. Fields without SerializedName are matched by
 * Gson on their exact Java names, so renaming them breaks decoding.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrendNoticeModel implements Parcelable {
    @SerializedName("comment_id")
    private long commentId;
    @SerializedName("comment_type")
    private int commentType;
    private String content;
    /**
     * Seconds since the epoch; TrendChatConversation multiplies it by 1000 to get milliseconds.
     */
    @SerializedName("created_at_unix")
    private long createdAtUnix;
    /**
     * The is_delete, is_like and is_read flags have no SerializedName, so the JSON keys must match
     * these field names exactly. They are stored as raw ints without any conversion.
     */
    private int is_delete;
    private int is_like;
    private int is_read;
    /**
     * TrendChatConversation treats 3 or 4 as a like, 1 as a comment and any other value as a
     * reply.
     */
    private int notice_type;
    /**
     * Text that TrendChatConversation appends after the comment or reply wording; it is not added
     * for likes.
     */
    private String operation_comment;
    private long operator_id;
    private long parent_id;
    private long sid;
    private long trends_id;
    private long user_id;
    /**
     * Stays null when the JSON has no "operator" object. TrendChatConversation calls getNickName
     * on it without a null check.
     */
    private Operator operator;

    public long getCommentId() {
        return commentId;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getContent() {
        return content;
    }

    public long getCreatedAtUnix() {
        return createdAtUnix;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_read() {
        return is_read;
    }

    public int getNotice_type() {
        return notice_type;
    }

    public String getOperation_comment() {
        return operation_comment;
    }

    public Operator getOperator() {
        return operator;
    }

    public long getOperator_id() {
        return operator_id;
    }

    public long getParent_id() {
        return parent_id;
    }

    public long getSid() {
        return sid;
    }

    public long getTrends_id() {
        return trends_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAtUnix(long createdAtUnix) {
        this.createdAtUnix = createdAtUnix;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public void setNotice_type(int notice_type) {
        this.notice_type = notice_type;
    }

    public void setOperation_comment(String operation_comment) {
        this.operation_comment = operation_comment;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    public void setOperator_id(long operator_id) {
        this.operator_id = operator_id;
    }

    public void setParent_id(long parent_id) {
        this.parent_id = parent_id;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setTrends_id(long trends_id) {
        this.trends_id = trends_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeInt(this.commentType);
        dest.writeString(this.content);
        dest.writeLong(this.createdAtUnix);
        dest.writeInt(this.is_delete);
        dest.writeInt(this.is_like);
        dest.writeInt(this.is_read);
        dest.writeInt(this.notice_type);
        dest.writeString(this.operation_comment);
        dest.writeLong(this.operator_id);
        dest.writeLong(this.parent_id);
        dest.writeLong(this.sid);
        dest.writeLong(this.trends_id);
        dest.writeLong(this.user_id);
        // writeParcelable accepts a null operator and records the class name for non-null values,
        // so the reader can restore either case.
        dest.writeParcelable(this.operator, flags);
    }

    public TrendNoticeModel() {
    }

    /**
     * Mirrors writeToParcel field by field. The final readParcelable depends on every earlier read
     * having consumed exactly what was written.
     */
    protected TrendNoticeModel(Parcel in) {
        this.commentId = in.readLong();
        this.commentType = in.readInt();
        this.content = in.readString();
        this.createdAtUnix = in.readLong();
        this.is_delete = in.readInt();
        this.is_like = in.readInt();
        this.is_read = in.readInt();
        this.notice_type = in.readInt();
        this.operation_comment = in.readString();
        this.operator_id = in.readLong();
        this.parent_id = in.readLong();
        this.sid = in.readLong();
        this.trends_id = in.readLong();
        this.user_id = in.readLong();
        // The Operator class loader resolves the class name that writeParcelable stored.
        this.operator = in.readParcelable(Operator.class.getClassLoader());
    }

    /**
     * Parcelable factory that the Android framework requires to rebuild notices from a Parcel or
     * to create typed arrays.
     */
    public static final Creator<TrendNoticeModel> CREATOR = new Creator<TrendNoticeModel>() {
        @Override
        public TrendNoticeModel createFromParcel(Parcel source) {
            return new TrendNoticeModel(source);
        }

        @Override
        public TrendNoticeModel[] newArray(int size) {
            return new TrendNoticeModel[size];
        }
    };

    /**
     * Profile of the user who triggered the notice, with explicit JSON keys for all fields except
     * gender. gender stays a raw int here, unlike TotalRankModel, which maps its gender to
     * UserGender.
     */
    public static class Operator implements Parcelable {
        @SerializedName(value = "avatar_url")
        private String avatar_url;
        /**
         * Raw long taken from "birthday_unix"; this class does no date conversion.
         */
        @SerializedName(value = "birthday_unix")
        private long birthdayUnix;
        @SerializedName(value = "display_id")
        private long displayId;
        private int gender;
        @SerializedName(value = "nick_name")
        private String nickName;
        @SerializedName(value = "user_id")
        private long userId;

        public String getAvatar_url() {
            return avatar_url;
        }

        public long getBirthdayUnix() {
            return birthdayUnix;
        }

        public long getDisplayId() {
            return displayId;
        }

        public int getGender() {
            return gender;
        }

        public String getNickName() {
            return nickName;
        }

        public long getUserId() {
            return userId;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setBirthdayUnix(long birthdayUnix) {
            this.birthdayUnix = birthdayUnix;
        }

        public void setDisplayId(long displayId) {
            this.displayId = displayId;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatar_url);
            dest.writeLong(this.birthdayUnix);
            dest.writeLong(this.displayId);
            dest.writeInt(this.gender);
            dest.writeString(this.nickName);
            dest.writeLong(this.userId);
        }

        public Operator() {
        }

        /**
         * Reads back in writeToParcel's order; a mismatch would shift every later value.
         */
        protected Operator(Parcel in) {
            this.avatar_url = in.readString();
            this.birthdayUnix = in.readLong();
            this.displayId = in.readLong();
            this.gender = in.readInt();
            this.nickName = in.readString();
            this.userId = in.readLong();
        }

        /**
         * Factory used by readParcelable in the outer class once the stored class name has been
         * resolved.
         */
        public static final Creator<Operator> CREATOR = new Creator<Operator>() {
            @Override
            public Operator createFromParcel(Parcel source) {
                return new Operator(source);
            }

            @Override
            public Operator[] newArray(int size) {
                return new Operator[size];
            }
        };
    }
}

/*
 * Gson-mapped model of a paged comment list: the outer object holds a long lastid and a list of
 * ListBean entries. Each entry carries its text, counts, coordinates and ids, plus two UserBean
 * records, user and acceptUser. Replies nest through replyList, which holds the same ListBean
 * type, so a reply tree of any depth parses into this one class. @SerializedName ties snake_case
 * JSON keys to camelCase fields, while fields without it, such as content and created_at, match
 * keys by their own names. The accessors only read and write fields and apply no checks.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentResponse {
    /**
     * Stored exactly as sent; this class neither derives it from list nor checks it against the
     * ids of the entries.
     */
    private long lastid;
    private List<ListBean> list;

    public long getLastid() {
        return lastid;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setLastid(long lastid) {
        this.lastid = lastid;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One comment entry; every field keeps its type default (0, false or null) when its key is
     * absent from the JSON.
     */
    public static class ListBean {
        @SerializedName("accept_user")
        private UserBean acceptUser;
        @SerializedName("comment_id")
        private long commentId;
        private String content;
        private long created_at;
        @SerializedName("is_like")
        private boolean isLike;
        /**
         * Latitude and longitude stay as strings; nothing here parses them into numbers or checks
         * their range.
         */
        private String latitude;
        @SerializedName("like_count")
        private int likeCount;
        private String longitude;
        @SerializedName("parent_id")
        private int parentId;
        @SerializedName("reply_count")
        private int replyCount;
        @SerializedName("reply_list")
        private List<ListBean> replyList;
        @SerializedName("to_user_id")
        private int toUserId;
        @SerializedName("trends_id")
        private long trendsId;
        private UserBean user;
        @SerializedName("user_id")
        private long userId;

        public UserBean getAcceptUser() {
            return acceptUser;
        }

        public long getCommentId() {
            return commentId;
        }

        public String getContent() {
            return content;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getLatitude() {
            return latitude;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getParentId() {
            return parentId;
        }

        public int getReplyCount() {
            return replyCount;
        }

        public List<ListBean> getReplyList() {
            return replyList;
        }

        public int getToUserId() {
            return toUserId;
        }

        public long getTrendsId() {
            return trendsId;
        }

        public UserBean getUser() {
            return user;
        }

        public long getUserId() {
            return userId;
        }

        /**
         * The getter is named isIsLike because the field is isLike, and callers depend on that
         * exact name.
         */
        public boolean isIsLike() {
            return isLike;
        }

        public void setAcceptUser(UserBean acceptUser) {
            this.acceptUser = acceptUser;
        }

        public void setCommentId(long commentId) {
            this.commentId = commentId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setIsLike(boolean isLike) {
            this.isLike = isLike;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setParentId(int parentId) {
            this.parentId = parentId;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setReplyList(List<ListBean> replyList) {
            this.replyList = replyList;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public void setTrendsId(long trendsId) {
            this.trendsId = trendsId;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * User record nested in each entry; its userId is separate from ListBean.userId, and
         * nothing here keeps the two equal.
         */
        public static class UserBean {
            @SerializedName("avatar_url")
            private String avatarUrl;
            @SerializedName("birthday_unix")
            private long birthdayUnix;
            @SerializedName("display_id")
            private int displayId;
            /**
             * Read from the key gender as a plain int; no set of allowed values is enforced.
             */
            private int gender;
            @SerializedName("nick_name")
            private String nickName;
            @SerializedName("user_id")
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public long getBirthdayUnix() {
                return birthdayUnix;
            }

            public int getDisplayId() {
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

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setBirthdayUnix(long birthdayUnix) {
                this.birthdayUnix = birthdayUnix;
            }

            public void setDisplayId(int displayId) {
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
        }
    }
}

/*
 * Describes the JSON for a list of group notices so that Gson can fill it. The outer object holds
 * one "list" array. Each NoticeList element carries the notice text, its group and author ids, and
 * two time values kept as the raw strings sent. It also carries an author object parsed into User.
 * UserInfoDTO maps the keys of a user object: avatar, ids, int flags and display strings. A key
 * absent from the JSON leaves its field at the default, which is null for objects and strings and
 * 0 for numbers.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupNoticeListModel {

    @SerializedName("list")
    private List<NoticeList> list;

    /**
     * Returns the list that Gson built, or null when the response had no "list" key. Callers get
     * the stored instance itself, so any change they make to it shows up here.
     */
    public List<NoticeList> getList() {
        return list;
    }

    public void setList(List<NoticeList> list) {
        this.list = list;
    }

    public static class NoticeList {
        @SerializedName("content")
        private String content;
        /**
         * created_at and publish_time_str stay as strings exactly as sent; nothing here parses
         * them into dates.
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * group_id and incr_id are read as int, so Gson rejects a number beyond int range and the
         * whole parse fails; user_id is read as long.
         */
        @SerializedName("group_id")
        private int groupId;
        @SerializedName("incr_id")
        private int incrId;
        @SerializedName("publish_time_str")
        private String publishTimeStr;
        @SerializedName("user_id")
        private long userId;
        /**
         * Gson fills this as a User object, or leaves it null when user_info is absent or JSON
         * null, so check it before reading from it.
         */
        @SerializedName("user_info")
        private User userInfo;

        public String getContent() {
            return content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getGroupId() {
            return groupId;
        }

        public int getIncrId() {
            return incrId;
        }

        public String getPublishTimeStr() {
            return publishTimeStr;
        }

        public long getUserId() {
            return userId;
        }

        public User getUserInfo() {
            return userInfo;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setIncrId(int incrId) {
            this.incrId = incrId;
        }

        public void setPublishTimeStr(String publishTimeStr) {
            this.publishTimeStr = publishTimeStr;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserInfo(User userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Maps the keys of one user object. Numeric flags such as is_certification, is_liang and
         * is_new are plain ints, so a missing key reads as 0, the same as an explicit 0.
         */
        public static class UserInfoDTO {
            @SerializedName("avatar_url")
            private String avatarUrl;
            @SerializedName("display_id")
            private int displayId;
            @SerializedName("gender")
            private int gender;
            /**
             * This is a boxed Boolean, unlike the int flags. It is null when has_phone is missing,
             * and unboxing that null into a boolean throws NullPointerException.
             */
            @SerializedName("has_phone")
            private Boolean hasPhone;
            @SerializedName("is_certification")
            private int isCertification;
            @SerializedName("is_liang")
            private int isLiang;
            @SerializedName("is_new")
            private int isNew;
            @SerializedName("mall_head")
            private String mallHead;
            @SerializedName("medals")
            private String medals;
            @SerializedName("nick_name")
            private String nickName;
            @SerializedName("official_auth")
            private String officialAuth;
            @SerializedName("user_id")
            private long userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getDisplayId() {
                return displayId;
            }

            public int getGender() {
                return gender;
            }

            public Boolean getHasPhone() {
                return hasPhone;
            }

            public int getIsCertification() {
                return isCertification;
            }

            public int getIsLiang() {
                return isLiang;
            }

            public int getIsNew() {
                return isNew;
            }

            public String getMallHead() {
                return mallHead;
            }

            public String getMedals() {
                return medals;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOfficialAuth() {
                return officialAuth;
            }

            public long getUserId() {
                return userId;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setDisplayId(int displayId) {
                this.displayId = displayId;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setHasPhone(Boolean hasPhone) {
                this.hasPhone = hasPhone;
            }

            public void setIsCertification(int isCertification) {
                this.isCertification = isCertification;
            }

            public void setIsLiang(int isLiang) {
                this.isLiang = isLiang;
            }

            public void setIsNew(int isNew) {
                this.isNew = isNew;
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

            public void setOfficialAuth(String officialAuth) {
                this.officialAuth = officialAuth;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }
}

/*
 * Models group chat user data. The top level holds only a list of UserFamilyWarpModel entries read
 * from the JSON key list. Two static nested classes describe a separate shape: UserGroupList
 * carries a category, a group id, a user id and a nested UserInfoData profile, and UserInfoData
 * carries the user's avatar, name, flags and ids. Every class is a plain holder whose accessors
 * read and write the fields directly, with no conversion.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.family.UserFamilyWarpModel;

public class GroupChatUserDataModel {
    /**
     * Parsed as UserFamilyWarpModel items, not as the UserGroupList type declared below.
     */
    @SerializedName("list")
    private List<UserFamilyWarpModel> list;

    public List<UserFamilyWarpModel> getList() {
        return list;
    }

    public void setList(List<UserFamilyWarpModel> list) {
        this.list = list;
    }

    /**
     * Static, so Gson can instantiate it without an outer GroupChatUserDataModel.
     */
    public static class UserGroupList {
        @SerializedName("cate")
        private int cate;
        /**
         * Held as an int, while the user id beside it is a long.
         */
        @SerializedName("group_id")
        private int groupId;
        @SerializedName("user_id")
        private long userId;
        /**
         * Parsed from the nested user_info object into UserInfoData.
         */
        @SerializedName("user_info")
        private UserInfoData userInfo;

        public int getCate() {
            return cate;
        }

        public int getGroupId() {
            return groupId;
        }

        public long getUserId() {
            return userId;
        }

        public UserInfoData getUserInfo() {
            return userInfo;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserInfo(UserInfoData userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * Static nested type for the user_info object; each field maps to the snake_case key in
         * its annotation.
         */
        public static class UserInfoData {
            @SerializedName("gender")
            private int gender;
            @SerializedName("mall_head")
            private String mallHead;
            @SerializedName("avatar_url")
            private String avatarUrl;
            @SerializedName("medals")
            private String medals;
            @SerializedName("nick_name")
            private String nickName;
            /**
             * Boxed Boolean rather than boolean, so it stays null when has_phone is absent instead
             * of defaulting to false.
             */
            @SerializedName("has_phone")
            private Boolean hasPhone;
            /**
             * is_liang, is_certification and is_new are kept as ints rather than booleans, so
             * callers compare the numbers themselves.
             */
            @SerializedName("is_liang")
            private int isLiang;
            @SerializedName("official_auth")
            private String officialAuth;
            /**
             * display_id is an int here, while user_id below is a long.
             */
            @SerializedName("display_id")
            private int displayId;
            @SerializedName("user_id")
            private long userId;
            @SerializedName("is_certification")
            private int isCertification;
            @SerializedName("is_new")
            private int isNew;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getDisplayId() {
                return displayId;
            }

            public int getGender() {
                return gender;
            }

            /**
             * May return null; a caller that unboxes it directly, for example in an if condition,
             * throws NullPointerException.
             */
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

            /**
             * Accepts null, which puts the field back into its unset state.
             */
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

            /**
             * Sets only this profile's id; the user id on the enclosing UserGroupList is a
             * separate field and is not kept in step.
             */
            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }
}

/*
 * Holds a Gson-parsed response made of a cp_item block, a relation_info block, two user blocks
 * keyed user_left and user_right, and a list_ring list, each mapped to its own nested static
 * class. Every field is bound to its JSON key by @SerializedName, so renaming a Java field is
 * harmless, but changing an annotation string means the key no longer matches and the field
 * silently keeps its default. Nested objects and the list stay null when their key is missing, and
 * numeric fields stay 0, so callers must null-check the block getters before reading through them.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoveProveModel {

    /**
     * Parsed from the "cp_item" object; null if the response omits that key.
     */
    @SerializedName("cp_item")
    private CpItemDTO cpItem;
    @SerializedName("relation_info")
    private RelationInfoDTO relationInfo;
    /**
     * user_right and user_left use two classes with the same seven fields and keys, so a change to
     * one user shape has to be repeated in the other.
     */
    @SerializedName("user_right")
    private UserRightDTO userRight;
    @SerializedName("user_left")
    private UserLeftDTO userLeft;
    /**
     * Elements keep the JSON array order; an absent key gives null, while an empty array gives an
     * empty list.
     */
    @SerializedName("list_ring")
    private List<ListRingDTO> listRing;

    public CpItemDTO getCpItem() {
        return cpItem;
    }

    public RelationInfoDTO getRelationInfo() {
        return relationInfo;
    }

    public UserRightDTO getUserRight() {
        return userRight;
    }

    public UserLeftDTO getUserLeft() {
        return userLeft;
    }

    public List<ListRingDTO> getListRing() {
        return listRing;
    }

    /**
     * Gson fills fields by reflection and does not call these setters, so they only matter for
     * code that builds or edits a model by hand; each stores the given reference as is.
     */
    public void setCpItem(CpItemDTO cpItem) {
        this.cpItem = cpItem;
    }

    public void setRelationInfo(RelationInfoDTO relationInfo) {
        this.relationInfo = relationInfo;
    }

    public void setUserRight(UserRightDTO userRight) {
        this.userRight = userRight;
    }

    public void setUserLeft(UserLeftDTO userLeft) {
        this.userLeft = userLeft;
    }

    public void setListRing(List<ListRingDTO> listRing) {
        this.listRing = listRing;
    }

    /**
     * Level data parsed from cp_item; its relation_score is read separately from the one in
     * RelationInfoDTO, and nothing here keeps the two equal.
     */
    public static class CpItemDTO {

        @SerializedName("relation_score")
        private int relationScore;
        @SerializedName("level_icon")
        private String levelIcon;
        @SerializedName("level_name")
        private String levelName;
        /**
         * level_id and item_type are plain ints, so a JSON number outside the int range makes Gson
         * fail the whole parse rather than truncate it.
         */
        @SerializedName("level_id")
        private int levelId;
        @SerializedName("item_type")
        private int itemType;

        public int getRelationScore() {
            return relationScore;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getLevelId() {
            return levelId;
        }

        public int getItemType() {
            return itemType;
        }

        public void setRelationScore(int relationScore) {
            this.relationScore = relationScore;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }

    /**
     * Relation block parsed from relation_info; all of its fields default to 0 when their keys are
     * absent.
     */
    public static class RelationInfoDTO {

        @SerializedName("relation_state")
        private int relationState;
        @SerializedName("relation_score")
        private int relationScore;
        /**
         * Both user ids are longs, unlike the int relation fields, so ids beyond the int range
         * parse intact.
         */
        @SerializedName("user_id_s")
        private long userIdS;
        @SerializedName("user_id_l")
        private long userIdL;
        /**
         * friend_hours is an int; a missing key reads back as 0, which getFriendHours cannot tell
         * apart from a real zero.
         */
        @SerializedName("friend_hours")
        private int friendHours;

        public int getRelationState() {
            return relationState;
        }

        public int getRelationScore() {
            return relationScore;
        }

        public long getUserIdS() {
            return userIdS;
        }

        public long getUserIdL() {
            return userIdL;
        }

        public int getFriendHours() {
            return friendHours;
        }

        public void setRelationState(int relationState) {
            this.relationState = relationState;
        }

        public void setRelationScore(int relationScore) {
            this.relationScore = relationScore;
        }

        public void setUserIdS(long userIdS) {
            this.userIdS = userIdS;
        }

        public void setUserIdL(long userIdL) {
            this.userIdL = userIdL;
        }

        public void setFriendHours(int friendHours) {
            this.friendHours = friendHours;
        }
    }

    /**
     * Block parsed from user_right; user_id is a long while display_id is an int, so the two ids
     * cannot be swapped without a conversion.
     */
    public static class UserRightDTO {

        @SerializedName("display_id")
        private int displayId;
        @SerializedName("user_id")
        private long userId;
        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("nick_name")
        private String nickName;
        /**
         * birthday_unix is held as an int, so only values within the int range parse.
         */
        @SerializedName("birthday_unix")
        private int birthdayUnix;
        @SerializedName("gender")
        private int gender;
        /**
         * distance is an int; an absent key reads back as 0.
         */
        @SerializedName("distance")
        private int distance;

        public int getDisplayId() {
            return displayId;
        }

        public long getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getBirthdayUnix() {
            return birthdayUnix;
        }

        public int getGender() {
            return gender;
        }

        public int getDistance() {
            return distance;
        }

        public void setDisplayId(int displayId) {
            this.displayId = displayId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setBirthdayUnix(int birthdayUnix) {
            this.birthdayUnix = birthdayUnix;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }

    /**
     * Same keys as UserRightDTO but a separate type, so a value of one cannot be assigned to a
     * field of the other.
     */
    public static class UserLeftDTO {

        @SerializedName("display_id")
        private int displayId;
        @SerializedName("user_id")
        private long userId;
        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("birthday_unix")
        private int birthdayUnix;
        @SerializedName("gender")
        private int gender;
        @SerializedName("distance")
        private int distance;

        public int getDisplayId() {
            return displayId;
        }

        public long getUserId() {
            return userId;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public int getBirthdayUnix() {
            return birthdayUnix;
        }

        public int getGender() {
            return gender;
        }

        public int getDistance() {
            return distance;
        }

        public void setDisplayId(int displayId) {
            this.displayId = displayId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setBirthdayUnix(int birthdayUnix) {
            this.birthdayUnix = birthdayUnix;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }
    }

    /**
     * One entry of list_ring; each entry carries its own user_id, independent of the two user
     * blocks.
     */
    public static class ListRingDTO {

        @SerializedName("item_type")
        private int itemType;
        @SerializedName("item_id")
        private int itemId;
        @SerializedName("item_name")
        private String itemName;
        @SerializedName("item_icon")
        private String itemIcon;
        /**
         * item_icon and item_gray_icon are two separate strings, and either may be null when its
         * key is absent.
         */
        @SerializedName("item_gray_icon")
        private String itemGrayIcon;
        @SerializedName("item_condition")
        private String itemCondition;
        /**
         * is_use is kept as a raw int with no boolean helper in this class, so callers compare the
         * number themselves.
         */
        @SerializedName("is_use")
        private int isUse;
        /**
         * item_sort is only stored; nothing here orders listRing by it, so the list keeps the
         * server order unless a caller sorts it.
         */
        @SerializedName("item_sort")
        private int itemSort;
        @SerializedName("user_id")
        private long userId;

        public int getItemType() {
            return itemType;
        }

        public int getItemId() {
            return itemId;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemIcon() {
            return itemIcon;
        }

        public String getItemGrayIcon() {
            return itemGrayIcon;
        }

        public String getItemCondition() {
            return itemCondition;
        }

        public int getIsUse() {
            return isUse;
        }

        public int getItemSort() {
            return itemSort;
        }

        public void setItemSort(int itemSort) {
            this.itemSort = itemSort;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public void setItemIcon(String itemIcon) {
            this.itemIcon = itemIcon;
        }

        public void setItemGrayIcon(String itemGrayIcon) {
            this.itemGrayIcon = itemGrayIcon;
        }

        public void setItemCondition(String itemCondition) {
            this.itemCondition = itemCondition;
        }

        public void setIsUse(int isUse) {
            this.isUse = isUse;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}

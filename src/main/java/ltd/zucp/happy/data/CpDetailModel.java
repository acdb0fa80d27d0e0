/*
 * Holds two User objects and a used-ring record as Gson-mapped beans. @SerializedName ties the
 * snake_case JSON keys left_user, right_user and used_ring, and the nested keys such as item_type
 * and level_id, to camel-case fields. Neither class validates or derives anything. Each getter
 * returns the stored value, which stays null or 0 when the JSON lacks that key.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class CpDetailModel {

    @SerializedName("left_user")
    private User leftUser;
    @SerializedName("right_user")
    private User rightUser;
    @SerializedName("used_ring")
    private UsedRingBean usedRing;

    public User getLeftUser() {
        return leftUser;
    }

    public User getRightUser() {
        return rightUser;
    }

    public UsedRingBean getUsedRing() {
        return usedRing;
    }

    public void setLeftUser(User leftUser) {
        this.leftUser = leftUser;
    }

    public void setRightUser(User rightUser) {
        this.rightUser = rightUser;
    }

    public void setUsedRing(UsedRingBean usedRing) {
        this.usedRing = usedRing;
    }

    /**
     * Static nested, so Gson can create it without an enclosing CpDetailModel. It carries the item
     * type, level id, level name, level icon and relation score, each exactly as read from JSON.
     */
    public static class UsedRingBean {
        @SerializedName("item_type")
        private int itemType;
        @SerializedName("level_id")
        private int levelId;
        @SerializedName("level_name")
        private String levelName;
        @SerializedName("level_icon")
        private String levelIcon;
        @SerializedName("relation_score")
        private int relationScore;

        public int getItemType() {
            return itemType;
        }

        public int getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLevelIcon() {
            return levelIcon;
        }

        public int getRelationScore() {
            return relationScore;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setLevelId(int levelId) {
            this.levelId = levelId;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLevelIcon(String levelIcon) {
            this.levelIcon = levelIcon;
        }

        public void setRelationScore(int relationScore) {
            this.relationScore = relationScore;
        }
    }
}

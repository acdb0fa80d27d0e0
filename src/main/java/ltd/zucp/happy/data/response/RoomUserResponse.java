/*
 * Holds the reply for a user's profile as seen from a room: the user, their medals, their gifts
 * and a detail block of counters, flags and paired relations. None of the fields has
 * @SerializedName, so each JSON key must match the field name exactly, underscores included. The
 * detail block reuses one small level type for three different relations.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserMedalMedal;
import ltd.zucp.happy.mine.userdetail.GiftInfoModel;

public class RoomUserResponse {

    /**
     * Counters and relation flags; null when the reply omits "detail".
     */
    private DetailBean detail;
    private User user;
    /**
     * Read from the key "medals_info"; stays null when missing, not an empty list.
     */
    private List<UserMedalMedal> medals_info;
    private List<GiftInfoModel> gifts;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * The User object is filled by Gson through that type's own field mappings, not here.
     */
    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<UserMedalMedal> getMedals_info() {
        return medals_info;
    }

    public void setMedals_info(List<UserMedalMedal> medals_info) {
        this.medals_info = medals_info;
    }

    /**
     * Read from the key "gifts" into GiftInfoModel items; null when absent.
     */
    public List<GiftInfoModel> getGifts() {
        return gifts;
    }

    public void setGifts(List<GiftInfoModel> gifts) {
        this.gifts = gifts;
    }

    /**
     * Counters are ints and default to 0 when a key is missing. The booleans default to false, so
     * an absent is_follow, is_friend or is_black reads as false.
     */
    public static class DetailBean {

        /**
         * rid is a long and cate an int, each read from the key of the same name.
         */
        private long rid;
        private int cate;
        private int browse_count;
        private int visitor_count;
        /**
         * The new_* counts are separate values from the reply, not derived here from visitor_count
         * or fans_count.
         */
        private int new_visitor_count;
        private int new_fans_count;
        private int fans_count;
        private int follow_count;
        private int friend_count;
        /**
         * Distance arrives as a float and is not converted or rounded here.
         */
        private float distance;
        private boolean is_follow;
        private boolean is_friend;
        private boolean is_black;
        private int receive_gift_count;
        private int dashang_count;
        /**
         * Each relation is a user plus a CpLevelBean: cp_user with cp_item, sidang_user with
         * sidang_level, and guimi_user with guimi_level. Any of them may be null when the reply
         * lacks that key.
         */
        private User cp_user;
        private CpLevelBean cp_item;
        private User sidang_user;
        private CpLevelBean sidang_level;
        /**
         * sidang_guimi_count is a plain count kept beside these pairs; it defaults to 0.
         */
        private int sidang_guimi_count;
        private User guimi_user;
        private CpLevelBean guimi_level;

        public long getRid() {
            return rid;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public int getCate() {
            return cate;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public int getBrowse_count() {
            return browse_count;
        }

        public void setBrowse_count(int browse_count) {
            this.browse_count = browse_count;
        }

        public int getVisitor_count() {
            return visitor_count;
        }

        public void setVisitor_count(int visitor_count) {
            this.visitor_count = visitor_count;
        }

        public int getNew_visitor_count() {
            return new_visitor_count;
        }

        public void setNew_visitor_count(int new_visitor_count) {
            this.new_visitor_count = new_visitor_count;
        }

        public int getNew_fans_count() {
            return new_fans_count;
        }

        public void setNew_fans_count(int new_fans_count) {
            this.new_fans_count = new_fans_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(int follow_count) {
            this.follow_count = follow_count;
        }

        public int getFriend_count() {
            return friend_count;
        }

        public void setFriend_count(int friend_count) {
            this.friend_count = friend_count;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        /**
         * Getters for the boolean fields keep the field name after "is", giving isIs_follow,
         * isIs_friend and isIs_black.
         */
        public boolean isIs_follow() {
            return is_follow;
        }

        public void setIs_follow(boolean is_follow) {
            this.is_follow = is_follow;
        }

        public boolean isIs_friend() {
            return is_friend;
        }

        public void setIs_friend(boolean is_friend) {
            this.is_friend = is_friend;
        }

        public boolean isIs_black() {
            return is_black;
        }

        public void setIs_black(boolean is_black) {
            this.is_black = is_black;
        }

        public int getReceive_gift_count() {
            return receive_gift_count;
        }

        public void setReceive_gift_count(int receive_gift_count) {
            this.receive_gift_count = receive_gift_count;
        }

        public int getDashang_count() {
            return dashang_count;
        }

        public void setDashang_count(int dashang_count) {
            this.dashang_count = dashang_count;
        }

        public User getCp_user() {
            return cp_user;
        }

        public void setCp_user(User cp_user) {
            this.cp_user = cp_user;
        }

        public CpLevelBean getCp_item() {
            return cp_item;
        }

        public void setCp_item(CpLevelBean cp_item) {
            this.cp_item = cp_item;
        }

        public User getSidang_user() {
            return sidang_user;
        }

        public void setSidang_user(User sidang_user) {
            this.sidang_user = sidang_user;
        }

        public CpLevelBean getSidang_level() {
            return sidang_level;
        }

        public void setSidang_level(CpLevelBean sidang_level) {
            this.sidang_level = sidang_level;
        }

        public int getSidang_guimi_count() {
            return sidang_guimi_count;
        }

        public void setSidang_guimi_count(int sidang_guimi_count) {
            this.sidang_guimi_count = sidang_guimi_count;
        }

        public User getGuimi_user() {
            return guimi_user;
        }

        public void setGuimi_user(User guimi_user) {
            this.guimi_user = guimi_user;
        }

        public CpLevelBean getGuimi_level() {
            return guimi_level;
        }

        public void setGuimi_level(CpLevelBean guimi_level) {
            this.guimi_level = guimi_level;
        }

        /**
         * One level record shared by the three relations. Numbers default to 0 and strings to null
         * when missing, so callers showing level_name or level_icon need a null check.
         */
        public static class CpLevelBean {
            /**
             * item_type : 0
             * level_id : 0
             * level_icon :
             * level_name :
             * relation_score : 0
             */

            private int item_type;
            private int level_id;
            private String level_icon;
            private String level_name;
            /**
             * relation_score is held as a long, so it can carry values beyond the int range of the
             * other fields.
             */
            private long relation_score;

            public int getItem_type() {
                return item_type;
            }

            public void setItem_type(int item_type) {
                this.item_type = item_type;
            }

            /**
             * level_id is a plain int; no lookup from id to name or icon happens here, since both
             * arrive in the reply.
             */
            public int getLevel_id() {
                return level_id;
            }

            public void setLevel_id(int level_id) {
                this.level_id = level_id;
            }

            public String getLevel_icon() {
                return level_icon;
            }

            public void setLevel_icon(String level_icon) {
                this.level_icon = level_icon;
            }

            public String getLevel_name() {
                return level_name;
            }

            public void setLevel_name(String level_name) {
                this.level_name = level_name;
            }

            public long getRelation_score() {
                return relation_score;
            }

            public void setRelation_score(long relation_score) {
                this.relation_score = relation_score;
            }
        }
    }


}

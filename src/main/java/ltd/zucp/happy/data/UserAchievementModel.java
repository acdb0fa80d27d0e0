/*
 * Groups a user's achievement medals into four categories. Each category has an info bean
 * describing one medal, and three of them also have a count. The nested beans share the same eight
 * fields (medal id, type, level, content, image, expiry, in-use flag and owner id) but are
 * distinct classes. The class only stores and returns values, and nothing here checks that the
 * counts and info beans agree.
 */
package ltd.zucp.happy.data;

public class UserAchievementModel {

    private CaifuInfoBean caifu_info;
    /**
     * Counts are independent ints with no tie to the matching info bean. A count of 0 does not
     * clear the bean, and the bean can be null whatever the count.
     */
    private int caiyi_count;
    /**
     * caiyi_info and huodong_info reuse MeiliInfoBean rather than types of their own, so all three
     * share its shape, and a change to MeiliInfoBean changes all three.
     */
    private MeiliInfoBean caiyi_info;
    private int huodong_count;
    private MeiliInfoBean huodong_info;
    private MeiliInfoBean meili_info;
    private int renzheng_count;
    private RenzhengInfoBean renzheng_info;

    public CaifuInfoBean getCaifu_info() {
        return caifu_info;
    }

    public void setCaifu_info(CaifuInfoBean caifu_info) {
        this.caifu_info = caifu_info;
    }

    public int getCaiyi_count() {
        return caiyi_count;
    }

    public void setCaiyi_count(int caiyi_count) {
        this.caiyi_count = caiyi_count;
    }

    public MeiliInfoBean getCaiyi_info() {
        return caiyi_info;
    }

    public void setCaiyi_info(MeiliInfoBean caiyi_info) {
        this.caiyi_info = caiyi_info;
    }

    public int getHuodong_count() {
        return huodong_count;
    }

    public void setHuodong_count(int huodong_count) {
        this.huodong_count = huodong_count;
    }

    public MeiliInfoBean getHuodong_info() {
        return huodong_info;
    }

    public void setHuodong_info(MeiliInfoBean huodong_info) {
        this.huodong_info = huodong_info;
    }

    public MeiliInfoBean getMeili_info() {
        return meili_info;
    }

    public void setMeili_info(MeiliInfoBean meili_info) {
        this.meili_info = meili_info;
    }

    public int getRenzheng_count() {
        return renzheng_count;
    }

    public void setRenzheng_count(int renzheng_count) {
        this.renzheng_count = renzheng_count;
    }

    public RenzhengInfoBean getRenzheng_info() {
        return renzheng_info;
    }

    public void setRenzheng_info(RenzhengInfoBean renzheng_info) {
        this.renzheng_info = renzheng_info;
    }

    /**
     * Medal details for caifu_info. exprie_time_unix is an int, unlike the long user_id, so it can
     * hold values only up to Integer.MAX_VALUE.
     */
    public static class CaifuInfoBean {

        private int exprie_time_unix;
        /**
         * A raw int flag with no boolean accessor, so callers must compare it themselves; the same
         * holds in the other two beans.
         */
        private int is_use;
        private String medal_content;
        private int medal_id;
        private String medal_img;
        private int medal_level;
        private int medal_type;
        private long user_id;

        public int getExprie_time_unix() {
            return exprie_time_unix;
        }

        public void setExprie_time_unix(int exprie_time_unix) {
            this.exprie_time_unix = exprie_time_unix;
        }

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public String getMedal_content() {
            return medal_content;
        }

        public void setMedal_content(String medal_content) {
            this.medal_content = medal_content;
        }

        public int getMedal_id() {
            return medal_id;
        }

        public void setMedal_id(int medal_id) {
            this.medal_id = medal_id;
        }

        public String getMedal_img() {
            return medal_img;
        }

        public void setMedal_img(String medal_img) {
            this.medal_img = medal_img;
        }

        public int getMedal_level() {
            return medal_level;
        }

        public void setMedal_level(int medal_level) {
            this.medal_level = medal_level;
        }

        public int getMedal_type() {
            return medal_type;
        }

        public void setMedal_type(int medal_type) {
            this.medal_type = medal_type;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * The medal shape used by meili_info, caiyi_info and huodong_info; its fields match
     * CaifuInfoBean one for one.
     */
    public static class MeiliInfoBean {

        private int exprie_time_unix;
        private int is_use;
        private String medal_content;
        private int medal_id;
        private String medal_img;
        private int medal_level;
        private int medal_type;
        private long user_id;

        public int getExprie_time_unix() {
            return exprie_time_unix;
        }

        public void setExprie_time_unix(int exprie_time_unix) {
            this.exprie_time_unix = exprie_time_unix;
        }

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public String getMedal_content() {
            return medal_content;
        }

        public void setMedal_content(String medal_content) {
            this.medal_content = medal_content;
        }

        public int getMedal_id() {
            return medal_id;
        }

        public void setMedal_id(int medal_id) {
            this.medal_id = medal_id;
        }

        public String getMedal_img() {
            return medal_img;
        }

        public void setMedal_img(String medal_img) {
            this.medal_img = medal_img;
        }

        public int getMedal_level() {
            return medal_level;
        }

        public void setMedal_level(int medal_level) {
            this.medal_level = medal_level;
        }

        public int getMedal_type() {
            return medal_type;
        }

        public void setMedal_type(int medal_type) {
            this.medal_type = medal_type;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Medal details for renzheng_info. It has the same fields as the other two beans but is a
     * separate type, so values can move between them only by copying field by field.
     */
    public static class RenzhengInfoBean {

        private int exprie_time_unix;
        private int is_use;
        private String medal_content;
        private int medal_id;
        private String medal_img;
        private int medal_level;
        private int medal_type;
        private long user_id;

        public int getExprie_time_unix() {
            return exprie_time_unix;
        }

        public void setExprie_time_unix(int exprie_time_unix) {
            this.exprie_time_unix = exprie_time_unix;
        }

        public int getIs_use() {
            return is_use;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public String getMedal_content() {
            return medal_content;
        }

        public void setMedal_content(String medal_content) {
            this.medal_content = medal_content;
        }

        public int getMedal_id() {
            return medal_id;
        }

        public void setMedal_id(int medal_id) {
            this.medal_id = medal_id;
        }

        public String getMedal_img() {
            return medal_img;
        }

        public void setMedal_img(String medal_img) {
            this.medal_img = medal_img;
        }

        public int getMedal_level() {
            return medal_level;
        }

        public void setMedal_level(int medal_level) {
            this.medal_level = medal_level;
        }

        public int getMedal_type() {
            return medal_type;
        }

        public void setMedal_type(int medal_type) {
            this.medal_type = medal_type;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }
}

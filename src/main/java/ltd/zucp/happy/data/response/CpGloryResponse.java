/*
 * Gson-mapped pair of CpItem lists, cp_list and item_list, whose field names equal their JSON keys
 * because nothing here carries @SerializedName.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

public class CpGloryResponse {

    private List<CpItem> cp_list;
    private List<CpItem> item_list;

    public List<CpItem> getCp_list() {
        return cp_list;
    }

    public List<CpItem> getItem_list() {
        return item_list;
    }

    public void setCp_list(List<CpItem> cp_list) {
        this.cp_list = cp_list;
    }

    public void setItem_list(List<CpItem> item_list) {
        this.item_list = item_list;
    }

    /**
     * One item entry; every field is named exactly as its JSON key, and the accessors keep the
     * underscores (getItem_id, getIs_use), so callers must use those names.
     */
    public static class CpItem {

        /**
         * An int rather than a boolean; this class does not limit it to 0 or 1.
         */
        private int is_use;
        private String item_condition;
        /**
         * Stored apart from item_icon as a second string; nothing here chooses which of the two
         * applies.
         */
        private String item_gray_icon;
        private String item_icon;
        private long item_id;
        private String item_name;
        /**
         * Stored only: neither list is sorted by it here, so entries keep the order of the JSON
         * array.
         */
        private int item_sort;
        private int item_type;
        private long user_id;

        public int getIs_use() {
            return is_use;
        }

        public String getItem_condition() {
            return item_condition;
        }

        public String getItem_gray_icon() {
            return item_gray_icon;
        }

        public String getItem_icon() {
            return item_icon;
        }

        public long getItem_id() {
            return item_id;
        }

        public String getItem_name() {
            return item_name;
        }

        public int getItem_sort() {
            return item_sort;
        }

        public int getItem_type() {
            return item_type;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setIs_use(int is_use) {
            this.is_use = is_use;
        }

        public void setItem_condition(String item_condition) {
            this.item_condition = item_condition;
        }

        public void setItem_gray_icon(String item_gray_icon) {
            this.item_gray_icon = item_gray_icon;
        }

        public void setItem_icon(String item_icon) {
            this.item_icon = item_icon;
        }

        public void setItem_id(long item_id) {
            this.item_id = item_id;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }

        public void setItem_sort(int item_sort) {
            this.item_sort = item_sort;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }
}

/*
 * Wraps a list of guard price options. Gson fills each PriceItem from its keys: duration_day,
 * guard_type and incr_id through annotations, name and price through their field names. The list
 * has no default value, so it is null when "list" is missing.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuardPriceResponse {

    private List<PriceItem> list;

    public List<PriceItem> getList() {
        return list;
    }

    public void setList(List<PriceItem> list) {
        this.list = list;
    }

    /**
     * One price option. The guard_type and incr_id keys match those in GuardInfoResponse.ListBean,
     * but nothing here links the two classes.
     */
    public static class PriceItem {
        /**
         * 时长 天
         */
        @SerializedName("duration_day")
        private int durationDay;
        /**
         * 守护类型
         */
        @SerializedName("guard_type")
        private int guardType;
        /**
         * 记录id
         */
        @SerializedName("incr_id")
        private long incrId;
        /**
         * 名称
         */
        private String name;
        /**
         * 价格
         */
        private int price;

        public int getDurationDay() {
            return durationDay;
        }

        public int getGuardType() {
            return guardType;
        }

        public long getIncrId() {
            return incrId;
        }

        public String getName() {
            return name;
        }

        /**
         * Returns the int exactly as parsed; no currency or unit conversion happens here.
         */
        public int getPrice() {
            return price;
        }

        public void setDurationDay(int durationDay) {
            this.durationDay = durationDay;
        }

        public void setGuardType(int guardType) {
            this.guardType = guardType;
        }

        public void setIncrId(long incrId) {
            this.incrId = incrId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }
    }
}

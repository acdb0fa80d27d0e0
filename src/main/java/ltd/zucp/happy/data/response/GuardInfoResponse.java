/*
 * Carries a list of guard records. Gson fills list from the "list" key and each ListBean from its
 * annotated snake_case keys. The classes only hold values, and every getter and setter passes its
 * field through unchanged.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GuardInfoResponse {

    /**
     * Has no default value, so it stays null when the reply lacks "list".
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One guard record. The JSON key expire_time is stored in the field expireTmp, so the code and
     * the JSON use different names for the same value; getExpireTmp and setExpireTmp follow the
     * field name.
     */
    public static class ListBean {
        /**
         * 过期时间
         */
        @SerializedName("expire_time")
        private long expireTmp;
        /**
         * 守护类型
         */
        @SerializedName("guard_type")
        private int guardType;
        /**
         * 守护记录id
         */
        @SerializedName("incr_id")
        private long incrId;
        /**
         * Stored as sent. Nothing in this class derives it from expireTmp, so the two values are
         * only as consistent as the JSON that carries them.
         */
        @SerializedName("remain_day")
        private int remainDay;
        private int status;
        /**
         * Held as a long, like userId and incrId.
         */
        @SerializedName("to_uid")
        private long toUid;
        /**
         * 守护用户id
         */
        @SerializedName("user_id")
        private long userId;

        public long getExpireTmp() {
            return expireTmp;
        }

        public int getGuardType() {
            return guardType;
        }

        public long getIncrId() {
            return incrId;
        }

        public int getRemainDay() {
            return remainDay;
        }

        public int getStatus() {
            return status;
        }

        public long getToUid() {
            return toUid;
        }

        public long getUserId() {
            return userId;
        }

        public void setExpireTmp(long expireTmp) {
            this.expireTmp = expireTmp;
        }

        public void setGuardType(int guardType) {
            this.guardType = guardType;
        }

        public void setIncrId(long incrId) {
            this.incrId = incrId;
        }

        public void setRemainDay(int remainDay) {
            this.remainDay = remainDay;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToUid(long toUid) {
            this.toUid = toUid;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }
}

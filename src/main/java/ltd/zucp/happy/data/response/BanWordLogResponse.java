/*
 * Holds a list of log entries parsed by Gson, each carrying ids, type codes and time strings. The
 * camelCase fields are bound to snake_case keys through SerializedName, while cate, date, rid,
 * time and uid keep their field names as keys. The entry exposes oUid through two getter and
 * setter pairs that differ only in the capital letter.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BanWordLogResponse {

    /**
     * Stays null when the JSON has no "list" key.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        @SerializedName("ban_word_type")
        private int banWordType;

        @SerializedName("black_type")
        private int blackType;

        private int cate;
        /**
         * createdAt, date and time are all kept as raw strings, so any parsing or formatting of
         * them is left to the caller.
         */
        @SerializedName("created_at")
        private String createdAt;
        private String date;
        /**
         * incrId is a long read from "incr_id"; nothing here orders entries by it.
         */
        @SerializedName("incr_id")
        private long incrId;
        @SerializedName("nick_name")
        private String nickName;
        /**
         * getOUid/setOUid and getoUid/setoUid all read or write this one field, so a value set
         * through either pair is seen by both getters.
         */
        @SerializedName("o_uid")
        private long oUid;
        @SerializedName("operate_name")
        private String operateName;
        private long rid;
        private String time;
        private long uid;

        public int getBanWordType() {
            return banWordType;
        }

        public int getBlackType() {
            return blackType;
        }

        public int getCate() {
            return cate;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDate() {
            return date;
        }

        public long getIncrId() {
            return incrId;
        }

        public String getNickName() {
            return nickName;
        }

        public long getOUid() {
            return oUid;
        }

        public String getOperateName() {
            return operateName;
        }

        public long getRid() {
            return rid;
        }

        public String getTime() {
            return time;
        }

        public long getUid() {
            return uid;
        }

        public long getoUid() {
            return oUid;
        }

        public void setBanWordType(int banWordType) {
            this.banWordType = banWordType;
        }

        public void setBlackType(int blackType) {
            this.blackType = blackType;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setIncrId(long incrId) {
            this.incrId = incrId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOUid(long oUid) {
            this.oUid = oUid;
        }

        public void setOperateName(String operateName) {
            this.operateName = operateName;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setoUid(long oUid) {
            this.oUid = oUid;
        }
    }
}

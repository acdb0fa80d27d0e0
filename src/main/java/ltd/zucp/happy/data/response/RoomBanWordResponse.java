/*
 * Holds a list of room ban entries. Each entry has the same fields as a room admin entry except
 * that it has no role and adds a creation time string. The JSON keys map through @SerializedName,
 * and rid uses its field name. The list is null when the key is absent.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomBanWordResponse {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {

        @SerializedName("avatar_url")
        private String avatarUrl;
        /**
         * The creation time is kept as the raw string from "created_at" and is not parsed.
         */
        @SerializedName("created_at")
        private String createdAt;
        @SerializedName("incr_id")
        private long   incrId;
        @SerializedName("nick_name")
        private String nickName;
        /**
         * The operator id "o_uid" is exposed through both getoUid and getOUid, and both pairs
         * change the same field.
         */
        @SerializedName("o_uid")
        private long   oUid;
        @SerializedName("operate_name")
        private String operateName;
        private long rid;
        /**
         * As with the admin entries, the user id is read from "user_id" into uid.
         */
        @SerializedName("user_id")
        private long   uid;

        public String getAvatarUrl() { return avatarUrl; }

        public String getCreatedAt() { return createdAt; }

        public long getIncrId() { return incrId; }

        public String getNickName() { return nickName; }

        public long getoUid() { return oUid; }

        public long getOUid() { return oUid; }

        public String getOperateName() { return operateName; }

        public long getRid() { return rid; }

        public long getUid() { return uid; }

        public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }

        public void setCreatedAt(String createdAt) { this.createdAt = createdAt; }

        public void setIncrId(long incrId) { this.incrId = incrId; }

        public void setNickName(String nickName) { this.nickName = nickName; }

        public void setoUid(long oUid) { this.oUid = oUid; }

        public void setOUid(long oUid) { this.oUid = oUid; }

        public void setOperateName(String operateName) { this.operateName = operateName; }

        public void setRid(long rid) { this.rid = rid; }

        public void setUid(long uid) { this.uid = uid; }

    }

}

/*
 * Holds a guild notice reply: a read flag and one notice with its guild id, id, text, author,
 * author profile and time strings. No field has @SerializedName, so the JSON keys match the field
 * names.
 */
package ltd.zucp.happy.data.response;

import ltd.zucp.happy.data.User;

public class UnionNoticeResponse {

    private NoticeInfoBean notice_info;
    /**
     * A missing is_read key leaves this false.
     */
    private boolean is_read;

    public NoticeInfoBean getNotice_info() {
        return this.notice_info;
    }

    /**
     * The boolean getter keeps the field name after "is", giving isIs_read.
     */
    public boolean isIs_read() {
        return this.is_read;
    }

    public void setNotice_info(NoticeInfoBean notice_info) {
        this.notice_info = notice_info;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    /**
     * Notice body: fid and incr_id are ints and user_id is a long, each defaulting to 0 when
     * absent.
     */
    public static class NoticeInfoBean {

        /**
         * 公会id
         */
        private int fid;
        /**
         * 自增id
         */
        private int incr_id;
        /**
         * 公告内容
         */
        private String content;
        /**
         * 用户id
         */
        private long user_id;
        /**
         * 发布时间
         */
        private String publish_time_str;
        /**
         * updated_at, created_at and publish_time_str are separate raw strings; none of them is
         * parsed here.
         */
        private String updated_at;
        private String created_at;
        /**
         * 用户信息
         */
        private User user_info;

        public int getFid() {
            return this.fid;
        }

        public int getIncr_id() {
            return this.incr_id;
        }

        public String getContent() {
            return this.content;
        }

        public long getUser_id() {
            return this.user_id;
        }

        public String getPublish_time_str() {
            return this.publish_time_str;
        }

        public String getUpdated_at() {
            return this.updated_at;
        }

        public String getCreated_at() {
            return this.created_at;
        }

        /**
         * Filled into the shared User type; null when the reply has no user_info object.
         */
        public User getUser_info() {
            return this.user_info;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public void setIncr_id(int incr_id) {
            this.incr_id = incr_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setPublish_time_str(String publish_time_str) {
            this.publish_time_str = publish_time_str;
        }

        public void setUpdated_at(String updated_at) {
            this.updated_at = updated_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setUser_info(User user_info) {
            this.user_info = user_info;
        }
    }
}

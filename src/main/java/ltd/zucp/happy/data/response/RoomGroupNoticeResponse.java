/*
 * Holds a group notice reply: a read flag, the notice itself and the room it belongs to. Gson
 * fills each of these under the snake_case key given in @SerializedName. The nested notice carries
 * its text, group, id, send time and sender.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.User;
import ltd.zucp.happy.findfriend.ExpandRoomModel;

public class RoomGroupNoticeResponse {
    /**
     * Gson maps the JSON key "is_read" to this field; a missing key leaves it false, so an absent
     * flag reads as unread.
     */
    @SerializedName("is_read")
    private boolean isRead;
    @SerializedName("notice_info")
    private NoticeBean noticeInfo;
    @SerializedName("room_info")
    private ExpandRoomModel roomInfo;

    public NoticeBean getNoticeInfo() {
        return noticeInfo;
    }

    public ExpandRoomModel getRoomInfo() {
        return roomInfo;
    }

    /**
     * Follows the boolean-getter pattern, so the accessor is isRead() and the setter is setRead(),
     * not isIsRead.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setNoticeInfo(NoticeBean noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public void setRoomInfo(ExpandRoomModel roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Notice body. Several field names differ from their JSON keys: noticeId comes from "incr_id",
     * sendTime from "publish_time_str" and sendUserId from "user_id". Renaming a field keeps
     * parsing intact, but changing an annotation changes what is read.
     */
    public static class NoticeBean {
        /**
         * 公告内容
         */
        private String content;
        /**
         * 群组id
         */
        @SerializedName("group_id")
        private long groupId;
        /**
         * 公告id
         */
        @SerializedName("incr_id")
        private int noticeId;
        /**
         * 公告发送时间
         */
        @SerializedName("publish_time_str")
        private String sendTime;
        /**
         * 公告发送者id
         */
        @SerializedName("user_id")
        private long sendUserId;
        /**
         * 公告用户信息
         */
        @SerializedName("user_info")
        private User userInfo;

        public String getContent() {
            return content;
        }

        public long getGroupId() {
            return groupId;
        }

        public int getNoticeId() {
            return noticeId;
        }

        /**
         * Returns the time as the server's preformatted string; nothing here parses it.
         */
        public String getSendTime() {
            return sendTime;
        }

        public long getSendUserId() {
            return sendUserId;
        }

        public User getUserInfo() {
            return userInfo;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGroupId(long groupId) {
            this.groupId = groupId;
        }

        public void setNoticeId(int noticeId) {
            this.noticeId = noticeId;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public void setSendUserId(long sendUserId) {
            this.sendUserId = sendUserId;
        }

        public void setUserInfo(User userInfo) {
            this.userInfo = userInfo;
        }
    }
}

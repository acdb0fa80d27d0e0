/*
 * Holds the decoded form of a room gift list reply: an outer object whose only field is a list of
 * gift records. Each record gives a gift's name, count, icon, price and lifetime, plus the user
 * who sent it and the user who received it. Gson fills the fields through the @SerializedName
 * keys, mapping snake_case JSON names onto camelCase fields. The getters and setters only read or
 * replace those fields, with no checks.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomGiftListResponse {

    /**
     * 礼物列表
     */
    private List<ListBean> list;

    /**
     * Returns the list as Gson left it, which is null when the reply has no "list" key, so callers
     * should check before iterating.
     */
    public List<ListBean> getList() {
        return this.list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One gift record. Numeric fields missing from the JSON stay at zero, and object or string
     * fields stay null.
     */
    public static class ListBean {
        /**
         * 礼物箱标识
         */
        @SerializedName("box_name")
        private String boxName;
        /**
         * 创建时间
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * 消息来源用户
         */
        @SerializedName("from_user_info")
        private FromUserInfoBean fromUserInfo;
        /**
         * 礼物数量
         */
        @SerializedName("gift_count")
        private int giftCount;
        /**
         * 礼物 icon
         */
        @SerializedName("gift_icon")
        private String giftIcon;
        /**
         * 礼物 id
         */
        @SerializedName("gift_id")
        private long giftId;
        /**
         * 礼物名称
         */
        @SerializedName("gift_name")
        private String giftName;
        /**
         * 礼物价格
         */
        @SerializedName("gift_price")
        private int giftPrice;
        /**
         * 礼物时效
         */
        @SerializedName("how_long")
        private String howLong;
        /**
         * 房间id
         */
        private long rid;
        private long sid;
        /**
         * 消息接受用户
         */
        @SerializedName("to_user_info")
        private ToUserInfoBean toUserInfo;

        public String getBoxName() {
            return this.boxName;
        }

        /**
         * createdAt and howLong keep the raw strings from the reply; no date or duration parsing
         * happens here.
         */
        public String getCreatedAt() {
            return this.createdAt;
        }

        public FromUserInfoBean getFromUserInfo() {
            return this.fromUserInfo;
        }

        /**
         * Count and price are kept as separate ints, and this class computes no total from them.
         */
        public int getGiftCount() {
            return this.giftCount;
        }

        public String getGiftIcon() {
            return this.giftIcon;
        }

        public long getGiftId() {
            return this.giftId;
        }

        public String getGiftName() {
            return this.giftName;
        }

        public int getGiftPrice() {
            return this.giftPrice;
        }

        public String getHowLong() {
            return this.howLong;
        }

        /**
         * The room id is read from the key "rid" because the field carries no annotation.
         */
        public long getRid() {
            return this.rid;
        }

        public long getSid() {
            return this.sid;
        }

        public ToUserInfoBean getToUserInfo() {
            return this.toUserInfo;
        }

        public void setBoxName(String boxName) {
            this.boxName = boxName;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setFromUserInfo(FromUserInfoBean fromUserInfo) {
            this.fromUserInfo = fromUserInfo;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public void setGiftIcon(String giftIcon) {
            this.giftIcon = giftIcon;
        }

        public void setGiftId(long giftId) {
            this.giftId = giftId;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public void setGiftPrice(int giftPrice) {
            this.giftPrice = giftPrice;
        }

        public void setHowLong(String howLong) {
            this.howLong = howLong;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public void setToUserInfo(ToUserInfoBean toUserInfo) {
            this.toUserInfo = toUserInfo;
        }

        /**
         * Sender of the gift, read from the "from_user_info" object, whose three keys are
         * avatar_url, nick_name and user_id.
         */
        public static class FromUserInfoBean {
            /**
             * 头像
             */
            @SerializedName("avatar_url")
            private String avatarUrl;
            /**
             * 昵称
             */
            @SerializedName("nick_name")
            private String nickName;
            /**
             * user_id is a JSON number read into a long; it defaults to 0 when absent.
             */
            @SerializedName("user_id")
            private long userId;

            public String getAvatarUrl() {
                return this.avatarUrl;
            }

            public String getNickName() {
                return this.nickName;
            }

            public long getUserId() {
                return this.userId;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }

        /**
         * Receiver of the gift. It has the same three keys as FromUserInfoBean but is a separate
         * type, so one cannot be assigned where the other is expected.
         */
        public static class ToUserInfoBean {
            /**
             * 头像
             */
            @SerializedName("avatar_url")
            private String avatarUrl;
            /**
             * 昵称
             */
            @SerializedName("nick_name")
            private String nickName;
            /**
             * Same mapping as the sender's user_id: an absent key leaves 0.
             */
            @SerializedName("user_id")
            private long userId;

            public String getAvatarUrl() {
                return this.avatarUrl;
            }

            public String getNickName() {
                return this.nickName;
            }

            public long getUserId() {
                return this.userId;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }
        }
    }
}

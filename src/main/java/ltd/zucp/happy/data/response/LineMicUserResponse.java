/*
 * Parses a list of room mic users. Gson fills most UserBean fields from annotated snake_case keys,
 * and role, score, gender and medals from their field names. mall_head and medals are kept as raw
 * JSON strings. Their getters parse them again on each call through GsonUtils.INSTANCE, so the
 * setters take a string while the getters return parsed objects. The list has no default value and
 * is null when "list" is absent.
 */
package ltd.zucp.happy.data.response;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.data.UserMedalMedal;
import ltd.zucp.happy.utils.GsonUtils;

public class LineMicUserResponse {

    /**
     * Has no default value, so it is null when the reply has no "list" key.
     */
    private List<UserBean> list;

    public List<UserBean> getList() {
        return list;
    }

    public void setList(List<UserBean> list) {
        this.list = list;
    }

    /**
     * One user entry. Numeric flags such as ban_msg, is_ban_mic and is_mic are kept as raw ints,
     * and nothing here converts them to booleans.
     */
    public static class UserBean {
        /**
         * User avatar url
         */
        @SerializedName("avatar_url")
        private String avatarUrl;
        /**
         * 是否禁言
         */
        @SerializedName("ban_msg")
        private int banMsg;
        /**
         * 守护过期时间
         */
        @SerializedName("expire_time")
        private long expireTmp;
        /**
         * User gender
         */
        private int gender;
        /**
         * 房间守护类型
         */
        @SerializedName("guard_type")
        private int guardType;
        /**
         * 是否禁麦
         */
        @SerializedName("is_ban_mic")
        private int isBanMic;
        /**
         * Not annotated with a description like its neighbours, but mapped in the same way from
         * "is_black".
         */
        @SerializedName("is_black")
        private int isBlack;
        /**
         * 是否上麦
         */
        @SerializedName("is_mic")
        private int isMic;
        /**
         * 是否新人
         */
        @SerializedName("is_new")
        private int isNew;

        /**
         * Read from "is_on" as an int and passed through unchanged.
         */
        @SerializedName("is_on")
        private int isOn;

        /**
         * 装扮头像
         */
        @SerializedName("mall_head")
        private String mallHead;

        /**
         * User medals
         */
        private String medals;
        /**
         * 麦上位置
         */
        @SerializedName("mic_pos")
        private int micPos;
        /**
         * User nickname
         */
        @SerializedName("nick_name")
        private String nickName;
        /**
         * No annotation, so Gson matches the key "role" by the field name.
         */
        private int role;
        /**
         * 守护房间用户id
         */
        @SerializedName("apply_id")
        private long roomGuardId;
        /**
         * No annotation, so Gson matches the key "score" by the field name.
         */
        private int score;
        /**
         * User用户id
         */
        @SerializedName("user_id")
        private long userId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getBanMsg() {
            return banMsg;
        }

        public long getExpireTmp() {
            return expireTmp;
        }

        public int getGender() {
            return gender;
        }

        public int getGuardType() {
            return guardType;
        }

        public int getIsBanMic() {
            return isBanMic;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public int getIsMic() {
            return isMic;
        }

        public int getIsNew() {
            return isNew;
        }

        public int getIsOn() {
            return isOn;
        }

        /**
         * Parses the stored string each time, with no caching. TextUtils.isEmpty is true for both
         * null and "", so either one returns null without calling GsonUtils. For example, a stored
         * {"img":"a.png"} goes to GsonUtils.INSTANCE.fromJson with MallHeadBean.class, and the
         * result is returned.
         */
        public MallHeadBean getMallHead() {
            if (TextUtils.isEmpty(mallHead)) {
                return null;
            } else {
                return GsonUtils.INSTANCE.fromJson(mallHead, MallHeadBean.class);
            }
        }

        /**
         * Like getMallHead, it returns null when medals is null or empty. Otherwise it hands the
         * string to GsonUtils.INSTANCE.fromJsonList with UserMedalMedal.class on every call, so
         * each call returns a newly parsed list, and changes to one returned list do not reach the
         * stored string.
         */
        public List<UserMedalMedal> getMedals() {
            if (TextUtils.isEmpty(medals)) {
                return null;
            } else {
                return GsonUtils.INSTANCE.fromJsonList(medals, UserMedalMedal.class);
            }
        }

        public int getMicPos() {
            return micPos;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRole() {
            return role;
        }

        public long getRoomGuardId() {
            return roomGuardId;
        }

        public int getScore() {
            return score;
        }

        public long getUserId() {
            return userId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBanMsg(int banMsg) {
            this.banMsg = banMsg;
        }

        public void setExpireTmp(long expireTmp) {
            this.expireTmp = expireTmp;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setGuardType(int guardType) {
            this.guardType = guardType;
        }

        public void setIsBanMic(int isBanMic) {
            this.isBanMic = isBanMic;
        }

        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
        }

        public void setIsMic(int isMic) {
            this.isMic = isMic;
        }

        public void setIsNew(int isNew) {
            this.isNew = isNew;
        }

        public void setIsOn(int isOn) {
            this.isOn = isOn;
        }

        /**
         * Takes the raw JSON text, not a MallHeadBean; getMallHead parses it later.
         */
        public void setMallHead(String mallHead) {
            this.mallHead = mallHead;
        }

        /**
         * Takes the raw JSON text of the medals; getMedals parses it on each read.
         */
        public void setMedals(String medals) {
            this.medals = medals;
        }

        public void setMicPos(int micPos) {
            this.micPos = micPos;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setRoomGuardId(long roomGuardId) {
            this.roomGuardId = roomGuardId;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        /**
         * {
         * "img": "string"
         * }
         */

        public static class MallHeadBean {
            /**
             * Filled from the "img" key when getMallHead parses the mall_head string.
             */
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}

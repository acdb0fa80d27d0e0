/*
 * Models a page of audio entries parsed by Gson. The top-level object holds a few counters, an id
 * and a list of ListBean entries. Each ListBean mixes server values with bgResourceId,
 * itemViewType and isPlay, which have setters so callers can change them per item after parsing.
 * RoomBean extends ListBean with room fields, but the list is declared as ListBean. Parsing alone
 * therefore yields plain ListBean items, and a RoomBean only reaches the list when it is added
 * through setList or through the list that getList returns.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AudioListResponse {

    /**
     * audioId and leftCount are bound to snake_case keys, while maxCount and readCount have no
     * annotation, so Gson matches the keys "maxCount" and "readCount" exactly as spelled.
     */
    @SerializedName("audio_id")
    private long audioId;
    @SerializedName("left_count")
    private int leftCount;
    /**
     * Stays null when the JSON has no "list" key, because Gson leaves absent fields at their Java
     * default and there is no initializer here.
     */
    private List<ListBean> list;
    private int maxCount;
    private int readCount;

    public long getAudioId() {
        return audioId;
    }

    public int getLeftCount() {
        return leftCount;
    }

    /**
     * Returns the stored list itself rather than a copy, so any change a caller makes to it shows
     * up in this object.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setAudioId(long audioId) {
        this.audioId = audioId;
    }

    public void setLeftCount(int leftCount) {
        this.leftCount = leftCount;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }

    /**
     * One audio entry. None of its fields is annotated, so each JSON key must equal the field name
     * exactly, for example "audio_id", "nick_name" or "tone_color".
     */
    public static class ListBean {

        private int audio_code;
        private int audio_confidence;
        private long audio_id;
        private String audio_msg;
        private String audio_name;
        private String audio_tone_text;
        private String audio_top;
        private String audio_url;
        private String avatar_url;
        /**
         * bgResourceId and itemViewType are ordinary fields like the rest: Gson fills them if the
         * JSON carries keys with those names, and otherwise they stay 0.
         */
        private int bgResourceId;
        /**
         * birthday_unix is a long, so values beyond the int range are kept intact.
         */
        private long birthday_unix;
        private int cate;
        private String code_url;
        private String constellation;
        /**
         * distance is a double, so fractional values from the JSON are kept rather than truncated.
         */
        private double distance;
        private int gender;
        private int itemViewType;
        private String nick_name;
        /**
         * rid, sid and user_id are all longs, independent of each other; none is derived from
         * another here.
         */
        private long rid;
        private String riskLevel;
        private long sid;
        private String tone_color;
        private long user_id;
        /**
         * The accessors for this flag are isPlay() and setPlay(), but the field itself is named
         * isPlay, so a JSON key filling it must be "isPlay". Without such a key it starts false.
         */
        private boolean isPlay;

        public int getAudio_code() {
            return audio_code;
        }

        public int getAudio_confidence() {
            return audio_confidence;
        }

        public long getAudio_id() {
            return audio_id;
        }

        public String getAudio_msg() {
            return audio_msg;
        }

        public String getAudio_name() {
            return audio_name;
        }

        public String getAudio_tone_text() {
            return audio_tone_text;
        }

        public String getAudio_top() {
            return audio_top;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public String getAvatar_url() {
            return avatar_url;
        }

        public int getBgResourceId() {
            return bgResourceId;
        }

        public long getBirthday_unix() {
            return birthday_unix;
        }

        public int getCate() {
            return cate;
        }

        public String getCode_url() {
            return code_url;
        }

        public String getConstellation() {
            return constellation;
        }

        public double getDistance() {
            return distance;
        }

        public int getGender() {
            return gender;
        }

        public int getItemViewType() {
            return itemViewType;
        }

        public String getNick_name() {
            return nick_name;
        }

        public long getRid() {
            return rid;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public long getSid() {
            return sid;
        }

        public String getTone_color() {
            return tone_color;
        }

        public long getUser_id() {
            return user_id;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public void setAudio_code(int audio_code) {
            this.audio_code = audio_code;
        }

        public void setAudio_confidence(int audio_confidence) {
            this.audio_confidence = audio_confidence;
        }

        public void setAudio_id(long audio_id) {
            this.audio_id = audio_id;
        }

        public void setAudio_msg(String audio_msg) {
            this.audio_msg = audio_msg;
        }

        public void setAudio_name(String audio_name) {
            this.audio_name = audio_name;
        }

        public void setAudio_tone_text(String audio_tone_text) {
            this.audio_tone_text = audio_tone_text;
        }

        public void setAudio_top(String audio_top) {
            this.audio_top = audio_top;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public void setBgResourceId(int bgResourceId) {
            this.bgResourceId = bgResourceId;
        }

        public void setBirthday_unix(long birthday_unix) {
            this.birthday_unix = birthday_unix;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public void setCode_url(String code_url) {
            this.code_url = code_url;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setItemViewType(int itemViewType) {
            this.itemViewType = itemViewType;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setSid(long sid) {
            this.sid = sid;
        }

        public void setTone_color(String tone_color) {
            this.tone_color = tone_color;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Adds cover, name, roomId, roomNum and tag to the inherited entry fields. Gson fills
     * inherited fields too, so one JSON object can populate both levels, and the new keys must
     * match these field names since none is annotated.
     */
    public static class RoomBean extends ListBean{
        private String cover;
        private String name;
        private long roomId;
        private long roomNum;
        private String tag;


        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public long getRoomId() {
            return roomId;
        }

        public long getRoomNum() {
            return roomNum;
        }

        public String getTag() {
            return tag;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setRoomNum(long roomNum) {
            this.roomNum = roomNum;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}

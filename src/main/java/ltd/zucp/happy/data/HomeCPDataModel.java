/*
 * Describes the JSON of one home-screen response so that Gson can fill it. The top level holds
 * counters and scores as ints plus three nested parts: an audio block whose list holds VoiceList
 * items, a banner list, and a cycle list. Each cycle item carries a left and a right user object.
 * Every mapped field takes its key from @SerializedName, and a key missing from the JSON leaves an
 * int at 0 and a list or object at null. Only VoiceList adds state of its own, the isPlay flag,
 * which no annotation ties to a response key.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeCPDataModel {
    /**
     * Null when audio_appreciate is absent or JSON null, so call getList on it only after
     * checking.
     */
    @SerializedName("audio_appreciate")
    private AudioAppreciateDTO audioAppreciate;
    /**
     * Null rather than empty when banner_list is absent, so iterate it only after a null check;
     * the same holds for cycle_list.
     */
    @SerializedName("banner_list")
    private List<BannerList> bannerList;
    @SerializedName("cycle_list")
    private List<CycleList> cycleList;
    /**
     * The counts below are ints. An absent key gives 0, which cannot be told apart from a real 0,
     * and a number beyond int range makes Gson fail the whole parse.
     */
    @SerializedName("daily_effect_count")
    private int dailyEffectCount;
    @SerializedName("daily_liked_count")
    private int dailyLikedCount;
    /**
     * The field and its accessors keep the underscore of the key, so the accessors are
     * getFire_score and setFire_score.
     */
    @SerializedName("fire_score")
    private int fire_score;
    @SerializedName("new_can_friend_luck")
    private int newCanFriendLuck;
    /**
     * Holds whatever int the server sends for relation_card_unix; nothing here converts it to a
     * date.
     */
    @SerializedName("relation_card_unix")
    private int relationCardUnix;

    public AudioAppreciateDTO getAudioAppreciate() {
        return audioAppreciate;
    }

    /**
     * Returns the stored list instance, not a copy.
     */
    public List<BannerList> getBannerList() {
        return bannerList;
    }

    public List<CycleList> getCycleList() {
        return cycleList;
    }

    public int getDailyEffectCount() {
        return dailyEffectCount;
    }

    public int getDailyLikedCount() {
        return dailyLikedCount;
    }

    public int getFire_score() {
        return fire_score;
    }

    public int getNewCanFriendLuck() {
        return newCanFriendLuck;
    }

    public int getRelationCardUnix() {
        return relationCardUnix;
    }

    /**
     * Setters store the given reference as is; null is accepted, and the matching getter then
     * returns null.
     */
    public void setAudioAppreciate(AudioAppreciateDTO audioAppreciate) {
        this.audioAppreciate = audioAppreciate;
    }

    public void setBannerList(List<BannerList> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCycleList(List<CycleList> cycleList) {
        this.cycleList = cycleList;
    }

    public void setDailyEffectCount(int dailyEffectCount) {
        this.dailyEffectCount = dailyEffectCount;
    }

    public void setDailyLikedCount(int dailyLikedCount) {
        this.dailyLikedCount = dailyLikedCount;
    }

    public void setFire_score(int fire_score) {
        this.fire_score = fire_score;
    }

    public void setNewCanFriendLuck(int newCanFriendLuck) {
        this.newCanFriendLuck = newCanFriendLuck;
    }

    public void setRelationCardUnix(int relationCardUnix) {
        this.relationCardUnix = relationCardUnix;
    }

    /**
     * The audio block, with audio_id and audio_top beside a list of VoiceList entries. audio_top
     * appears both here and on each entry, and the two are read independently.
     */
    public static class AudioAppreciateDTO {
        @SerializedName("audio_id")
        private int audioId;
        @SerializedName("audio_top")
        private String audioTop;
        /**
         * Null when the block has no list key; Gson does not put an empty list in its place.
         */
        @SerializedName("list")
        private List<VoiceList> list;

        public int getAudioId() {
            return audioId;
        }

        public String getAudioTop() {
            return audioTop;
        }

        public List<VoiceList> getList() {
            return list;
        }

        public void setAudioId(int audioId) {
            this.audioId = audioId;
        }

        public void setAudioTop(String audioTop) {
            this.audioTop = audioTop;
        }

        public void setList(List<VoiceList> list) {
            this.list = list;
        }
    }

    /**
     * One voice entry with its audio fields, the speaker's profile fields and the ids rid and sid.
     * Beyond the mapped keys it carries isPlay, a flag the app sets and reads on its own.
     */
    public static class VoiceList {
        @SerializedName("audio_confidence")
        private int audioConfidence;
        /**
         * audio_duration and the other numbers here are ints, so an absent key reads as 0; this
         * class fixes no unit for them.
         */
        @SerializedName("audio_duration")
        private int audioDuration;
        @SerializedName("audio_id")
        private int audioId;
        @SerializedName("audio_msg")
        private String audioMsg;
        @SerializedName("audio_tone_text")
        private String audioToneText;
        @SerializedName("audio_top")
        private String audioTop;
        @SerializedName("audio_url")
        private String audioUrl;
        @SerializedName("avatar_url")
        private String avatarUrl;
        /**
         * birthday_unix and distance are ints; when the key is absent they read as 0, which
         * callers cannot tell apart from a real zero.
         */
        @SerializedName("birthday_unix")
        private int birthdayUnix;
        /**
         * cate, gender and the other int codes are stored as sent, and this class gives them no
         * meaning.
         */
        @SerializedName("cate")
        private int cate;
        @SerializedName("code_url")
        private String codeUrl;
        @SerializedName("constellation")
        private String constellation;
        @SerializedName("distance")
        private int distance;
        @SerializedName("gender")
        private int gender;
        @SerializedName("like_count")
        private int likeCount;
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("rid")
        private int rid;
        @SerializedName("sid")
        private int sid;
        @SerializedName("tag")
        private String tag;
        @SerializedName("tone_color")
        private String toneColor;
        /**
         * user_id is a long here, while the cycle users hold their user_id as a String, so the
         * same key maps to different Java types across these classes.
         */
        @SerializedName("user_id")
        private long userId;
        /**
         * Not annotated, so it is local state. It starts false, changes only through setPlay, and
         * Gson maps it only when the JSON has a key matching the field name.
         */
        private boolean isPlay;

        public int getAudioConfidence() {
            return audioConfidence;
        }

        public int getAudioDuration() {
            return audioDuration;
        }

        public int getAudioId() {
            return audioId;
        }

        public String getAudioMsg() {
            return audioMsg;
        }

        public String getAudioToneText() {
            return audioToneText;
        }

        public String getAudioTop() {
            return audioTop;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getBirthdayUnix() {
            return birthdayUnix;
        }

        public int getCate() {
            return cate;
        }

        public String getCodeUrl() {
            return codeUrl;
        }

        public String getConstellation() {
            return constellation;
        }

        public int getDistance() {
            return distance;
        }

        public int getGender() {
            return gender;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public String getNickName() {
            return nickName;
        }

        public int getRid() {
            return rid;
        }

        public int getSid() {
            return sid;
        }

        public String getTag() {
            return tag;
        }

        public String getToneColor() {
            return toneColor;
        }

        public long getUserId() {
            return userId;
        }

        /**
         * The boolean getter is named isPlay to match the field, and the setter is setPlay, so the
         * pair reads as a property named play.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setAudioConfidence(int audioConfidence) {
            this.audioConfidence = audioConfidence;
        }

        public void setAudioDuration(int audioDuration) {
            this.audioDuration = audioDuration;
        }

        public void setAudioId(int audioId) {
            this.audioId = audioId;
        }

        public void setAudioMsg(String audioMsg) {
            this.audioMsg = audioMsg;
        }

        public void setAudioToneText(String audioToneText) {
            this.audioToneText = audioToneText;
        }

        public void setAudioTop(String audioTop) {
            this.audioTop = audioTop;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setBirthdayUnix(int birthdayUnix) {
            this.birthdayUnix = birthdayUnix;
        }

        public void setCate(int cate) {
            this.cate = cate;
        }

        public void setCodeUrl(String codeUrl) {
            this.codeUrl = codeUrl;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        /**
         * This is the only writer of isPlay. Parsing a new response builds new objects, so a flag
         * set here does not carry over to a freshly parsed entry.
         */
        public void setPlay(boolean play) {
            isPlay = play;
        }

        public void setRid(int rid) {
            this.rid = rid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setToneColor(String toneColor) {
            this.toneColor = toneColor;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }


    /**
     * One banner, with sort, start_time_stamp and end_time_stamp read as ints. This class neither
     * orders banners nor checks the time window, and leaves both to whoever displays them.
     */
    public static class BannerList {
        @SerializedName("banner_img")
        private String bannerImg;
        @SerializedName("banner_type")
        private int bannerType;
        /**
         * command_url is kept as a raw string; nothing here parses or checks it.
         */
        @SerializedName("command_url")
        private String commandUrl;
        @SerializedName("end_time_stamp")
        private int endTimeStamp;
        @SerializedName("notice")
        private String notice;
        /**
         * sid appears on banners, cycle items and voice entries, and each reads it as an int.
         */
        @SerializedName("sid")
        private int sid;
        @SerializedName("sort")
        private int sort;
        @SerializedName("start_time_stamp")
        private int startTimeStamp;
        @SerializedName("title")
        private String title;
        /**
         * update_at is a string, unlike the int time stamps above.
         */
        @SerializedName("update_at")
        private String updateAt;

        public String getBannerImg() {
            return bannerImg;
        }

        public int getBannerType() {
            return bannerType;
        }

        public String getCommandUrl() {
            return commandUrl;
        }

        public int getEndTimeStamp() {
            return endTimeStamp;
        }

        public String getNotice() {
            return notice;
        }

        public int getSid() {
            return sid;
        }

        public int getSort() {
            return sort;
        }

        public int getStartTimeStamp() {
            return startTimeStamp;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateAt() {
            return updateAt;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public void setBannerType(int bannerType) {
            this.bannerType = bannerType;
        }

        public void setCommandUrl(String commandUrl) {
            this.commandUrl = commandUrl;
        }

        public void setEndTimeStamp(int endTimeStamp) {
            this.endTimeStamp = endTimeStamp;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStartTimeStamp(int startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateAt(String updateAt) {
            this.updateAt = updateAt;
        }
    }


    /**
     * One cycle item pairing two users. The pair appears twice: as the ids user_id_left and
     * user_id_right, read as long, and as the nested user_l and user_r objects, whose own user_id
     * is a String, so comparing the two needs a conversion.
     */
    public static class CycleList {
        @SerializedName("cycle_text")
        private String cycleText;
        @SerializedName("cycle_type")
        private int cycleType;
        @SerializedName("sid")
        private int sid;
        @SerializedName("user_id_left")
        private long userIdLeft;
        @SerializedName("user_id_right")
        private long userIdRight;
        /**
         * The field shares its name with its nested type; Java resolves user_l as the type in
         * declarations and as this field in expressions.
         */
        @SerializedName("user_l")
        private user_l user_l;
        @SerializedName("user_r")
        private user_r user_r;

        public String getCycleText() {
            return cycleText;
        }

        public int getCycleType() {
            return cycleType;
        }

        public int getSid() {
            return sid;
        }

        public long getUserIdLeft() {
            return userIdLeft;
        }

        public long getUserIdRight() {
            return userIdRight;
        }

        public user_l getUser_l() {
            return user_l;
        }

        /**
         * Spelled getuser_r with a lowercase u, unlike getUser_l, and setuser_r is spelled the
         * same way; callers must use these exact names.
         */
        public user_r getuser_r() {
            return user_r;
        }

        public void setCycleText(String cycleText) {
            this.cycleText = cycleText;
        }

        public void setCycleType(int cycleType) {
            this.cycleType = cycleType;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setUserIdLeft(long userIdLeft) {
            this.userIdLeft = userIdLeft;
        }

        public void setUserIdRight(long userIdRight) {
            this.userIdRight = userIdRight;
        }

        public void setUser_l(user_l user_l) {
            this.user_l = user_l;
        }

        public void setuser_r(user_r user_r) {
            this.user_r = user_r;
        }

        /**
         * Left user of the pair. user_l and user_r declare the same keys and types, so a change to
         * one mapping has to be made in both to keep them alike.
         */
        public static class user_l {
            @SerializedName("avatar_url")
            private String avatarUrl;
            @SerializedName("display_id")
            private int displayId;
            @SerializedName("gender")
            private int gender;
            @SerializedName("nick_name")
            private String nickName;
            @SerializedName("official_auth")
            private String officialAuth;
            /**
             * user_id is a String here, so Gson reads a quoted id and also accepts a JSON number,
             * keeping its digits as text.
             */
            @SerializedName("user_id")
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getDisplayId() {
                return displayId;
            }

            public int getGender() {
                return gender;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOfficialAuth() {
                return officialAuth;
            }

            /**
             * Returns the id as text. Comparing it with getUserIdLeft needs Long.parseLong, which
             * throws NumberFormatException when the text is null or not a number.
             */
            public String getUserId() {
                return userId;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setDisplayId(int displayId) {
                this.displayId = displayId;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOfficialAuth(String officialAuth) {
                this.officialAuth = officialAuth;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }

        /**
         * Right user of the pair, mapped key for key like user_l.
         */
        public static class user_r {
            @SerializedName("avatar_url")
            private String avatarUrl;
            @SerializedName("display_id")
            private int displayId;
            @SerializedName("gender")
            private int gender;
            @SerializedName("nick_name")
            private String nickName;
            @SerializedName("official_auth")
            private String officialAuth;
            /**
             * user_id is again a String, matching user_l.
             */
            @SerializedName("user_id")
            private String userId;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public int getDisplayId() {
                return displayId;
            }

            public int getGender() {
                return gender;
            }

            public String getNickName() {
                return nickName;
            }

            public String getOfficialAuth() {
                return officialAuth;
            }

            public String getUserId() {
                return userId;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setDisplayId(int displayId) {
                this.displayId = displayId;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setOfficialAuth(String officialAuth) {
                this.officialAuth = officialAuth;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }


}

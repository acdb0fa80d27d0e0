/*
 * Carries a list of liked audio entries. Gson fills each ListBean from keys equal to its
 * snake_case field names. The one camelCase field, isPlay, is matched to the key "isPlay" and
 * otherwise starts false. The list has no default value and is null when "list" is absent.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.data.User;

public class LikeListVolumeResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One audio entry. It pairs the nested user object with a separate user_id and like_user_id,
     * and nothing here makes them agree.
     */
    public static class ListBean {
        private int audio_duration;
        private long audio_id;
        private int audio_like;
        private String audio_top;
        private String audio_url;
        /**
         * A long, so the parsed value is not narrowed to int range.
         */
        private long created_at_unix;
        private long like_user_id;
        private User user;
        private long user_id;

        /**
         * No snake_case key feeds this field. Unless the JSON has "isPlay", it keeps its default
         * of false and changes only through setPlay.
         */
        private boolean isPlay;

        /**
         * Getter and setter are named isPlay and setPlay, not after the field's is prefix as in
         * the other getters.
         */
        public boolean isPlay() {
            return isPlay;
        }

        public void setPlay(boolean play) {
            isPlay = play;
        }

        public int getAudio_duration() {
            return audio_duration;
        }

        public long getAudio_id() {
            return audio_id;
        }

        public int getAudio_like() {
            return audio_like;
        }

        public String getAudio_top() {
            return audio_top;
        }

        public String getAudio_url() {
            return audio_url;
        }

        public long getCreated_at_unix() {
            return created_at_unix;
        }

        public long getLike_user_id() {
            return like_user_id;
        }

        public User getUser() {
            return user;
        }

        public long getUser_id() {
            return user_id;
        }

        public void setAudio_duration(int audio_duration) {
            this.audio_duration = audio_duration;
        }

        public void setAudio_id(long audio_id) {
            this.audio_id = audio_id;
        }

        public void setAudio_like(int audio_like) {
            this.audio_like = audio_like;
        }

        public void setAudio_top(String audio_top) {
            this.audio_top = audio_top;
        }

        public void setAudio_url(String audio_url) {
            this.audio_url = audio_url;
        }

        public void setCreated_at_unix(long created_at_unix) {
            this.created_at_unix = created_at_unix;
        }

        public void setLike_user_id(long like_user_id) {
            this.like_user_id = like_user_id;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }
    }
}

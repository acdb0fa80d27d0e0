/*
 * Decodes a peak_top_list response into PeakTopList rows, each with an avatar URL, a nickname, a
 * sid, two indexes and a peak_top_num. It uses the same key as RoomAnimalModel, but its nested
 * PeakTopList is a different class with different fields, so lists from the two responses are not
 * interchangeable. Neither type here is Parcelable.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomAnimalOnePeakTopModel {

    @SerializedName("peak_top_list")
    private List<PeakTopList> peakTopList;

    public List<PeakTopList> getPeakTopList() {
        return peakTopList;
    }

    public void setPeakTopList(List<PeakTopList> peakTopList) {
        this.peakTopList = peakTopList;
    }

    public static class PeakTopList {

        @SerializedName("avatar_url")
        private String avatarUrl;
        @SerializedName("nick_name")
        private String nickName;
        @SerializedName("peak_display_index")
        private int peakDisplayIndex;
        @SerializedName("peak_index")
        private int peakIndex;
        /**
         * Typed as String rather than a number, so the value is kept as text and any arithmetic
         * needs a parse first.
         */
        @SerializedName("peak_top_num")
        private String peakTopNum;
        @SerializedName("sid")
        private int sid;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getPeakDisplayIndex() {
            return peakDisplayIndex;
        }

        public void setPeakDisplayIndex(int peakDisplayIndex) {
            this.peakDisplayIndex = peakDisplayIndex;
        }

        public int getPeakIndex() {
            return peakIndex;
        }

        public void setPeakIndex(int peakIndex) {
            this.peakIndex = peakIndex;
        }

        public String getPeakTopNum() {
            return peakTopNum;
        }

        public void setPeakTopNum(String peakTopNum) {
            this.peakTopNum = peakTopNum;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

    }
}

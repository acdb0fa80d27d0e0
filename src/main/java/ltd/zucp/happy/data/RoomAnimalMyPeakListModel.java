/*
 * Maps a my_peak_list JSON response onto a list of MyPeakList entries, each pairing peak counters
 * and indexes with a nested GiftInfo. Unlike RoomAnimalModel, none of these types is Parcelable,
 * so they are plain holders filled through their @SerializedName keys or the setters.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomAnimalMyPeakListModel {

    /**
     * Null when the key is absent, since nothing initializes it; an empty JSON array gives an
     * empty list instead.
     */
    @SerializedName("my_peak_list")
    private List<MyPeakList> myPeakList;

    public List<MyPeakList> getMyPeakList() {
        return myPeakList;
    }

    public void setMyPeakList(List<MyPeakList> myPeakList) {
        this.myPeakList = myPeakList;
    }

    /**
     * Shares the sid, max_count, peak_id, peak_index, peak_display_index and gift_info keys with
     * RoomAnimalModel.PeakListBean. It carries peak_count and peak_user_id in place of cur_count,
     * self_count and curr_gift_id, so the two are separate types.
     */
    public static class MyPeakList {

        @SerializedName("gift_info")
        private GiftInfo giftInfo;
        @SerializedName("max_count")
        private int maxCount;
        @SerializedName("peak_count")
        private int peakCount;
        @SerializedName("peak_display_index")
        private int peakDisplayIndex;
        @SerializedName("peak_id")
        private int peakId;
        @SerializedName("peak_index")
        private int peakIndex;
        /**
         * Held as a long while the other ids here are int, so values above Integer.MAX_VALUE
         * (2147483647) still fit.
         */
        @SerializedName("peak_user_id")
        private long peakUserId;
        @SerializedName("sid")
        private int sid;

        public GiftInfo getGiftInfo() {
            return giftInfo;
        }

        public void setGiftInfo(GiftInfo giftInfo) {
            this.giftInfo = giftInfo;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
        }

        public int getPeakCount() {
            return peakCount;
        }

        public void setPeakCount(int peakCount) {
            this.peakCount = peakCount;
        }

        public int getPeakDisplayIndex() {
            return peakDisplayIndex;
        }

        public void setPeakDisplayIndex(int peakDisplayIndex) {
            this.peakDisplayIndex = peakDisplayIndex;
        }

        public int getPeakId() {
            return peakId;
        }

        public void setPeakId(int peakId) {
            this.peakId = peakId;
        }

        public int getPeakIndex() {
            return peakIndex;
        }

        public void setPeakIndex(int peakIndex) {
            this.peakIndex = peakIndex;
        }

        public long getPeakUserId() {
            return peakUserId;
        }

        public void setPeakUserId(long peakUserId) {
            this.peakUserId = peakUserId;
        }

        public int getSid() {
            return sid;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }


        /**
         * Uses the same four JSON keys as RoomAnimalModel.PeakListBean.GiftInfo but is redeclared
         * without Parcelable, so turning one into the other means copying its fields.
         */
        public static class GiftInfo {

            @SerializedName("gift_id")
            private int giftId;
            @SerializedName("gift_name")
            private String giftName;
            @SerializedName("gift_icon")
            private String giftIcon;
            @SerializedName("gift_price")
            private int giftPrice;

            public int getGiftId() {
                return giftId;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public String getGiftName() {
                return giftName;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public String getGiftIcon() {
                return giftIcon;
            }

            public void setGiftIcon(String giftIcon) {
                this.giftIcon = giftIcon;
            }

            public int getGiftPrice() {
                return giftPrice;
            }

            public void setGiftPrice(int giftPrice) {
                this.giftPrice = giftPrice;
            }
        }
    }
}

/*
 * Carries a list of banner entries and is also a BaseRoomModel, so one object can be handled
 * wherever a BaseRoomModel is expected. It overrides getColumnCount and getViewType with fixed
 * constants. Each ListBean is filled by Gson, mostly from snake_case keys given through
 * SerializedName.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.data.BaseRoomModel;

public class BannerResponse extends BaseRoomModel {

    /**
     * Stays null when the JSON has no "list" key; neither override reads it.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    @Override
    public int getColumnCount() {
        return 2;
    }

    public static class ListBean {
        /**
         * sid has no annotation and is read from the "sid" key. The SerializedName on title only
         * repeats the field name.
         */
        private int sid;
        /**
         * Start and end times are plain ints taken from their keys. Nothing here compares them or
         * checks that the start comes before the end.
         */
        @SerializedName("start_time_stamp")
        private int startTimeStamp;
        @SerializedName("end_time_stamp")
        private int endTimeStamp;
        @SerializedName("banner_type")
        private int bannerType;
        @SerializedName("title")
        private String title;
        @SerializedName("banner_img")
        private String bannerImg;
        @SerializedName("banner_sub_type")
        private int bannerSubType;
        @SerializedName("command_url")
        private String commandUrl;

        public String getBannerImg() {
            return bannerImg;
        }

        public int getBannerSubType() {
            return bannerSubType;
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

        public int getSid() {
            return sid;
        }

        public int getStartTimeStamp() {
            return startTimeStamp;
        }

        public String getTitle() {
            return title;
        }

        public void setBannerImg(String bannerImg) {
            this.bannerImg = bannerImg;
        }

        public void setBannerSubType(int bannerSubType) {
            this.bannerSubType = bannerSubType;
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

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setStartTimeStamp(int startTimeStamp) {
            this.startTimeStamp = startTimeStamp;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    @Override
    public int getViewType() {
        return 5;
    }
}

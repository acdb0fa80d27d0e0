/*
 * Bundles several results into one Gson-mapped object: an AudioListResponse, banners, an update
 * config, an unread count, resources, a RoomListModel, a HappyNavModel, a SignTodayState and a
 * UserActionShowModel. It reuses nested types from other response classes, so changing
 * BannerResponse.ListBean, UpdateConfigResponse.ConfigBean or AppConfigResponse.Resources also
 * changes how this object parses.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ltd.zucp.happy.data.HappyNavModel;
import ltd.zucp.happy.data.UserActionShowModel;

public class FirstCacheResponse {
    @SerializedName("audio_appreciate")
        private AudioListResponse audioAppreciate;
    /**
     * The key is banner_list_5, so the field name bannerList alone would not match it.
     */
    @SerializedName("banner_list_5")
        private List<BannerResponse.ListBean> bannerList;
    private UpdateConfigResponse.ConfigBean config;
    /**
     * Stays 0 when the key is absent, which reads the same as a real count of zero.
     */
    @SerializedName("msg_unread")
        private int msgUnread;
    private AppConfigResponse.Resources resources;
    @SerializedName("room_system_rec")
        private RoomListModel roomSystemRec;
    @SerializedName("room_top_nav")
        private HappyNavModel roomTopNav;
    private SignTodayState TodaySign;
    /**
     * The key play_limit maps onto userActionShowModel, whose field name does not match the key.
     */
    @SerializedName("play_limit")
        private UserActionShowModel userActionShowModel;

    public AudioListResponse getAudioAppreciate() {
        return audioAppreciate;
    }

    public List<BannerResponse.ListBean> getBannerList() {
        return bannerList;
    }

    public UpdateConfigResponse.ConfigBean getConfig() {
        return config;
    }

    public int getMsgUnread() {
        return msgUnread;
    }

    public AppConfigResponse.Resources getResources() {
        return resources;
    }

    public RoomListModel getRoomSystemRec() {
        return roomSystemRec;
    }

    public HappyNavModel getRoomTopNav() {
        return roomTopNav;
    }

    public SignTodayState getTodaySign() {
        return TodaySign;
    }

    public UserActionShowModel getUserActionShowModel() {
        return userActionShowModel;
    }

    public void setAudioAppreciate(AudioListResponse audioAppreciate) {
        this.audioAppreciate = audioAppreciate;
    }

    public void setBannerList(List<BannerResponse.ListBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setConfig(UpdateConfigResponse.ConfigBean config) {
        this.config = config;
    }

    public void setMsgUnread(int msgUnread) {
        this.msgUnread = msgUnread;
    }

    public void setResources(AppConfigResponse.Resources resources) {
        this.resources = resources;
    }

    public void setRoomSystemRec(RoomListModel roomSystemRec) {
        this.roomSystemRec = roomSystemRec;
    }

    public void setRoomTopNav(HappyNavModel roomTopNav) {
        this.roomTopNav = roomTopNav;
    }

    public void setTodaySign(SignTodayState todaySign) {
        TodaySign = todaySign;
    }

    public void setUserActionShowModel(UserActionShowModel userActionShowModel) {
        this.userActionShowModel = userActionShowModel;
    }
}

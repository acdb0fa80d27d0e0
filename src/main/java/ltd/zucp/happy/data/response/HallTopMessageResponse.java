/*
 * Wraps a hall headline reply: duration comes from the "duration" key by its field name, and the
 * headline data from "headline_info" into a HallRoomTopMessage. It has no defaults, so headInfo is
 * null when the key is absent.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.roommessages.HallRoomTopMessage;

public class HallTopMessageResponse {

    private int duration;

    /**
     * head line info data
     */
    @SerializedName("headline_info")
    private HallRoomTopMessage headInfo;


    public int getDuration() {
        return duration;
    }

    public HallRoomTopMessage getHeadInfo() {
        return headInfo;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setHeadInfo(HallRoomTopMessage headInfo) {
        this.headInfo = headInfo;
    }
}

/*
 * Abstract base for notice-style room messages that carry one text, read from the "info" key into
 * msgString. CollectNoticeMessage builds on it with a user and its own type codes.
 */
package ltd.zucp.happy.data.roommessages;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.RoomMsg;

public abstract class BaseNoticeMessage extends RoomMsg {
    @SerializedName("info")
    private String msgString;

    public String getMsgString() {
        return msgString;
    }

    public void setMsgString(String msgString) {
        this.msgString = msgString;
    }
}

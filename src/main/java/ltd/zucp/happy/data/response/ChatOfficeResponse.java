/*
 * Groups four separately typed parts (family, notice, system notice and trend) that Gson reads
 * from one JSON object. Each part is an independent model, and any of them stays null when its key
 * is absent.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.ChatNoticeModel;
import ltd.zucp.happy.data.ChatSystemNoticeModel;
import ltd.zucp.happy.data.ChatTrendModel;
import ltd.zucp.happy.data.FamilyTrendModel;

public class ChatOfficeResponse {

    private FamilyTrendModel family;
    private ChatNoticeModel notice;
    /**
     * sysNotice is the only renamed field and is read from "sys_notice"; the other three use their
     * field names as keys.
     */
    @SerializedName("sys_notice")
    private ChatSystemNoticeModel sysNotice;
    private ChatTrendModel trend;

    public FamilyTrendModel getFamily() {
        return family;
    }

    public ChatNoticeModel getNotice() {
        return notice;
    }

    public ChatSystemNoticeModel getSysNotice() {
        return sysNotice;
    }

    public ChatTrendModel getTrend() {
        return trend;
    }

    public void setFamily(FamilyTrendModel family) {
        this.family = family;
    }

    public void setNotice(ChatNoticeModel notice) {
        this.notice = notice;
    }

    public void setSysNotice(ChatSystemNoticeModel sysNotice) {
        this.sysNotice = sysNotice;
    }

    public void setTrend(ChatTrendModel trend) {
        this.trend = trend;
    }
}

/*
 * Receives guard info and guard price responses for display, and a callback once a guard has been
 * opened.
 */
package ltd.zucp.happy.chatroom.contract;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.GuardInfoResponse;
import ltd.zucp.happy.data.response.GuardPriceResponse;

/**
 * 守护价格视图协议
 */
public interface GuardPriceView extends FragmentProvider {
    void onGuardOpened();
    void showGuardInfo(GuardInfoResponse response);
    void showGuardPrice(GuardPriceResponse response);
}

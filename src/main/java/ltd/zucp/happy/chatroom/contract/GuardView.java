/*
 * Shows guard info and is told when a guard mic request has been made.
 */
package ltd.zucp.happy.chatroom.contract;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.GuardInfoResponse;

/**
 * 守护信息视图协议
 */
public interface GuardView extends FragmentProvider {
    void onGuardMicRequested();
    void showGuardInfo(GuardInfoResponse response);
}

package ltd.zucp.happy.chatroom.contract;

import ltd.zucp.happy.base.FragmentProvider;

/**
 * 宝箱礼物视图协议，本身不声明方法。
 */
public interface BoxGiftView extends FragmentProvider {
}

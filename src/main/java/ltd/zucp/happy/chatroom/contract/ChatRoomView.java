package ltd.zucp.happy.chatroom.contract;

import ltd.zucp.happy.base.FragmentProvider;

/**
 * 聊天室视图协议，本身不声明方法。
 */
public interface ChatRoomView extends FragmentProvider {
}

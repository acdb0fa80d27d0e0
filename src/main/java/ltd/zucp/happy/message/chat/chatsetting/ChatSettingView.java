/*
 * Methods that ChatSettingPresenter calls with loaded or changed settings; each show method
 * updates one part of the screen, and showLoadError reports a failed user load.
 */
package ltd.zucp.happy.message.chat.chatsetting;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.UserDetailExtResponse;

public interface ChatSettingView extends ActivityProvider {
    void showUserDetail(UserDetailExtResponse response);

    void showUser(User user);

    void showLoadError();

    void showTopChat(boolean isTop);

    void showNoMessage(boolean isNoMessage);

    void showBlackState(boolean isBlack);
}

/*
 * Callbacks that SendFriendsPresenter makes on its screen: show a fetched page of friends, stop
 * loading, and confirm a completed gift.
 */
package ltd.zucp.happy.mine.decoration.send;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.FriendListWrapModel;

/**
 * 赠送好友列表
 */
public interface SendFriendsView extends ActivityProvider {
    void showFriends(List<FriendListWrapModel> friends, int page);
    void finishLoading();
    void onGiftSent();
}

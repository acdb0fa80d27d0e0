/*
 * Declares callbacks to show a page of friends, stop the loading indicator and confirm a sent
 * gift.
 */
package ltd.zucp.happy.mine.decoration.send;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.FriendListWrapModel;

public interface SendFriendsListView extends ActivityProvider {
    void showFriends(List<FriendListWrapModel> friends, int page);
    void finishLoading();
    void onGiftSent();
}

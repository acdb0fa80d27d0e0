/*
 * Contract for a friend-list screen: it receives paged friends, the friend count and load
 * failures, and supplies its activity.
 */
package ltd.zucp.happy.message.friend;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.FriendListWrapModel;

public interface FriendListView extends ActivityProvider {
    void showFriendList(List<FriendListWrapModel> list, int page);

    void showFriendCount(int count);

    void showLoadError();

    void onFriendListFailed(int page);
}

package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.FriendListWrapModel;

public interface FriendListView extends ActivityProvider {

    /**
     * page is the value passed to loadFriendList, so the view can tell which page answered.
     */
    void onFriendListLoaded(List<FriendListWrapModel> list, int page);

    /**
     * Receives the same page value.
     */
    void onFriendListError(int page);
}

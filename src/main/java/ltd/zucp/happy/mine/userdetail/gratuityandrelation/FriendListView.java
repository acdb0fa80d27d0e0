package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.FriendListWrapModel;

public interface FriendListView extends ActivityProvider {

    /**
     * relationType is the value passed to loadFriendList, so the view can tell which list
     * answered.
     */
    void onFriendListLoaded(List<FriendListWrapModel> list, int relationType);

    /**
     * Receives the same relationType value.
     */
    void onFriendListError(int currentType);
}

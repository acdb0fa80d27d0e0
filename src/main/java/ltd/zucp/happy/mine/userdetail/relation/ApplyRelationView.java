/*
 * Callback contract between ApplyRelationPresenter and its screen. The list callbacks carry the
 * page index so results can be matched to requests.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.FriendListWrapModel;

public interface ApplyRelationView extends ActivityProvider {
    void onApplyError();

    void onApplySuccess();

    void onListError(int page);

    void onPropsCardUsed();

    void showFriendList(List<FriendListWrapModel> list, int page);
}

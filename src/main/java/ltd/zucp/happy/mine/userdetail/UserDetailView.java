/*
 * Callbacks UserDetailPresenter uses to report profile loads, relation changes, follow and block
 * results to the screen, which also serves as its ActivityProvider.
 */
package ltd.zucp.happy.mine.userdetail;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.UserDetailInfoDataModel;

public interface UserDetailView extends ActivityProvider {
    void onUserDetailLoaded(UserDetailInfoDataModel data);

    /**
     * Receives the relation value that was passed to setRelation.
     */
    void onRelationSet(int type);

    void onRelationDismissed();

    void onApplyRelationSuccess();

    void onApplyRelationFailed();

    void onAddBlackSuccess();

    void onRemoveBlackSuccess();

    void onAddFollowSuccess();

    /**
     * loadUserDetail passes error code 1 here.
     */
    void onLoadError(int errno,String msg);
}

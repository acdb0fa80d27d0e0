/*
 * Presenter for a user profile screen. It loads profile details, sends relation requests,
 * dismisses or sets relations, and adds follows or adds and removes blocks, reporting outcomes to
 * a UserDetailView. Network calls go through ApiClient with HttpCallback2, while follow, block and
 * relation changes go through UserManager with ActionCallback. The view is held until release()
 * clears it, and each callback checks isActivityActive before calling it. The failure hooks of the
 * UserManager actions and of dismissRelation are empty, so the view hears only of their success.
 */
package ltd.zucp.happy.mine.userdetail;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.UserDetailInfoDataModel;
import ltd.zucp.happy.data.request.ApplyRelationRequest;
import ltd.zucp.happy.data.request.UserDetailInfoRequest;
import ltd.zucp.happy.data.request.UserRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;

public class UserDetailPresenter extends BaseActivityPresenter implements UserDetailPresenterContract {
    private UserDetailView view;

    public UserDetailPresenter(UserDetailView view) {
        this.view = view;
    }

    @Override
    protected void release() {
        // Drops the view reference, which is why every callback checks isActivityActive before
        // touching view.
        this.view = null;
    }

    @Override
    public ActivityProvider getActivityProvider() {
        // The view doubles as the ActivityProvider, since UserDetailView extends it.
        return view;
    }

    /**
     * Fetches one user's detail by uid and hands the model to the view.
     */
    public void loadUserDetail(long uid) {
        ApiClient.getApi().getUserDetailInfo(new UserDetailInfoRequest(uid)).enqueue(new HttpCallback2<UserDetailInfoDataModel>() {

            @Override
            protected void onFinish() {
                // Reports error code 1 with a fixed message to the view from the onFinish hook.
                if (isActivityActive()) {
                    view.onLoadError(1,"失败");
                }
            }

            @Override
            public void onData(UserDetailInfoDataModel data) {
                // When the uid is the logged-in user, UserManager is also asked to refresh the
                // current user's info. This runs even if the activity is no longer active.
                if (uid == UserManager.getInstance().getUserId()){
                    UserManager.getInstance().refreshUserInfo(true,null);
                }
                if (isActivityActive()) {
                    view.onUserDetailLoaded(data);
                }
            }
        });
    }


    public void loadCurrentUser() {
        // Same load, using the logged-in user id from UserManager.
        loadUserDetail(UserManager.getInstance().getUserId());
    }

    /**
     * Sends an ApplyRelationRequest for uid with 1 as its second value, and reports success or
     * failure to the view.
     */
    public void applyRelation(long uid) {
        ApiClient.getApi().applyRelation(new ApplyRelationRequest(uid, 1))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    protected void onFinish() {
                        if (isActivityActive()) {
                            view.onApplyRelationFailed();
                        }
                    }

                    @Override
                    public void onData(Empty data) {
                        if (isActivityActive()) {
                            view.onApplyRelationSuccess();
                        }
                    }
                });
    }

    /**
     * Blocks id through UserManager; only success reaches the view.
     */
    public void addBlack(long id){
        UserManager.getInstance().addBlack(id, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.onAddBlackSuccess();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Follows id through UserManager; only success reaches the view.
     */
    public void addFollow(long id){
        UserManager.getInstance().addFollow(id, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.onAddFollowSuccess();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Unblocks id through UserManager; only success reaches the view.
     */
    public void removeBlack(long id){
        UserManager.getInstance().removeBlack(id, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.onRemoveBlackSuccess();
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Calls the dismiss endpoint for uid. On data it clears the matching slot in UserManager's
     * relation: 1 clears the Cp user, 2 the Gm user and 3 the Sd user. Any other value clears
     * nothing but still notifies the view.
     */
    public void dismissRelation(long uid, int relation) {
        ApiClient.getApi().friendRelationDismiss(new UserRequest(uid))
                .enqueue(new HttpCallback2<Empty>() {
                    @Override
                    public void onData(Empty empty) {
                        switch (relation) {
                            case 1:
                                UserManager.getInstance().getRelation().setCpUser(null);
                                break;
                            case 2:
                                UserManager.getInstance().getRelation().setGmUser(null);
                                break;
                            case 3:
                                UserManager.getInstance().getRelation().setSdUser(null);
                                break;
                        }

                        if (isActivityActive()) {
                            view.onRelationDismissed();
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    /**
     * Delegates to UserManager.removeFollow with id and relation. On success, the same relation
     * value goes back to the view through onRelationSet.
     */
    public void setRelation(long id, int relation) {
        UserManager.getInstance().removeFollow(id, relation, new ActionCallback() {
            @Override
            public void onSuccess() {
                if (isActivityActive()) {
                    view.onRelationSet(relation);
                }
            }

            @Override
            public void onFailure() {

            }
        });
    }
}

/*
 * Sends relation-page requests to the API and passes the results back to an ApplyRelationView.
 * Each request is enqueued asynchronously. Each callback checks isActivityActive before touching
 * the view, because release() sets the view to null when the activity goes away. The three list
 * loaders share one callback shape: data goes to showFriendList and onFinish goes to onListError,
 * both tagged with the requested page. Gender updates and props-card use report their server-side
 * failures through toasts, not through the view.
 */
package ltd.zucp.happy.mine.userdetail.relation;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.base.BaseActivityPresenter;
import ltd.zucp.happy.data.UserGender;
import ltd.zucp.happy.data.request.ApplyRelationListRequest;
import ltd.zucp.happy.data.request.ApplyRelationRequest;
import ltd.zucp.happy.data.request.FriendListRequest;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.request.UsePropsCardRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.FriendListResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.http.HttpCallback2;

public class ApplyRelationPresenter extends BaseActivityPresenter {
    /**
     * Set in the constructor and cleared by release(). It also serves as the ActivityProvider, so
     * callbacks must check isActivityActive before using it.
     */
    private ApplyRelationView view;

    public ApplyRelationPresenter(ApplyRelationView applyRelationView) {
        this.view = applyRelationView;
    }

    @Override
    protected void release() {
        this.view = null;
    }

    /**
     * page is the page index, with a fixed page size of 20. Both callbacks hand the same page back,
     * so the view can tell which page the result belongs to.
     */
    public void loadApplyRelationList(int page) {
        ApiClient.getApi().getApplyRelationList(new ApplyRelationListRequest(page, 20)).enqueue(new HttpCallback2<FriendListResponse>() {
            @Override
            protected void onFinish() {
                if (ApplyRelationPresenter.this.isActivityActive()) {
                    ApplyRelationPresenter.this.view.onListError(page);
                }
            }

            @Override
            public void onData(FriendListResponse friendListResponse) {
                if (ApplyRelationPresenter.this.isActivityActive()) {
                    ApplyRelationPresenter.this.view.showFriendList(friendListResponse.getList(), page);
                }
            }
        });
    }

    public void updateGender(int gender) {
        final SelfInfoChangeRequest selfInfoChangeRequest = new SelfInfoChangeRequest();
        // The raw int is mapped to the request's gender value by UserGender.getSexByValue before
        // it is sent.
        selfInfoChangeRequest.setGender(UserGender.getSexByValue(gender));
        ApiClient.getApi().changeSelfInfo(selfInfoChangeRequest).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onError(Throwable th) {
                // A transport-level failure shows the throwable's message. The view is not told.
                ToastUtils.showShort("性别选择失败:" + th.getMessage());
            }

            @Override
            public void onSuccess(HttpResponse<Empty> httpResponse) {
                if (httpResponse.isSuccess()) {
                    // The sent request is handed to UserManager.fillSelfInfoRequest only after the
                    // server reports success. This happens whether or not the activity is still
                    // active.
                    UserManager.getInstance().fillSelfInfoRequest(selfInfoChangeRequest);
                    // The success toast appears only while the activity is active. Both branches
                    // return, so the server message toast below is reached only when isSuccess()
                    // is false.
                    if (ApplyRelationPresenter.this.isActivityActive()) {
                        ToastUtils.showShort("确认成功!");
                        return;
                    }
                    return;
                }
                // The server rejected the change, so its message is shown as is.
                ToastUtils.showShort(httpResponse.getMsg());
            }
        });
    }

    @Override
    public ActivityProvider getActivityProvider() {
        // Returns the view field, which is null after release().
        return this.view;
    }

    public void loadFriendsList(int page) {
        // FriendListRequest takes only the page here, unlike the other two loaders, which pass an
        // explicit page size of 20.
        ApiClient.getApi().getFriendsList(new FriendListRequest(page)).enqueue(new HttpCallback2<FriendListResponse>() {
            @Override
            protected void onFinish() {
                if (ApplyRelationPresenter.this.isActivityActive()) {
                    ApplyRelationPresenter.this.view.onListError(page);
                }
            }

            @Override
            public void onData(FriendListResponse friendListResponse) {
                if (ApplyRelationPresenter.this.isActivityActive()) {
                    ApplyRelationPresenter.this.view.showFriendList(friendListResponse.getList(), page);
                }
            }
        });
    }

    public void loadPropsCardFriends(int page) {
        // Uses the same request type and page size as loadApplyRelationList but calls the
        // props-card friend endpoint.
        ApiClient.getApi().getPropsCardFriend(new ApplyRelationListRequest(page, 20)).enqueue(new HttpCallback2<FriendListResponse>() {
            @Override
            protected void onFinish() {
                if (ApplyRelationPresenter.this.isActivityActive()) {
                    ApplyRelationPresenter.this.view.onListError(page);
                }
            }

            @Override
            public void onData(FriendListResponse friendListResponse) {
                if (ApplyRelationPresenter.this.isActivityActive()) {
                    ApplyRelationPresenter.this.view.showFriendList(friendListResponse.getList(), page);
                }
            }
        });
    }

    /**
     * The target user id and the relation type are passed through unchanged.
     */
    public void applyRelation(long userId, int relationType) {
        ApiClient.getApi().applyRelation(new ApplyRelationRequest(userId, relationType)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
                // onFinish is mapped to onApplyError and onData to onApplySuccess. The view must
                // expect the pair in whatever order HttpCallback2 calls them.
                if (ApplyRelationPresenter.this.isActivityActive()) {
                    ApplyRelationPresenter.this.view.onApplyError();
                }
            }

            @Override
            public void onData(Empty empty) {
                if (ApplyRelationPresenter.this.isActivityActive()) {
                    ApplyRelationPresenter.this.view.onApplySuccess();
                }
            }
        });
    }

    /**
     * Uses a props card. On server success, the request's item_sid decides which view callback
     * runs. On server failure or transport error, a toast is shown instead.
     */
    public void usePropsCard(final UsePropsCardRequest usePropsCardRequest) {
        ApiClient.getApi().userPropsCard(usePropsCardRequest).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> httpResponse) {
                if (httpResponse.isSuccess()) {
                    if (ApplyRelationPresenter.this.isActivityActive()) {
                        // For example, an item_sid of 5 calls onPropsCardUsed, while 0 or a
                        // negative value falls through to onApplySuccess.
                        if (usePropsCardRequest.getItem_sid() > 0) {
                            ApplyRelationPresenter.this.view.onPropsCardUsed();
                        } else {
                            ApplyRelationPresenter.this.view.onApplySuccess();
                        }
                    }
                } else {
                    // This toast is shown even if the activity is no longer active.
                    ToastUtils.showShort(httpResponse.getMsg());
                }
            }

            @Override
            public void onError(Throwable th) {
                ToastUtils.showShort("道具卡未成功使用:" + th.getMessage());
            }
        });
    }
}

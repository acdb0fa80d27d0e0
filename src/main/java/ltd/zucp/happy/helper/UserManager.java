/*
 * Keeps the signed-in account's state in one process-wide instance: the user profile with its
 * token, relation counters, money info, worn medals, an optional rank and action model, and the
 * last location. The constructor restores the user from preferences and, when a token is present,
 * starts a server refresh and restores the relation cache. Most load or mutate methods enqueue one
 * API call, and on data they update the matching in-memory model, notify the optional
 * ActionCallback and usually rewrite the preference cache for user or relation. logout resets
 * user, relation, money and medals and saves that empty state, so the next start reads as logged
 * out.
 */
package ltd.zucp.happy.helper;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import ltd.zucp.happy.event.MessageReceivedEvent;
import ltd.zucp.happy.data.FollowLikeMessage;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserActionShowModel;
import ltd.zucp.happy.data.UserDetailInfoDataModel;
import ltd.zucp.happy.data.UserMoneyInfo;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.request.ChangePasswordRequest;
import ltd.zucp.happy.data.request.CodeLoginRequest;
import ltd.zucp.happy.data.request.FansCountRequest;
import ltd.zucp.happy.data.request.FollowRequest;
import ltd.zucp.happy.data.request.FollowRequestTwo;
import ltd.zucp.happy.data.request.GetWearMedalListRequest;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.request.UserVerifyCertRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.FriendCountResponse;
import ltd.zucp.happy.data.response.GetWearMedalListResponse;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.data.response.RankShowResponse;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;
import ltd.zucp.happy.mvp.login.new_login.NewLoginActivity;
import ltd.zucp.happy.service.DataCacheService;
import ltd.zucp.happy.service.RongService;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.utils.GsonUtils;
import ltd.zucp.happy.utils.PreferenceStore;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.dispatch.AppUpdateManager;
import ltd.zucp.happy.message.ConversationPageConfig;
import ltd.zucp.happy.http.DeviceIdHelper;

public class UserManager {

    /**
     * Only setRankShowResponse assigns this, and logout leaves it untouched.
     */
    private RankShowResponse rankShowResponse;

    /**
     * Built through the holder class, so the constructor runs on the first call to this method;
     * that constructor reads preferences and may start network calls.
     */
    public static UserManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Zero in both coordinates means no fix yet; hasStaleLocation relies on this because it
     * requires both coordinates to be positive.
     */
    private double latitude = 0d;
    private double longitude = 0d;
    private UserActionShowModel actionShowModel;
    /**
     * Epoch milliseconds of the last setLocation, and 0 until the first one.
     */
    private long locationTime = 0L;

    /**
     * Fetches the medals the signed-in user currently wears and replaces the contents of the
     * medals list in place. The request uses the user id held at the moment of the call.
     */
    public void loadWearMedalList(ActionCallback callback) {
        ApiClient.getApi()
                .getWearMedalList(new GetWearMedalListRequest(user.getUserId()))
                .enqueue(new HttpCallback2<GetWearMedalListResponse>() {

                    // Callers get onFailure from this hook and onSuccess from onData. Every
                    // request in this class follows this pattern, and HttpCallback2 decides which
                    // of the two fire for one request.
                    @Override
                    protected void onFinish() {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }

                    @Override
                    public void onData(GetWearMedalListResponse data) {
                        List<AchievementItemDataModel> medals = data.getList();
                        // Clearing and refilling instead of reassigning keeps the same list object
                        // across refreshes and logout.
                        UserManager.this.medals.clear();
                        UserManager.this.medals.addAll(medals);
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }
                });
    }

    /**
     * Every assignment path falls back to a new User when its source yields null, except
     * setLoginData and onLogin, which take the login payload's user as is.
     */
    private User user = new User();
    private UserRelationModel relation = new UserRelationModel();
    private UserMoneyInfo money = new UserMoneyInfo();
    /**
     * Its contents change only through loadWearMedalList and logout.
     */
    private List<AchievementItemDataModel> medals = new ArrayList<>();

    public void setRankShowResponse(RankShowResponse rankShowResponse) {
        this.rankShowResponse = rankShowResponse;
    }

    public void setActionShowModel(UserActionShowModel actionShowModel) {
        this.actionShowModel = actionShowModel;
    }

    /**
     * Null is ignored so money stays non-null for getMoneyInfo and hasHighContribute.
     */
    public void setMoneyInfo(UserMoneyInfo moneyInfo) {
        if (moneyInfo != null) {
            this.money = moneyInfo;
        }
    }

    public UserRelationModel getRelation() {
        return relation;
    }

    public User getUser() {
        return user;
    }

    public UserMoneyInfo getMoneyInfo() {
        return money;
    }

    public RankShowResponse getRankShowResponse() {
        return rankShowResponse;
    }

    /**
     * Created lazily so callers get a non-null model even before setActionShowModel has been
     * called.
     */
    public UserActionShowModel getActionShowModel() {
        if (actionShowModel == null) {
            actionShowModel = new UserActionShowModel();
        }
        return actionShowModel;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Adopts the payload's user and copies the separate token onto it. Unlike onLogin, it sets no
     * readiness flag, starts no refresh and writes no cache. The payload's user must be non-null.
     */
    public void setLoginData(LoginData data) {
        if (data == null) return;
        user = data.getUser();
        user.setToken(data.getToken());
    }

    /**
     * With needRefresh false the callback is invoked at once and must not be null. With true,
     * money info and (when a user id is already known) medals reload alongside the profile
     * request, and the profile request's result drives the callback.
     */
    public void refreshUserInfo(boolean needRefresh, ActionCallback callback) {
        // 余额info
        if (needRefresh) {
            loadMoneyInfo(null);
            // Captured before the profile request so the success handler knows whether medals were
            // already requested. For example, a cold start with user id 0 skips them here and
            // loads them once the profile supplies an id.
            final boolean canRefreshMedal = getUserId() > 0L;
            if (canRefreshMedal) {
                loadWearMedalList(null);
            }
            ApiClient.getApi().getMineDetailInfo(new Empty()).enqueue(new HttpCallback2<UserDetailInfoDataModel>() {
                @Override
                protected void onFinish() {
                    if (callback != null) {
                        callback.onFailure();
                    }
                }

                @Override
                public void onData(UserDetailInfoDataModel data) {
                    // The response may omit the token or kefuUrl, so the current values are kept
                    // in that case; the response's user replaces the whole object below.
                    String token = data.getUser() != null ? data.getUser().getToken() : null;
                    if (TextUtils.isEmpty(token)) {
                        token = user.getToken();
                    }
                    String kefuUrl = data.getKefuUrl();
                    if (TextUtils.isEmpty(kefuUrl)) {
                        kefuUrl = user.getKefuUrl();
                    }

                    // A missing user in the response becomes an empty User that still carries the
                    // preserved token, so the session survives it.
                    user = data.getUser();
                    if (user == null) {
                        user = new User();
                    }
                    user.setToken(token);
                    user.setKefuUrl(kefuUrl);

                    relation = data.getDetail();
                    if (relation == null) {
                        relation = new UserRelationModel();
                    }

                    if (callback != null) {
                        callback.onSuccess();
                    }
                    // Fires only when the earlier check skipped medals, so one refresh never
                    // requests them twice.
                    if (!canRefreshMedal && getUserId() > 0L) {
                        loadWearMedalList(null);
                    }
                    // Runs after the callback returns, and both caches are rewritten from the
                    // models just replaced.
                    PushManager2.getInstance().bindAlias();
                    saveUserCache();
                    saveRelationCache();
                }
            });
        } else {
            callback.onSuccess();
        }
    }

    public String getToken() {
        return user.getToken();
    }

    /**
     * A null id reads as 0, which refreshUserInfo treats as no account yet.
     */
    public long getUserId() {
        return user.getUserId() != null ? user.getUserId() : 0L;
    }

    /**
     * Full sign-in: it takes the payload's user and token, calls isLoggedIn for its side effects
     * (API readiness and crash-report user id), starts a full refresh, then persists user and
     * relation. A null payload does nothing.
     */
    public void onLogin(LoginData loginData) {
        if (loginData == null) return;
        AppUpdateManager.check();
        user = loginData.getUser();
        user.setToken(loginData.getToken());
        isLoggedIn();
        refreshUserInfo(true, null);
        saveUserCache();
        saveRelationCache();
    }

    /**
     * Calls the visit-count endpoint with argument 0 and stores the result as the browse count;
     * loadVisitorCount calls the same endpoint with 1.
     */
    public void loadBrowseCount(ActionCallback callback) {
        ApiClient.getApi().getVisitCount(new FansCountRequest(0)).enqueue(new HttpCallback2<FriendCountResponse>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(FriendCountResponse data) {
                relation.setBrowseCount(data.getCount());
                if (callback != null) {
                    callback.onSuccess();
                }
                saveRelationCache();
            }
        });
    }

    public void loadVisitorCount(ActionCallback callback) {
        ApiClient.getApi().getVisitCount(new FansCountRequest(1)).enqueue(new HttpCallback2<FriendCountResponse>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(FriendCountResponse data) {
                relation.setVisitorCount(data.getCount());
                if (callback != null) {
                    callback.onSuccess();
                }
                saveRelationCache();
            }
        });
    }

    /**
     * On success it resets the local browse count to 0 and saves the relation cache.
     */
    public void clearVisitors(ActionCallback callback) {
        ApiClient.getApi().clearVisitList(new Empty()).enqueue(new HttpCallback2<Empty>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                relation.setBrowseCount(0);
                if (callback != null) {
                    callback.onSuccess();
                }
                saveRelationCache();
            }
        });
    }

    public void loadFamilyInfo(ActionCallback callback) {
        ApiClient.getApi().getMyFamilyInfo(new Empty()).enqueue(new HttpCallback2<UserRelationModel.FamilyInfo>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(UserRelationModel.FamilyInfo data) {
                relation.setFamilyInfo(data);
                if (callback != null) {
                    callback.onSuccess();
                }
                saveRelationCache();
            }
        });
    }

    /**
     * The phone stored locally comes from the request, because the response carries no data.
     */
    public void changePhone(final CodeLoginRequest req, ActionCallback callback) {
        ApiClient.getApi().changePhone(req).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                user.setPhone(req.getPhone());
                if (callback != null) {
                    callback.onSuccess();
                }
                saveUserCache();
            }
        });
    }

    /**
     * Not a pure query: every call sets the API client's ready flag to match. When a token exists,
     * it also tags crash reports with the display id. The constructor and onLogin call it partly
     * for these side effects.
     */
    public boolean isLoggedIn() {
        boolean isLoggedIn = !TextUtils.isEmpty(user.getToken());
        ApiClient.setReady(isLoggedIn);
        if (isLoggedIn) {
            CrashReport.setUserId(String.valueOf(user.getDisplayId()));
        }
        return isLoggedIn;
    }

    public void loadFriendCount(ActionCallback callback) {
        ApiClient.getApi().getFriendsCount(new Empty()).enqueue(new HttpCallback2<FriendCountResponse>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(FriendCountResponse data) {
                relation.setFriendCount(data.getCount());
                if (callback != null) {
                    callback.onSuccess();
                }
                saveRelationCache();
            }
        });
    }

    /**
     * Fans and follows share the fans-count endpoint and differ only by the request argument: 1
     * here, 0 in loadFollowCount.
     */
    public void loadFansCount(ActionCallback callback) {
        ApiClient.getApi().getFansCount(new FansCountRequest(1)).enqueue(new HttpCallback2<FriendCountResponse>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(FriendCountResponse data) {
                relation.setFansCount(data.getCount());
                if (callback != null) {
                    callback.onSuccess();
                }
                saveRelationCache();
            }
        });
    }

    public void loadFollowCount(ActionCallback callback) {
        ApiClient.getApi().getFansCount(new FansCountRequest(0)).enqueue(new HttpCallback2<FriendCountResponse>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(FriendCountResponse data) {
                relation.setFollowCount(data.getCount());
                if (callback != null) {
                    callback.onSuccess();
                }
                saveRelationCache();
            }
        });
    }

    /**
     * Blacklist changes here and in removeBlack touch no local state; only the callback learns the
     * result.
     */
    public void addBlack(long userId, ActionCallback callback) {
        ApiClient.getApi().addBlack(new FollowRequestTwo(userId)).enqueue(new HttpCallback2<Empty>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void removeBlack(long userId, ActionCallback callback) {
        ApiClient.getApi().deleteBlack(new FollowRequestTwo(userId)).enqueue(new HttpCallback2<Empty>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * When AccountGuard.requireCertification() returns false, this returns without a request and
     * without notifying the callback.
     */
    public void addFollow(long userId, ActionCallback callback) {
        if (!AccountGuard.requireCertification()) {
            return;
        }
        ApiClient.getApi().addFollow(new FollowRequestTwo(userId)).enqueue(new HttpCallback2<Empty>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                // The follow count is bumped locally instead of being refetched.
                relation.setFollowCount(relation.getFollowCount() + 1);
                if (callback != null) {
                    callback.onSuccess();
                }


                // Builds the JSON extra for a greeting to the followed user. getInstance returns
                // this same object, so the local variable holds the same User as the field it
                // shadows.
                FollowLikeMessage followLikeMessage = new FollowLikeMessage();
                User user = UserManager.getInstance().getUser();
                followLikeMessage.setIcon(user.getAvatarUrl());
                followLikeMessage.setType(0);
                followLikeMessage.setUserId(user.getUserId());
                followLikeMessage.setUserName(user.getNickName());
                // The send's progress is republished as MessageReceivedEvent for the followed
                // user's id: state 0 when attached, 1 when sent and 2 on error.
                RongService.getInstance().sendTextMessage(userId, "hi，我关注了你，成为玩伴一起嗨皮吧～", GsonUtils.INSTANCE.toJson(followLikeMessage), Conversation.ConversationType.PRIVATE, new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        MessageReceivedEvent.post(userId, 0, message);
                    }

                    @Override
                    public void onSuccess(Message message) {
                        MessageReceivedEvent.post(userId, 1, message);
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        MessageReceivedEvent.post(userId, 2, message);
                    }
                });
                EventBus.getDefault().post(new ConversationPageConfig(0));
                saveRelationCache();
            }
        });
    }

    /**
     * Decrements the local follow count with no lower bound, so a count of 0 becomes -1. pageIndex
     * is only forwarded in the request.
     */
    public void removeFollow(long userId, int pageIndex, ActionCallback callback) {
        ApiClient.getApi().deleteFollow(new FollowRequest(userId, pageIndex)).enqueue(new HttpCallback2<Empty>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                relation.setFollowCount(relation.getFollowCount() - 1);
                if (callback != null) {
                    callback.onSuccess();
                }
                saveRelationCache();
            }
        });
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        // Timestamped so hasStaleLocation can measure the elapsed time.
        locationTime = System.currentTimeMillis();
    }

    /**
     * 上次定位已超过1小时且经纬度有效
     */
    public boolean hasStaleLocation() {
        // For example, a fix saved at time T is stale from T plus 60 minutes on. Before any
        // setLocation the elapsed time is huge, but the zero coordinates still make this false,
        // and any negative coordinate also yields false.
        return System.currentTimeMillis() - locationTime >= TimeUnit.HOURS.toMillis(1)
                && this.latitude > 0
                && this.longitude > 0;
    }

    /**
     * Strictly above 300, so a contribution of exactly 300 does not count as high.
     */
    public boolean hasHighContribute() {
        // 是否为高贡献值
        return this.money != null && this.money.getContribute() > 300L;
    }

    public void clearFamilyInfo() {
        relation.setFamilyInfo(null);
        saveRelationCache();
    }

    /**
     * Like changePhone, but it also sets the has-phone flag; both values come from the request,
     * not from the empty response.
     */
    public void bindPhone(CodeLoginRequest request, ActionCallback callback) {
        ApiClient.getApi().bindPhone(request).enqueue(new HttpCallback2<Empty>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                user.setPhone(request.getPhone());
                user.setHasPhone(true);
                if (callback != null) {
                    callback.onSuccess();
                }
                saveUserCache();
            }
        });
    }

    /**
     * Skips the preference write when the count is already 0, as clearNewVisitorCount does below.
     */
    public void clearNewFansCount() {
        if (relation.getNewFansCount() == 0) {
            return;
        }
        relation.setNewFansCount(0);
        saveRelationCache();
    }

    public void clearNewVisitorCount() {
        if (relation.getNewVisitorCount() == 0) {
            return;
        }
        relation.setNewVisitorCount(0);
        saveRelationCache();
    }

    /**
     * Hands the cached User object to the request as the change set.
     */
    public void fillSelfInfoRequest(SelfInfoChangeRequest request) {
        request.setChange(user);
    }

    /**
     * hasPassword is set and saved only on the first success, so later password changes cause no
     * extra cache write.
     */
    public void changePassword(ChangePasswordRequest req, ActionCallback callback) {
        ApiClient.getApi().changePassword(req).enqueue(new HttpCallback2<Empty>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                if (!user.isHasPassword()) {
                    user.setHasPassword(true);
                    saveUserCache();
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * The certification flag is set in memory only, so the cached copy keeps the old value until
     * another method saves the user.
     */
    public void verifyCert(UserVerifyCertRequest request, ActionCallback callback) {
        ApiClient.getApi().userVerifyCert(request).enqueue(new HttpCallback2<Empty>() {

            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(Empty data) {
                user.setIsCertification((byte) 1);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private static class SingletonHolder {
        private static UserManager instance = new UserManager();
    }

    /**
     * The user is restored first because isLoggedIn reads its token. The relation cache is
     * restored only for a logged-in user; otherwise relation keeps the field's empty default.
     */
    private UserManager() {
        loadUserCache();
        if (isLoggedIn()) {
            refreshUserInfo(true, null);
            loadRelationCache();
        }
    }

    /**
     * Does nothing when no token is held. Otherwise it opens the login screen, unbinds the push
     * alias, logs out of the messaging session, marks the API client not ready, then resets the
     * models and persists that empty state.
     */
    public void logout() {
        if (!isLoggedIn()) {
            return;
        }
        Activity activity = BaseActivity.getTopActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, NewLoginActivity.class));
        } else {
            // Without a top activity the application context is used, and Android requires
            // FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context.
            Intent loginIntent = new Intent(AppInitializer.getAppContext(), NewLoginActivity.class);
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppInitializer.getAppContext().startActivity(loginIntent);
        }
        PushManager2.getInstance().unbindAlias();
        RongService.getInstance().logout();
        ApiClient.setReady(false);
        this.user = new User();
        this.relation = new UserRelationModel();
        this.money = new UserMoneyInfo();
        // Cleared in place, matching how loadWearMedalList refills the same list.
        medals.clear();
        saveRelationCache();
        saveUserCache();
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", 0L);
        DataCacheService.INSTANCE.clear();
        DeviceIdHelper.getInstance().resetCache();
        ConversationService.INSTANCE.clear();
    }

    /**
     * Falls back to an empty model whenever the parse yields null, as loadUserCache does for the
     * user.
     */
    private void loadRelationCache() {
        String text = PreferenceStore.getInstance().getString("CURRENT_USER_RELATION");
        relation = GsonHelper.fromJson(text, UserRelationModel.class);
        if (relation == null) {
            relation = new UserRelationModel();
        }
    }

    private void loadUserCache() {
        String cache = PreferenceStore.getInstance().getString("CURRENT_USER");
        user = GsonHelper.fromJson(cache, User.class);
        if (user == null) {
            user = new User();
        }
    }

    /**
     * Serialises the whole model under CURRENT_USER_RELATION, while saveUserCache stores the user
     * separately under CURRENT_USER.
     */
    private void saveRelationCache() {
        String cache = GsonHelper.toJson(relation);
        PreferenceStore.getInstance().putString("CURRENT_USER_RELATION", cache);
    }

    private void saveUserCache() {
        String cache = GsonHelper.toJson(user);
        PreferenceStore.getInstance().putString("CURRENT_USER", cache);
    }

    /**
     * Accepts money info only when its user id equals the current one. For example, a response for
     * id 42 that arrives after logout (id now 0) is dropped and reported as a failure. Success
     * writes no cache.
     */
    public void loadMoneyInfo(ActionCallback callback) {
        ApiClient.getApi().getUserMoney(new Empty()).enqueue(new HttpCallback2<UserMoneyInfo>() {
            @Override
            protected void onFinish() {
                if (callback != null) {
                    callback.onFailure();
                }
            }

            @Override
            public void onData(UserMoneyInfo data) {
                if (data != null && data.getUserId() == getUserId()) {
                    money = data;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else {
                    // Reuses the failure hook, so a null or mismatched response reaches the caller
                    // the same way as a failed request.
                    onFinish();
                }
            }
        });
    }

}

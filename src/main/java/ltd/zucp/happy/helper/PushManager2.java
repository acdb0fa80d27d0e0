/*
 * Wraps the Umeng PushAgent in a lazily created singleton that registers the device, logs incoming
 * messages, opens OpenActivity when a notification carrying a "url" extra is clicked, and binds
 * the signed-in user's id as a push alias. Binding needs two events, in either order. bindAlias
 * sets aliasBindRequested after calling registerPush, and a successful registration on an
 * authorized app calls onUserReady, which sets userAuthorized. Whichever event comes second posts
 * bindAliasTask to the main handler. That task sets the alias and sends the registration id to the
 * server. unbindAlias clears the flags and deletes the alias stored in userId.
 */
package ltd.zucp.happy.helper;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;
import java.util.Set;

import ltd.zucp.happy.activity.OpenActivity;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.data.request.DeviceToken;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.AppInfoUtils;
import ltd.zucp.happy.utils.ThreadUtils;

public class PushManager2 {
    private static final String TAG = CCApplication.class.getSimpleName();
    private PushAgent pushAgent;
    /**
     * Set by onUserReady only after registration succeeds and AppInfoUtils.isAuthorized passes;
     * the shown code never clears it.
     */
    private boolean userAuthorized;
    /**
     * Records that bindAlias was called, so a registration that finishes later can still complete
     * the bind; unbindAlias clears it.
     */
    private boolean aliasBindRequested;
    /**
     * Set only when setAlias reports success; while true, bindAlias returns early until
     * unbindAlias resets it.
     */
    private boolean aliasBound;
    /**
     * User id captured when the bind task is posted; bindAliasTask sets this value as the alias,
     * and unbindAlias deletes the same value.
     */
    private long userId;
    private UmengMessageHandler messageHandler = new UmengMessageHandler() {
        @Override
        public Notification getNotification(Context context, UMessage uMessage) {
            HappyLog.logErrorTag("UM_PUSH",uMessage.toString());
            HappyLog.logErrorTag("UM_PUSH","收到了通知 getNotification--->"+ uMessage.toString());
            // Defers to the default Umeng handling after logging, so the way notifications are
            // built and shown is unchanged.
            return super.getNotification(context, uMessage);
        }

        @Override
        public void handleMessage(Context context, UMessage uMessage) {
            HappyLog.logErrorTag("UM_PUSH","收到了通知--->"+ uMessage.title);
            super.handleMessage(context, uMessage);
        }
    };
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler() {
        @Override
        public void dealWithCustomAction(Context context, UMessage uMessage) {
            HappyLog.logErrorTag("UM_PUSH","点击了通知 dealWithCustomAction--->"+ uMessage.toString());
        }

        @Override
        public void handleMessage(Context context, UMessage uMessage) {
            Map<String, String> map = uMessage.extra;
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry:entries)
            {
                // Every extra is logged before the url check, including on clicks that open
                // nothing.
                HappyLog.logErrorTag("UM_PUSH","key-->"+entry.getKey()+"--value-->"+entry.getValue());
            }
            // Only messages with a "url" extra open OpenActivity; any other click ends after
            // logging.
            if (map.containsKey("url")){
                String url = map.get("url");
                Intent intent = new Intent(context,OpenActivity.class);
                intent.putExtra("formUm",true);
                intent.putExtra("um_push_url",url);
                intent.putExtra("hasPushData",true);
                // 优先用栈顶 Activity 打开，失败时用 context 以新任务打开
                int size = BaseActivity.activities.size();
                if (size > 0 && BaseActivity.getTopActivity() != null) {
                    try {
                        BaseActivity.getTopActivity().startActivity(intent);
                        // Returning here keeps the fallback below from launching a second copy of
                        // the screen.
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        }
    };
    public static PushManager2 getInstance() {
        // Holder idiom: INSTANCE is created the first time InstanceHolder is touched, and JVM
        // class initialization makes that creation happen once.
        return PushManager2.InstanceHolder.INSTANCE;
    }

    /**
     * Called from the register callback; if bindAlias was already requested and stopped at the
     * authorization check, calling it again now finishes the bind.
     */
    private void onUserReady() {
        userAuthorized = true;
        if (aliasBindRequested) {
            bindAlias();
        }
    }

    private static class InstanceHolder {
        private static PushManager2 INSTANCE = new PushManager2();
    }

    private PushManager2() {
    }

    /**
     * Example: called before registration completes, it records the request and returns at the
     * userAuthorized check; registration success then calls onUserReady, which re-enters here, and
     * registerPush returns at once because a registration id now exists.
     */
    public void bindAlias() {
        registerPush();
        if (aliasBound) {
            return;
        }
        aliasBindRequested = true;
        if (!userAuthorized) {
            return;
        }

        userId = UserManager.getInstance().getUserId();
        // Runs setAlias through the main handler; the task removes its own pending copies once the
        // alias is set.
        ThreadUtils.getMainHandler().post(bindAliasTask);
    }

    /**
     * The alias string is built before userId is zeroed. If no bind task ever ran, it is "0".
     * Deletion is skipped when registerPush never created an agent.
     */
    public void unbindAlias() {
        aliasBindRequested = false;
        final String alias = userId + "";
        userId = 0;
        aliasBound = false;

        if (pushAgent != null) {
            pushAgent.deleteAlias(alias, "userId", new UTrack.ICallBack() {
                @Override
                public void onMessage (boolean success, String message){
                    HappyLog.logErrorTag(TAG,"删除标签：deviceToken：-------->  "+ pushAgent.getRegistrationId() + ",tag:--->  "+message+"____--->  "+alias);
                }
            });
        }
    }

    public void registerPush() {
        // Skips setup when an agent already has a non-empty registration id, so repeated bindAlias
        // calls do not re-register. An agent whose id is still empty gets configured and
        // registered again.
        if (pushAgent != null && !TextUtils.isEmpty(pushAgent.getRegistrationId())) {
            return;
        }
        pushAgent = PushAgent.getInstance(CCApplication.getInstance());
        pushAgent.setResourcePackageName("ltd.zucp.happy");
        HappyLog.logErrorTag(TAG,"注册开始：deviceToken：-------->  ");
        pushAgent.setMessageHandler(messageHandler);
        pushAgent.setNotificationClickHandler(clickHandler);
        // At most five notifications from this app are shown at once.
        pushAgent.setDisplayNotificationNumber(5);
        pushAgent.setNotificationChannelName("系统消息");
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                HappyLog.logErrorTag(TAG,"注册成功：deviceToken：-------->  "+deviceToken);
                // Without authorization, onUserReady is not called, userAuthorized stays false,
                // and any pending bindAlias keeps waiting; a failed registration is only logged.
                if (!AppInfoUtils.isAuthorized(CCApplication.getInstance())){
                    return;
                }
                PushManager2.this.onUserReady();
            }

            @Override
            public void onFailure(String code, String message) {
                HappyLog.logErrorTag(TAG, "注册失败：-------->  " + "s:" + code + ",s1:" + message);
            }
        });
    }

    /**
     * The server call below runs whether or not the alias succeeds, and its result is ignored.
     */
    private final Runnable bindAliasTask = new Runnable() {
        @Override
        public void run() {
            pushAgent.setAlias(userId+"", "userId", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean success, String message) {
                    if (success) {
                        HappyLog.logErrorTag(TAG,"设置标签：deviceToken：-------->  "+ pushAgent.getRegistrationId() + ",tag:--->  "+message);
                        // Drops any copies of this task still queued by repeated bindAlias calls
                        // before marking the alias as bound.
                        ThreadUtils.getMainHandler().removeCallbacks(bindAliasTask);
                        aliasBound = true;
                    }
                }
            });

            ApiClient.getApi().registerDeviceToken(new DeviceToken(pushAgent.getRegistrationId())).enqueue(new HttpCallback<HttpResponse<Empty>>() {
                @Override
                public void onSuccess(HttpResponse<Empty> response) {

                }

                @Override
                public void onError(Throwable e) {
                }
            });
        }
    };
}

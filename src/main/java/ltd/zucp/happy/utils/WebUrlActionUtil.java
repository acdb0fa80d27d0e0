/*
 * Routes in-app link strings to screens. openUrl picks an activity, parses the string as a Uri
 * and, when it has a path, offers it to a fixed chain of UrlHandler objects in registration order
 * until one returns true. Most handlers match a path fragment, read and validate a query
 * parameter, then call IntentNavigator or a manager; a handler that declines lets the next one
 * try. Links with msg_id also report a click to the server, and strings containing "http" that no
 * handler took go to IntentNavigator.openWebUrl. buildIntent is a separate path that turns a JSON
 * description with className and typed data entries into an explicit Intent.
 */
package ltd.zucp.happy.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.chatroom.roomanimal.RoomAnimalDialog;
import ltd.zucp.happy.data.request.PushClickRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.event.IndexEvent;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.GsonHelper;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.service.ChatRoomManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * app内部web跳转处理事件
 */
public class WebUrlActionUtil {

    /**
     * Static handler chain filled once in the static block; dispatchUrl walks it in index order,
     * so when two handlers match the same path the earlier one wins.
     */
    private static List<UrlHandler> handlers = new ArrayList<>();

    static {
        // Order matters because many handlers match with contains(), which finds the fragment
        // anywhere in the path; HttpUrlHandler stays last since it accepts any link starting with
        // http, whatever its path.
        handlers.add(new EnterRoomHandler());
        handlers.add(new FamilyHandler());
        handlers.add(new EggHandler());
        handlers.add(new RoomRankHandler());
        handlers.add(new BrowseHandler());
        handlers.add(new FansHandler());
        handlers.add(new LikeTrendsHandler());
        handlers.add(new TrendCommentHandler());
        handlers.add(new SystemNoticeHandler());
        handlers.add(new OfficialNoticeHandler());
        handlers.add(new BagHandler());
        handlers.add(new HomepageHandler());
        handlers.add(new DecorationHandler());
        handlers.add(new ChestUserHandler());
        handlers.add(new KuolieHandler());
        handlers.add(new GuanxiHandler());
        handlers.add(new ShengyuHandler());
        handlers.add(new DongtaiHandler());
        handlers.add(new YouxiDatingHandler());
        handlers.add(new PeakHandler());
        //放在最后
        handlers.add(new HttpUrlHandler());
    }

    /**
     * Passes a null activity, so openUrl picks the current or top activity itself.
     */
    public static void openUrl(String url) {
        openUrl(null, url);
    }

    /**
     * Expects url to be JSON such as {"className":...,
     * "data":[{"type":"Long","key":"id","value":5}]}; returns null for an empty string, or when
     * className is absent, empty, or never read because parsing failed first.
     */
    public static Intent buildIntent(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) return null;
        Intent intent = new Intent();
        String className = null;
        Bundle bundle = null;
        try {
            JSONObject o = new JSONObject(url);
            if(o.has("className"))
                className = o.getString("className");
            if (o.has("data")) {
                String request = o.getString("data");
                bundle = new Bundle();
                // The Bundle exists before the array is read, so if data is present but not an
                // array, the exception skips filling and an empty Bundle is still attached when
                // className was already set.
                JSONArray array = o.getJSONArray("data");
                fillBundle(bundle, array);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(className)) {
            return null;
        }
        // Resolves className within the package of the given activity context, so activity must be
        // non-null here.
        intent.setClassName(activity, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public static void openUrl(Activity activity, String url) {
        if (TextUtils.isEmpty(url)) {
            HappyLog.logErrorTag("WebUrlActionUtil", "Empty Url");
            return;
        }

        HappyLog.logErrorTag("WebUrlActionUtil", "originUrl --> " + url);
        // With no activity from the caller, the current activity is preferred and the top activity
        // is the fallback; if both are null the link is dropped silently.
        if (activity == null) {
            if (BaseActivity.getCurrentActivity() == null) {
                activity = BaseActivity.getTopActivity();
            } else {
                activity = BaseActivity.getCurrentActivity();
            }
        }

        if (activity == null) {
            return;
        }

        boolean handled = false;
        Uri uri = Uri.parse(url);
        // Only URIs with a non-empty path reach the handlers and the click report; a link with no
        // path skips both and can only reach the http fallback below.
        if (!TextUtils.isEmpty(uri.getPath())) {
            handled = dispatchUrl(activity, uri, url);

            // The click is reported whether or not a handler accepted the link; the call is
            // asynchronous and both callbacks ignore the outcome, so failures go unnoticed.
            String msgId = uri.getQueryParameter("msg_id");
            if (!TextUtils.isEmpty(msgId)) {
                ApiClient.getApi().updateClickNum(new PushClickRequest(msgId)).enqueue(new Callback<HttpResponse<Empty>>() {
                    @Override
                    public void onResponse(Call<HttpResponse<Empty>> call, Response<HttpResponse<Empty>> response) {

                    }

                    @Override
                    public void onFailure(Call<HttpResponse<Empty>> call, Throwable t) {

                    }
                });
            }
        }

        // Catches links the chain did not take, including http links with no path; contains()
        // means "http" may appear anywhere in the string, not only at the start.
        if (!handled && url.contains("http")) {
            IntentNavigator.openWebUrl(activity, url);
        }
    }

    /**
     * Returns true only when the implementation has acted on the link; false passes the link on to
     * the next handler.
     */
    interface UrlHandler {
        boolean handle(Activity activity, Uri uri, String url);
    }

    /**
     * Matches paths beginning with /peak and shows RoomAnimalDialog; the activity must be a
     * FragmentActivity, since the cast throws otherwise.
     */
    private static class PeakHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/peak")) {
                RoomAnimalDialog.newInstance(1L).showDialog(((FragmentActivity) activity).getSupportFragmentManager());
                return true;
            }
            return false;
        }
    }

    /**
     * Prefix match, so /home_youxidating and anything longer that starts with it opens the game
     * home screen.
     */
    private static class YouxiDatingHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/home_youxidating")) {
                IntentNavigator.openGameHome(activity);
                return true;
            }
            return false;
        }

    }

    private static class DongtaiHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Like the neighbouring /home_ handlers, it takes no parameters and always accepts a
            // matching prefix.
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/home_dongtai")) {
                IntentNavigator.openDynamic(activity);
                return true;
            }
            return false;
        }
    }

    private static class ShengyuHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/home_shengyu")) {
                IntentNavigator.openFindFriend(activity);
                return true;
            }
            return false;
        }
    }

    private static class GuanxiHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/home_guanxi")) {
                IntentNavigator.openRelationRank(activity);
                return true;
            }
            return false;
        }
    }

    private static class KuolieHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/home_kuolie")) {
                IntentNavigator.openUserRoom(activity);
                return true;
            }
            return false;
        }
    }

    private static class ChestUserHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Claims /chest_user links without opening any screen; it only calls ChatRoomManager's
            // onActivityResume.
            if (!TextUtils.isEmpty(uri.getPath()) && uri.getPath().startsWith("/chest_user")) {
                ChatRoomManager.getInstance().onActivityResume();
                return true;
            }
            return false;
        }
    }

    private static class HttpUrlHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Sees only links every earlier handler declined; startsWith("http") also accepts
            // https.
            if (url.startsWith("http")) {
                IntentNavigator.openWebUrl(activity, url);
                return true;
            }
            return false;
        }
    }

    private static class RoomRankHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Example: /roomrank?rank_type=3 opens the rank screen with 3; a rank_type of 0, a
            // negative one or a non-numeric one returns false, letting later handlers try.
            if (uri.getPath().contains("/roomrank")) {
                String rank_type = uri.getQueryParameter("rank_type");
                if (!TextUtils.isEmpty(rank_type)) {
                    try {
                        int rank_value = Integer.parseInt(rank_type);
                        if (rank_value > 0) {
                            IntentNavigator.openRoomRankWithAction(activity, rank_value);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
    }


    private static class EggHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Prefix match: /goldEgg, /diamondEgg and anything starting with /egg qualify.
            if (uri.getPath().startsWith("/goldEgg")
                    || uri.getPath().startsWith("/diamondEgg")
                    || uri.getPath().startsWith("/eggtest")
                    || uri.getPath().startsWith("/egg")) {
                String hammer_type = uri.getQueryParameter("hammer_type");
                if (!TextUtils.isEmpty(hammer_type)) {
                    try {
                        int hammerType = Integer.parseInt(hammer_type);

                        // hammer_type 2 or 5 opens the lucky hammer and 1 or 4 the wishing bottle,
                        // each passed the type; any other number, such as 3, is declined.
                        if (hammerType == 2 ||
                                hammerType == 5) {
                            IntentNavigator.openLuckyHammer(activity, hammerType);
                            return true;
                        } else if (hammerType == 1 ||
                                hammerType == 4) {
                            IntentNavigator.openWishingBottle(activity, hammerType);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
    }

    private static class BrowseHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Example: /add_new_borwse?uid=42 opens the detail for user 42; a missing, zero or
            // unparsable uid is declined.
            if (uri.getPath().contains("/add_new_borwse")) {
                String uid = uri.getQueryParameter("uid");
                if (!TextUtils.isEmpty(uid)) {
                    try {
                        long userId = Long.parseLong(uid);
                        if (userId > 0) {
                            IntentNavigator.openUserDetail(activity, userId);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
    }

    private static class FansHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (uri.getPath().contains("/add_new_fans")) {
                // Posts an IndexEvent with 4 before opening fans with 1; the link needs no
                // parameters and is always accepted.
                IndexEvent.post(new IndexEvent(4));
                IntentNavigator.openFans(activity, 1);
                return true;
            }
            return false;
        }
    }

    private static class LikeTrendsHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (uri.getPath().contains("/like_trends")) {
                IntentNavigator.openDiscoverMessages(activity);
                return true;
            }
            return false;
        }
    }

    private static class TrendCommentHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Both the comment and sub-comment paths open the same moment, chosen by a positive
            // trends_id such as 17.
            if (uri.getPath().contains("/trend_comment")
                    || uri.getPath().contains("/trend_sub_comment")) {
                String trendsId = uri.getQueryParameter("trends_id");
                if (!TextUtils.isEmpty(trendsId)) {
                    try {
                        long momentId = Long.parseLong(trendsId);
                        if (momentId > 0) {
                            IntentNavigator.openMoment(activity, momentId);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
    }

    private static class EnterRoomHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Either /enter_room or /room_open with a positive rid, e.g. rid=1001, enters that
            // room through ChatRoomManager; a missing or bad rid is declined.
            if (uri.getPath().contains("/enter_room") || uri.getPath().contains("/room_open")) {
                String rid = uri.getQueryParameter("rid");
                if (!TextUtils.isEmpty(rid)) {
                    try {
                        long roomId = Long.parseLong(rid);
                        if (roomId > 0) {
                            ChatRoomManager.enterRoom(activity, roomId);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
    }

    private static class FamilyHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (uri.getPath().contains("/enter_family") || uri.getPath().contains("/apply_family")) {
                // A family id of 0 or more counts as known and opens at once; a negative id forces
                // a profile refresh before deciding.
                long familyId = UserManager.getInstance().getRelation().getMineFamilyId();
                if (familyId >= 0) {
                    IntentNavigator.openFamilyDetail(activity, familyId);
                } else {
                    UserManager.getInstance().refreshUserInfo(true, new ActionCallback() {
                        @Override
                        public void onSuccess() {
                            long familyId = UserManager.getInstance().getRelation().getMineFamilyId();
                            // The callback runs later, so it uses whatever activity is current
                            // then rather than the one first passed in, and stops if there is
                            // none.
                            AppCompatActivity currentActivity = BaseActivity.getCurrentActivity();
                            if (currentActivity == null) return;
                            if (familyId >= 0) {
                                IntentNavigator.openFamilyDetail(currentActivity, familyId);
                            } else {
                                // Still no family after the refresh, so the family search screen
                                // opens instead.
                                IntentNavigator.openFindFamily(currentActivity);
                            }
                        }

                        // On refresh failure nothing opens, even though the link was already
                        // reported as handled.
                        @Override
                        public void onFailure() {
                        }
                    });
                }
                // Returns true at once, even while the refresh is pending, so no later handler and
                // no web fallback sees the link.
                return true;
            }
            return false;
        }
    }

    private static class OfficialNoticeHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Fragments here are matched exactly as spelled in the code, e.g. /offical_notice.
            if (uri.getPath().contains("/offical_notice")) {
                ConversationManager.getInstance().openOfficeChat(activity);
                return true;
            }
            return false;
        }
    }

    private static class SystemNoticeHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            // Matches /sytem_notice as spelled and opens the system conversation through
            // ConversationManager.
            if (uri.getPath().contains("/sytem_notice")) {
                ConversationManager.getInstance().openSystemChat(activity);
                return true;
            }
            return false;
        }
    }

    private static class BagHandler implements UrlHandler {

        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (uri.getPath().contains("/gotobag")) {
                // Posts IndexEvent(4), as the fans and decoration handlers do, then opens the
                // package screen.
                IndexEvent.post(new IndexEvent(4));
                IntentNavigator.openPackage(activity);
                return true;
            }
            return false;
        }
    }

    private static class HomepageHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (uri.getPath().contains("/homepage")) {
                // index must parse to 0 or more, e.g. /homepage?index=2 starts MainActivity with
                // extra index=2; a negative or non-numeric value is declined.
                String index = uri.getQueryParameter("index");
                if (!TextUtils.isEmpty(index)) {
                    try {
                        int indexValue = Integer.parseInt(index);
                        if (indexValue >= 0) {
                            Intent intent = new Intent(activity, MainActivity.class);
                            intent.putExtra("index", indexValue);
                            activity.startActivity(intent);
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return false;
        }
    }

    private static class DecorationHandler implements UrlHandler {
        @Override
        public boolean handle(Activity activity, Uri uri, String url) {
            if (uri.getPath().contains("/decoration")) {
                String mall = uri.getQueryParameter("mall");
                // mall defaults to 1 and stays 1 on parse failure, so only a value above 1, e.g.
                // mall=2, opens the user's own decorations with false; anything else opens the
                // decoration screen.
                int value = 1;
                if (!TextUtils.isEmpty(mall)) {
                    try {
                        value = Integer.parseInt(mall);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (value > 1) {
                    IntentNavigator.openOwnDecoration(activity, false);
                } else {
                    IntentNavigator.openDecoration(activity);
                }
                IndexEvent.post(new IndexEvent(4));
                // Always accepts a matching path, whatever mall held.
                return true;
            }
            return false;
        }
    }

    /**
     * Linear scan that stops at the first handler returning true; returns false when every handler
     * declines.
     */
    private static boolean dispatchUrl(Activity activity, Uri uri, String url) {
        for (int i = 0; i < handlers.size(); i++) {
            UrlHandler handler = handlers.get(i);
            boolean handled = handler.handle(activity, uri, url);
            if (handled) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each non-null element should be an object with type, key and value; elements without type
     * are skipped, and any unlisted type, such as "String", is stored with getString.
     */
    private static void fillBundle(Bundle bundle, JSONArray json) {
        for (int i = 0; i < json.length(); i++) {
            if (!json.isNull(i)) {
                // A JSONException, e.g. a missing key or value, skips only that element; the other
                // elements still go into the Bundle.
                try {
                    JSONObject json_data = (JSONObject) json.get(i);
                    if (json_data.has("type")) {
                        switch (json_data.getString("type")) {
                            case "Long":
                                bundle.putLong(json_data.getString("key"),
                                        json_data.getLong("value"));
                                break;
                            case "Integer":
                                bundle.putInt(json_data.getString("key"),
                                        json_data.getInt("value"));
                                break;
                            case "Boolean":
                                bundle.putBoolean(json_data.getString("key"),
                                        json_data.getBoolean("value"));
                                break;
                            case "Double":
                                bundle.putDouble(json_data.getString("key"),
                                        json_data.getDouble("value"));
                                break;
                            // Float is read as a double and narrowed, so any precision beyond
                            // float is lost.
                            case "Float":
                                bundle.putFloat(json_data.getString("key"),
                                        (float) json_data.getDouble("value"));
                                break;
                            // Short and Byte are read as int and narrowed by casting, so
                            // out-of-range values wrap: a Byte value of 300 becomes 44 and 200
                            // becomes -56.
                            case "Short":
                                bundle.putShort(json_data.getString("key"),
                                        (short) json_data.getInt("value"));
                                break;
                            case "Byte":
                                bundle.putByte(json_data.getString("key"),
                                        (byte) json_data.getInt("value"));
                                break;
                            default:
                                bundle.putString(json_data.getString("key"),
                                        json_data.getString("value"));
                                break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

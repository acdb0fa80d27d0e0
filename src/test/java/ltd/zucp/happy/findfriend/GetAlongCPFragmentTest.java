/*
 * Robolectric tests for the first tab of MainActivity. Each test calls openHomeTab, which signs in
 * a gender-1 user, routes the login-config and main-config paths on a local API server, builds
 * MainActivity and checks the first tab. The tests then read the fragment stored under the tag
 * position_0, the views it filled from the routed config, the dialogs among its child fragments,
 * and the activities started by clicking its entries. The routes field is kept so that a test can
 * replace a reply and make the fragment request again.
 */
package ltd.zucp.happy.findfriend;

import static ltd.zucp.happy.testing.SignedInApp.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.activity.ButterKnifeClicks;
import ltd.zucp.happy.activity.MainActivity;
import ltd.zucp.happy.chatroom.ChatHallActivity;
import ltd.zucp.happy.chatroom.dialog.UserNewDialog;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.ChatActivity;
import ltd.zucp.happy.mine.userdetail.ConfessionWallActivity;
import ltd.zucp.happy.home.NearbyUserActivity;
import ltd.zucp.happy.home.relationrank.RelationRankActivity;
import ltd.zucp.happy.testing.LocalApiServer;
import ltd.zucp.happy.utils.PreferenceStore;

/** Job 13: the home (CP) tab — its data, the new-user gift offer, and its ways to the wall, rankings, hall, nearby and voice card. */
@RunWith(RobolectricTestRunner.class)
public class GetAlongCPFragmentTest {
    private LocalApiServer server;
    /**
     * Kept after openHomeTab so a test can read what was sent, or swap a reply with ok before a
     * second request.
     */
    private ApiRoutes routes;

    @After
    public void tearDown() throws Exception {
        if (UserManager.getInstance().isLoggedIn()) UserManager.getInstance().logout();
        server.shutdown();
    }

    /** Signs a user in and opens the home tab, whose voice cards are {@code voices}. */
    private MainActivity openHomeTab(String voices) throws Exception {
        // Reset before anything else, so the activity built below starts from ButterKnifeClicks'
        // reset state.
        ButterKnifeClicks.reset();
        server = new LocalApiServer().start();
        PreferenceStore.getInstance().putBoolean("APP_YINSI_RULE", true);
        // Both values are stored before MainActivity is built. The show time is the current clock
        // value in milliseconds.
        PreferenceStore.getInstance().putBoolean("YOUNGSTER_MODE", false);
        PreferenceStore.getInstance().putLong("YOUNGSTER_SHOW_TIME_KEY", System.currentTimeMillis());
        User user = new User();
        user.setUserId(7L);
        // Gender 1. The main-config request is later checked to contain 2.
        user.setGender(1);
        UserManager.getInstance().setLoginData(new LoginData("tk-4", user, 0));
        // The main-config reply has empty banner and cycle lists, an audio_appreciate list filled
        // from voices (an empty string gives an empty list), a daily liked count of 3, a fire
        // score of 42 and new_can_friend_luck of 1. The 42 is what hot_text is expected to show,
        // and with the 1 the tests expect the gift dialog.
        routes = ApiRoutes.on(server)
                .ok("api/CommonService/GetAppLoginConfig", "{}")
                .ok("api/CommonService/GetMainConfig_20211021", "{\"banner_list\":[],\"cycle_list\":[],"
                        + "\"audio_appreciate\":{\"audio_id\":0,\"list\":[" + voices + "]},\"daily_liked_count\":3,\"fire_score\":42,\"new_can_friend_luck\":1}");
        // Checking tab_first in the RadioGroup selects the home tab. awaitCallbacks then lets the
        // config replies arrive before the caller reads any views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.mGroup)).check(R.id.tab_first);
        server.awaitCallbacks();
        return main;
    }

    @Test
    public void homeTab_showsItsData_andOpensItsScreens() throws Exception {
        MainActivity main = openHomeTab("");

        Fragment home = main.getSupportFragmentManager().findFragmentByTag("position_0");
        assertTrue(home instanceof GetAlongCPFragment);
        // This only checks that the character 2 appears somewhere in the body. For this gender-1
        // user it is read as the other gender.
        assertTrue("targets the other gender", routes.sent.get("api/CommonService/GetMainConfig_20211021").contains("2"));
        // The headline path has no routed reply; only the fact that the request was sent is
        // checked.
        assertTrue(routes.sent.containsKey("api/PublicAccount/CurrentHeadlineInfo"));
        assertEquals("42", ((TextView) main.findViewById(R.id.hot_text)).getText().toString());
        // With an empty voices list, the voice entry is expected to show this label text.
        assertEquals("去录制", ((TextView) main.findViewById(R.id.voice_text)).getText().toString());
        boolean gift = false;
        // The |= keeps gift true once any child fragment is a UserNewDialog.
        for (Fragment f : home.getChildFragmentManager().getFragments()) gift |= f instanceof UserNewDialog;
        assertTrue("a new user is offered the gift", gift);

        Application app = RuntimeEnvironment.getApplication();
        // Drains every activity start recorded so far, so each getNextStartedActivity below
        // returns the start caused by the click just made.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // entries and screens are paired by index: clicking entries[i] must start screens[i].
        int[] entries = {R.id.get_along_lovewall, R.id.get_along_relationship_rank, R.id.get_along_toutiao,
                R.id.get_along_nearby, R.id.voice_text};
        Class<?>[] screens = {ConfessionWallActivity.class, RelationRankActivity.class, ChatHallActivity.class,
                NearbyUserActivity.class, AddVolumeActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            // Idling runs the click work posted to the main looper before the started activity is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void voiceCardsChat_opensWithTheCardsNickName() throws Exception {
        // One voice card for user 88 with nick name Cici. These are the values the chat intent
        // must carry.
        MainActivity main = openHomeTab("{\"user_id\":88,\"nick_name\":\"Cici\",\"avatar_url\":\"https://img.example/c.png\",\"audio_id\":5}");
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) { }
        // love_message opens the chat with the card's user. The extras are read back as
        // user_id_key, a long with default 0, and user_name_key.
        main.findViewById(R.id.love_message).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(88L, chat.getLongExtra("user_id_key", 0));
        assertEquals("Cici", chat.getStringExtra("user_name_key"));
    }

    @Test
    public void homeTab_withNoPairsYet_laysOutItsPairList() throws Exception {
        MainActivity main = openHomeTab("");
        // With no pairs yet, the pair list has no row at position 0, and row is expected to report
        // that as null.
        assertNull(row(main.findViewById(R.id.rv_run_horse), 0));
    }

    @Test
    public void homeData_withoutAVoiceCardEntry_isShown() throws Exception {
        MainActivity main = openHomeTab("");
        // Replaces the main-config reply with one that has no audio_appreciate, daily_liked_count
        // or new_can_friend_luck. requestData(true) then asks again, so the fragment has to cope
        // without the voice card entry.
        routes.ok("api/CommonService/GetMainConfig_20211021", "{\"banner_list\":[],\"cycle_list\":[],\"fire_score\":7}");
        ((GetAlongCPFragment) main.getSupportFragmentManager().findFragmentByTag("position_0")).requestData(true);
        server.awaitCallbacks();
        // After the reduced reply, the title is expected to hold this label text.
        assertEquals("今日火力值", ((TextView) main.findViewById(R.id.relationship_title)).getText().toString());
    }

    @Test
    public void newUserGift_claimRequestsTheCard() throws Exception {
        MainActivity main = openHomeTab("");
        // Routed before the click so the claim request finds a reply. The item_id is not checked.
        routes.ok("api/ActiveService/GetNewUserFriendLuckCard", "{\"item_id\":30001}");
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("position_0");
        UserNewDialog gift = null;
        for (Fragment f : home.getChildFragmentManager().getFragments()) {
            if (f instanceof UserNewDialog) gift = (UserNewDialog) f;
        }

        // The click lands inside the dialog's own view. If no UserNewDialog was found, gift is
        // null and this line throws.
        gift.getView().findViewById(R.id.new_user_dialog_g).performClick();
        server.awaitCallbacks();

        assertTrue("the claim asks the server for the card", routes.sent.containsKey("api/ActiveService/GetNewUserFriendLuckCard"));
    }
}

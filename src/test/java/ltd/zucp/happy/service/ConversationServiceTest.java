/*
 * Signs in, connects to a local IM server, and delivers twelve private messages from twelve
 * senders. It then loads the first page of conversations plus one more page and checks that the
 * combined list holds each sender once. ConversationService is a singleton, so setup clears it,
 * and each load is followed by awaitCallbacks so its results are in before the next call.
 */
package ltd.zucp.happy.service;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.rong.imlib.LocalImServer;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import ltd.zucp.happy.activity.ApiRoutes;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.chatroom.InRoom;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.testing.LocalApiServer;

/** The conversation list pages through the IM's conversations, newest first. */
@RunWith(RobolectricTestRunner.class)
public class ConversationServiceTest {
    private static final long ME = 83001;
    private LocalApiServer server;

    @Before
    public void signIn() throws Exception {
        server = new LocalApiServer().start();
        // imRegister answers with ME's id as the token string, and the login config answers empty.
        ApiRoutes.on(server).ok("api/room/imRegister", "{\"token\":\"" + ME + "\"}").ok("api/CommonService/GetAppLoginConfig", "{}");
        InRoom.signInAndConnect(server, ME);
        ConversationService.INSTANCE.clear(); // the app's singletons outlive a test
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout();
        server.shutdown();
    }

    /**
     * A no-op callback; the test reads the results from getConversations, not from the callback.
     */
    private static final ResultCallback<List<IRichConversation>> IGNORE = new ResultCallback<List<IRichConversation>>() {
        @Override public void onResult(List<IRichConversation> result) { }
        @Override public void onError(Throwable e) { }
    };

    @Test
    public void loadMore_afterTheFirstPage_addsOnlyTheOlderConversations() throws Exception {
        // Senders 83101 to 83112 send one message each, giving twelve distinct conversations with
        // ME.
        for (int i = 1; i <= 12; i++) {
            LocalImServer.deliver(String.valueOf(83100 + i), Conversation.ConversationType.PRIVATE, String.valueOf(ME), TextMessage.obtain("hi " + i));
        }
        server.awaitCallbacks();

        ConversationService.INSTANCE.loadLocalConversations(IGNORE);
        server.awaitCallbacks();
        ConversationService.INSTANCE.loadMoreConversations(IGNORE);
        server.awaitCallbacks();

        List<String> ids = new ArrayList<>();
        for (IRichConversation c : ConversationService.INSTANCE.getConversations()) ids.add(c.getTargetId());
        // The set size catches a repeated id and the list size catches a missing or extra one. For
        // example, eleven distinct ids plus one repeat give a set of 11 against a list of 12.
        assertEquals("all twelve, each once: " + ids, 12, new HashSet<>(ids).size());
        assertEquals("all twelve, each once: " + ids, 12, ids.size());
    }
}

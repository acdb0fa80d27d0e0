/*
 * Loads conversation-screen data from the Rong client, ConversationManager, ConversationService
 * and the HTTP API, and pushes each result into the ConversationListView it was built with.
 * Results arrive asynchronously, and release() sets the view to null, so the view callbacks check
 * isFragmentActive() before touching it. markAllRead clears unread state in turn on the server, on
 * the Rong client per conversation, and in ConversationManager.
 */
package ltd.zucp.happy.message;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import ltd.zucp.happy.base.BaseFragmentPresenter;
import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.data.IRichConversation;
import ltd.zucp.happy.data.request.VisitorRoomRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.VisitorRoomListResponse;
import ltd.zucp.happy.event.LogoutEvent;
import ltd.zucp.happy.helper.ConversationManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.service.ConversationService;
import ltd.zucp.happy.service.RongService;

public class ConversationPresenterImpl extends BaseFragmentPresenter implements ConversationPresenter {

    private ConversationListView view;

    public ConversationPresenterImpl(ConversationListView view) {
        this.view = view;
    }

    @Override
    public FragmentProvider getHost() {
        return view;
    }

    @Override
    protected void release() {
        // After this the view field is null, so any late callback has to be stopped by the
        // isFragmentActive() guard.
        this.view = null;
    }

    public void loadRongConversations() {
        // Rong errors are ignored, so the view is only updated on success.
        RongService.getInstance().getBlockedConversations(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (isFragmentActive()) {
                    view.showRongConversations(conversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    public void loadConversations() {
        ConversationManager.getInstance().loadConversations(new ResultCallback<List<IRichConversation>>() {
            @Override
            public void onResult(List<IRichConversation> conversations) {
                if (isFragmentActive()) {
                    view.showConversations(conversations);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isFragmentActive()) {
                    // A failure is reported as a null list, so showConversations has to handle
                    // null.
                    view.showConversations(null);
                }
            }
        });
    }

    public void loadVisitorRooms(int page) {
        VisitorRoomRequest request = new VisitorRoomRequest(page);
        // Each request asks for up to 50 rooms of the given page. The page number is passed back
        // so the view can tell which page a result or error belongs to.
        request.setLimit(50);
        ApiClient.getApi().getUserVisitorRoomList(request).enqueue(new HttpCallback2<VisitorRoomListResponse>() {
            @Override
            protected void onFinish() {
                if (isFragmentActive()) {
                    view.showVisitorRoomError(page);
                }
            }

            @Override
            public void onData(VisitorRoomListResponse data) {
                if (isFragmentActive()) {
                    view.showVisitorRooms(data.getVisitor(), page);
                }
            }
        });
    }

    public void loadConversationsByType(long id) {
        ResultCallback<List<IRichConversation>> callback = new ResultCallback<List<IRichConversation>>() {
            @Override
            public void onResult(List<IRichConversation> conversations) {
                if (isFragmentActive()) {
                    view.showTopConversations(conversations);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        };

        // An id of 0 loads the first batch and any other value loads the next batch. Both results
        // go to showTopConversations, and errors are dropped.
        if (id == 0) {
            ConversationService.INSTANCE.loadConversations(callback);
        } else {
            ConversationService.INSTANCE.loadMoreConversations(callback);
        }
    }

    public void markAllRead(List<IRichConversation> allData) {
        LogoutEvent.Poster.post();

        ApiClient.getApi().clearSystemUnRead(new Empty()).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {

            }

            @Override
            public void onData(Empty data) {
            }
        });

        // Only conversations with a positive userId are cleared on the Rong client, each with its
        // own conversation type. The server-side system unread and ConversationManager are cleared
        // regardless.
        for (int i = 0; i < allData.size(); i++) {
            IRichConversation conversation = allData.get(i);
            long targetId = allData.get(i).getUserId();
            if (targetId > 0) {
                RongService.getInstance().clearUnreadStatus(targetId, conversation.getBaseConversation().getConversationType());
            }
        }

        ConversationManager.getInstance().markAllRead();
    }
}

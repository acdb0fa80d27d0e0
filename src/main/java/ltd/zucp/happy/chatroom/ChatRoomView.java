/*
 * Callback contract for a chat-room screen, extending ActivityProvider. A caller pushes updates
 * into the implementer through it: trumpet, mic and seat state, PK countdowns, scores, ranks and
 * results, messages, banners, game and gift events, latency, reconnects and room closing. Every
 * member except getMicListBottom returns void, so data flows one way into the screen.
 * getMicListBottom is the single query that hands an int back to the caller.
 */
package ltd.zucp.happy.chatroom;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.RoomPKResultModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.pk.PKLevelModel;
import ltd.zucp.happy.data.pk.PkModel;
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.GameEndMessage;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomGameListResponse;
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage;
import ltd.zucp.happy.data.roommessages.GiftBoxMessage;
import ltd.zucp.happy.data.socket.RoleChange;
import ltd.zucp.happy.data.socket.SystemInfo;

/**
 * Because it extends ActivityProvider, an implementer must also supply whatever that interface
 * declares, besides the callbacks below.
 */
public interface ChatRoomView extends ActivityProvider {

    void updateTrumpetState(int isTrumpetOn);

    void updateMicCount(int count);

    void updateUnreadCount(int count);

    void notifyGameVolume(int volume);

    /**
     * The PK slot, its state and the end time arrive together in one call, with the end time as a
     * long.
     */
    void updatePkCountdown(int pkIndex, int pkState, long endTime);

    void updatePkTeamScore(int pkIndex, long score);

    void onPkStateChanged(int state, PkModel pkModel);

    void onRoleChanged(long roomId, RoleChange roleChange);

    void openSendDialog(String userName, long userId);

    void onRoomInfoFieldChanged(String key, Object value);

    /**
     * Accepts a list of any RoomMsg subtype. isLatest is a flag passed with the whole batch, not
     * with each message.
     */
    void onMessagesLoaded(List<? extends RoomMsg> messages, boolean isLatest);

    /**
     * The DiffResult and the Bundle are handed over as given; newSelfPos and oldSelfPos are passed alongside
     * them.
     */
    void updateMicList(Mic mic, List<? extends Mic> mics, DiffUtil.DiffResult result, Bundle bundle, int newSelfPos, int oldSelfPos, boolean refresh);

    void onRoomInfoLoaded(RichChatRoom roomdata);

    void onMessageReceived(RoomMsg message);

    void onPkResultShown(RoomPKResultModel resultModel);

    void onUserInfoLoaded(User user);

    void onPkLevelLoaded(PKLevelModel level);

    void onGameEnded(GameEndMessage msg);

    void onCollectResult(HttpResponse<Empty> result);

    void onGameListLoaded(RoomGameListResponse response);

    void onGiftBoxReceived(GiftBoxMessage giftMsg);

    void onBanMicChanged(SystemInfo notice);

    void showGoMicDialog(boolean show);

    void updatePkGiftRank(int index, List<PkModel.PkGiftUser> pkUserList);

    void showUserProfile(long userId);

    void onMessageSent(RoomMsg message);

    void onBanMsgChanged(SystemInfo systemInfo);

    void clearAtUser();

    void updateSeatState(int index);

    /**
     * Both the old and the new mode are passed, so the implementer sees the transition and not
     * only the resulting mode.
     */
    void updateSeatPosition(int oldMode, int newMode);

    void updateLatency(int latency);

    /**
     * Top and bottom banners come through separate calls. Each takes a list of any
     * BannerResponse.ListBean subtype.
     */
    void showTopBanners(List<? extends BannerResponse.ListBean> bannerList);

    void showBottomBanners(List<? extends BannerResponse.ListBean> bottomBanners);

    void showSpeaking(int micPos);

    void onPkFinished();

    void closeRoom();

    void onReconnecting();

    void updateOnlineCount(int count);

    void showPkRule(String rule);

    void showMagicGiftBox();

    void showCloseCountdown(String content);

    void updateOpenMicIcon(int state);

    void showMiniUsers(List<? extends MiniUser> users);

    void updateRank(int weekRank);

    /**
     * The only member that returns a value instead of receiving one.
     */
    int getMicListBottom();

    void clearChat();

    /**
     * Takes a whole batch of AnimationGiftMessage values in a single call rather than one per
     * message.
     */
    void playGiftAnimations(List<? extends AnimationGiftMessage> data);

}

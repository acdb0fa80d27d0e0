package ltd.zucp.happy.service;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import java.util.List;

import ltd.zucp.happy.data.Mic;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.RoomPKResultModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.pk.PKLevelModel;
import ltd.zucp.happy.data.pk.PkModel;
import ltd.zucp.happy.data.response.GameEndMessage;
import ltd.zucp.happy.data.response.RoomGameListResponse;
import ltd.zucp.happy.data.roommessages.AnimationGiftMessage;
import ltd.zucp.happy.data.roommessages.GiftBoxMessage;
import ltd.zucp.happy.data.socket.RoleChange;
import ltd.zucp.happy.data.socket.SystemInfo;

/**
 * Room event contract. Implementers must supply every method, including the onRoomReleased,
 * onPkFinished and onDestroy2 hooks at the end. Most events carry the room id.
 */
public interface RoomEventListener {


    void onRoomInfoChanged(long roomId, String infoJson);

    void onMicStateChanged(long roomId, int onOff, boolean fromSelf);

    void sendWelcome(long userId, String nickName);

    void onBanMicChanged(long roomId, SystemInfo systemInfo);

    void onExpressionReceived(RoomMsg roomMsg);

    void onNetworkDelayChanged(int delay);

    void onRoleChanged(long roomId, RoleChange roleChange);

    void onPkTeamScoreChanged(int team, long score);

    void onRoomClosed(long roomId);

    void onExpressionSent(RoomMsg msg);

    void showGoMicDialog(boolean show);

    void onMessageReceived(long roomId, RoomMsg roomMsg);

    void onPkRuleChanged(String rule);

    void onCloseCountdownChanged(String secondsLeft);

    void onUsersListed(long roomId, List<MiniUser> users);

    void onReset();

    /**
     * The only method that returns a value. Implementers report the mic list's bottom edge on
     * screen.
     */
    int getMicListBottom();

    void sendRoomText(String text, String atUserName, long atUserId);

    void onGameEnded(GameEndMessage gameEndMessage);

    void onMicsUpdated(long roomId, List<Mic> mics);

    /**
     * Besides the other seats, this carries the speaking mic, the diff, an optional payload bundle,
     * and self's new and old mic positions (-1 when off the mics).
     */
    void onMicListChanged(long roomId, Mic speakingMic, List<Mic> mics, DiffUtil.DiffResult changes, Bundle payload, int newSelfPos, int oldSelfPos);

    void onMicUsersUpdated(long roomId, List<MiniUser> users);

    void onAnimationGiftsReceived(long roomId, List<AnimationGiftMessage> animationGiftMessages);

    void showUserProfile(long userId);

    void onOnlineCountChanged(long roomId, int onlineCount);

    void onApplyMicCountChanged(long roomId, int applyMicCount);

    void onRoomInfoFieldChanged(String key, Object value);

    void onGameListLoaded(RoomGameListResponse gameListResponse);

    void onMessagesLoaded(List<RoomMsg> msgList, boolean isLatest);

    void onBanMsgChanged(long roomId, SystemInfo systemInfo);

    void onGuardCountChanged(int guardCount);

    void openSendDialog(String userName, long userId);

    void onMicSpeaking(int micPos);

    void showGiftDialog(User user);

    void refreshUnreadCount();

    void onPkUpdated(int pkState, PkModel pkModel);

    void onPkResult(RoomPKResultModel pkResult);

    void onGameVolumeChanged(int volume);

    void onPkGiftRanking(int team, List<PkModel.PkGiftUser> topList);

    /**
     * Phase 0 carries the PK end duration and phase 1 the rule duration; endTime is when the
     * countdown ends.
     */
    void onPkCountdown(int phase, int duration, long endTime);

    void onPkLevelUpdated(PKLevelModel pkLevelModel);

    void onGiftBoxReceived(GiftBoxMessage message);

    void collectRoom(boolean isClick);

    void onChatCleared(long roomId);

    void onRemovedFromRoom(long roomId, SystemInfo systemInfo);

    void onRoomReleased();
    void onPkFinished();
    void onDestroy2();
    void onToneChanged(int tone);

}

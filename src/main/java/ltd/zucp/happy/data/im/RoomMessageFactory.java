/*
 * Turns a raw chat-room IM payload into a RoomMsg. The category code picks the Gson target class
 * for the JSON in data. Some categories are then dropped by the current user's show settings or
 * the joined-room state, or are given data and view types. Each message that survives is stamped
 * with the IM message's UId and the sender id before initMessage runs. Null comes back for an
 * unmatched category or a rejected message, and parse errors are logged instead of thrown.
 */
package ltd.zucp.happy.data.im;

import android.text.TextUtils;
import android.util.Log;

import io.rong.imlib.model.Message;

import java.net.URLDecoder;

import ltd.zucp.happy.data.HallShareModel;
import ltd.zucp.happy.data.RoomMsg;
import ltd.zucp.happy.data.roommessages.CollectNoticeMessage;
import ltd.zucp.happy.data.roommessages.CreateMagicBoxMessage;
import ltd.zucp.happy.data.roommessages.EnterRoomMessage;
import ltd.zucp.happy.data.roommessages.ExpressionMessage;
import ltd.zucp.happy.data.roommessages.GiftBoxMessage;
import ltd.zucp.happy.data.roommessages.GroupRoomEnterMessage;
import ltd.zucp.happy.data.roommessages.GuardMessage;
import ltd.zucp.happy.data.roommessages.HallRoomBoxGiftMessage;
import ltd.zucp.happy.data.roommessages.HallRoomGiftMessage;
import ltd.zucp.happy.data.roommessages.HallRoomTextMessage;
import ltd.zucp.happy.data.roommessages.RoomShareMessage;
import ltd.zucp.happy.data.roommessages.RoomSystemMessage;
import ltd.zucp.happy.data.roommessages.RoomSystemNoticeMessage;
import ltd.zucp.happy.data.roommessages.SendGiftMessage;
import ltd.zucp.happy.data.roommessages.TextMessage;
import ltd.zucp.happy.data.roommessages.ZooRoomMessage;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.service.ChatRoomManager;
import ltd.zucp.happy.utils.GsonUtils;

public class RoomMessageFactory {
    /**
     * The message argument is dereferenced for its UId on every path that builds a message, and
     * for its sent time under category 10008, so it must be non-null whenever a case assigns
     * roomMsg.
     */
    public static RoomMsg createRoomItemMessage(int cate, String data, String sendMessageUserId, Message message) {
        RoomMsg roomMsg = null;
        try {
            switch (cate) {
                case 3:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, CollectNoticeMessage.class);
                    break;
                case 6:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, RoomSystemMessage.class);
                    break;
                case 7:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, GroupRoomEnterMessage.class);
                    break;
                case 4:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, GuardMessage.class);
                    break;
                case 10001:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, EnterRoomMessage.class);
                    break;
                case 10002:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, SendGiftMessage.class);
                    break;
                case 10003:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, ExpressionMessage.class);
                    break;
                case 10004:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, TextMessage.class);
                    break;
                case 10005:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, GiftBoxMessage.class);
                    // Box messages with no box info pass through unfiltered; otherwise a sid below
                    // 10000 is gated by canShow5 and anything from 10000 up by canShow6, e.g. sid
                    // 9999 needs canShow5 and sid 10000 needs canShow6.
                    GiftBoxMessage roomMsgTpl = (GiftBoxMessage) roomMsg;
                    if (roomMsgTpl.getBoxInfo() != null) {
                        if (roomMsgTpl.getBoxInfo().getSid() < 10000) {
                            if (!UserManager.getInstance().getActionShowModel().getCanShow5()) {
                                return null;
                            }
                        } else {
                            if (!UserManager.getInstance().getActionShowModel().getCanShow6()) {
                                return null;
                            }
                        }
                    }
                    break;
                case 16:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, RoomShareMessage.class);
                    break;
                case 8001:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, ZooRoomMessage.class);
                    break;
                case 1010:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, CreateMagicBoxMessage.class);
                    break;
                case 1011:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, HallRoomGiftMessage.class);
                    HallRoomGiftMessage hallRoomGiftMessage = (HallRoomGiftMessage) roomMsg;
                    // Both attr info and its user info are needed below to compare the sender with
                    // the logged-in user, so a message lacking either is dropped.
                    if (hallRoomGiftMessage.getAttrInfo() == null || hallRoomGiftMessage.getAttrInfo().getUserInfo() == null) {
                        return null;
                    }
                    boolean isMineRoom;
                    isMineRoom = UserManager.getInstance().getUserId() == hallRoomGiftMessage.getAttrInfo().getUserInfo().getUserId();
                    hallRoomGiftMessage.setDataType(1011);
                    // The view type depends only on whether the embedded user id equals the
                    // logged-in user id: 25 when they match, 24 otherwise.
                    hallRoomGiftMessage.setViewType(isMineRoom ? 25 : 24);
                    break;
                case 1012:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, HallRoomBoxGiftMessage.class);
                    HallRoomBoxGiftMessage hallRoomBoxGiftMessage = (HallRoomBoxGiftMessage) roomMsg;
                    // Besides the sender data, this variant also requires gift info; any of the
                    // three being null drops the message.
                    if (hallRoomBoxGiftMessage.getAttrInfo() == null || hallRoomBoxGiftMessage.getAttrInfo().getUserInfo() == null || hallRoomBoxGiftMessage.getGift_info() == null) {
                        return null;
                    }
                    boolean isMineAllRoom;
                    isMineAllRoom = UserManager.getInstance().getUserId() == hallRoomBoxGiftMessage.getAttrInfo().getUserInfo().getUserId();
                    hallRoomBoxGiftMessage.setDataType(1012);
                    hallRoomBoxGiftMessage.setViewType(isMineAllRoom ? 25 : 24);
                    break;
                case 10008:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, HallRoomTextMessage.class);
                    HallRoomTextMessage hallRoomTextMessage = (HallRoomTextMessage) roomMsg;
                    if (hallRoomTextMessage.getAttrInfo() == null || hallRoomTextMessage.getAttrInfo().getUserInfo() == null) {
                        return null;
                    }
                    hallRoomTextMessage.setSendTime(message.getSentTime());
                    boolean isMine;
                    isMine = UserManager.getInstance().getUserId() == hallRoomTextMessage.getAttrInfo().getUserInfo().getUserId();
                    // An atUserId from 1 to 999 is read as a share data type, not as a user; 0,
                    // negative ids and ids of 1000 or more fall to the plain-text branch with view
                    // type 21 for own messages or 20 for others.
                    if (hallRoomTextMessage.getAtUserId() > 0 && hallRoomTextMessage.getAtUserId() < 1000) {
                        int dataType = (int) hallRoomTextMessage.getAtUserId();//是分享消息，
                        // Only share types 3, 4 and 5 are accepted; for example atUserId 7 falls
                        // into the range but is rejected with null.
                        if (dataType == 3 || dataType == 4 || dataType == 5) {
                            hallRoomTextMessage.setDataType(dataType);
                            // The share model is parsed from the URL-decoded text while msgText
                            // still holds the encoded form; msgText is replaced with the decoded
                            // text only after the switch.
                            hallRoomTextMessage.setShareModel(GsonUtils.INSTANCE.fromJson(URLDecoder.decode(hallRoomTextMessage.getMsgText(), "utf-8"), HallShareModel.class));
                            switch (dataType) {
                                case 3:
                                    hallRoomTextMessage.getShareModel().setUrlTitle("查看资料 >");
                                    break;
                                case 4:
                                    // Type 4 alone gets a default description when the share
                                    // model's is empty; each share type sets its own fixed link
                                    // title.
                                    if (TextUtils.isEmpty(hallRoomTextMessage.getShareModel().getDesc())) {
                                        hallRoomTextMessage.getShareModel().setDesc("分享图片");
                                    }
                                    hallRoomTextMessage.getShareModel().setUrlTitle("查看动态 >");

                                    break;
                                case 5:
                                    hallRoomTextMessage.getShareModel().setUrlTitle("进入聊天室 >");
                                    break;
                            }
                            hallRoomTextMessage.setMsgText(URLDecoder.decode(hallRoomTextMessage.getMsgText(), "utf-8"));
                            // Decoded share messages use view type 23 when the sender is the
                            // logged-in user and 22 otherwise.
                            hallRoomTextMessage.setViewType(isMine ? 23 : 22);

                        } else {
                            return null;
                        }
                    } else {
                        hallRoomTextMessage.setViewType(isMine ? 21 : 20);
                    }
                    break;
                case 1009:
                    // Category 1009 is only built while a room is joined; a room id of zero or
                    // below drops it before any parsing.
                    if (ChatRoomManager.getInstance().getRoomId() <= 0) {
                        return null;
                    }
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, RoomSystemMessage.class);
                    RoomSystemMessage roomSystemMessage = (RoomSystemMessage) roomMsg;
                    // Hammer types 1 and 4 are gated by canShow1, types 2 and 5 by canShow2, and
                    // any other hammer type is dropped.
                    switch (roomSystemMessage.getEgg().getHammerType()) {
                        case 1:
                        case 4:
                            if (!UserManager.getInstance().getActionShowModel().getCanShow1()) {
                                return null;
                            }
                            break;
                        case 2:
                        case 5:
                            if (!UserManager.getInstance().getActionShowModel().getCanShow2()) {
                                return null;
                            }
                            break;
                        default:
                            return null;
                    }
                    // The world flag is set when the message's room differs from the joined room,
                    // e.g. joined room 12 and message room 15 gives true.
                    roomSystemMessage.setWorldMessage(roomSystemMessage.getRoomId() != ChatRoomManager.getInstance().getRoomId());
                    roomSystemMessage.setSnType(10001);
                    break;
                case 8:
                case 15:
                    roomMsg = GsonUtils.INSTANCE.fromJson(data, RoomSystemNoticeMessage.class);
                    break;
            }

            // Categories with no matching case leave roomMsg null, so null is returned and this
            // stamping step is skipped.
            if (roomMsg != null) {
                roomMsg.setRongMessageId(message.getUId());
                roomMsg.setSendMessageUserID(sendMessageUserId);
                roomMsg.initMessage();
            }
            return roomMsg;
        } catch (Exception e) {
            // After logging, whatever roomMsg held when the exception occurred is returned; that
            // may be null or an object parsed before the failure that has not been through the
            // stamping and initMessage step above.
            Log.e("roomMsg", "create Im message failed:" + e.getMessage() + " cate = " + cate);
            return roomMsg;
        }

    }
}

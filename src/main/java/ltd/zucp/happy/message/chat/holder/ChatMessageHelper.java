/*
 * Maps Rong IM messages to integer view types for a chat list and builds one-line preview texts
 * for them. getMessageViewType reads the message's object name and matches it against the
 * @MessageTag value of each known content class. It then narrows the result by the content's own
 * flags and by send or receive direction. Along the way it may write a display string into the
 * message's extra or change the wrapped content, so whatever renders the row should read those
 * after the call. getMessagePreview works on the content alone through instanceof checks, and uses
 * the open conversation's id only for recall notices.
 */
package ltd.zucp.happy.message.chat.holder;

import android.text.TextUtils;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import ltd.zucp.happy.data.im.GroupMessage;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.message.chat.message.HPPersonCommonMessage;
import ltd.zucp.happy.message.chat.message.HPShareMessage;
import ltd.zucp.happy.message.chat.message.LocalMessage;
import ltd.zucp.happy.message.chat.message.RelationMessage;
import ltd.zucp.happy.message.chat.message.TipsMessage;
import ltd.zucp.happy.message.chat.message.ToolsCardMessage;

/**
 * Describe: 会话列表 - 消息体相关
 */
public class ChatMessageHelper {

    /**
     * 自定义消息类型，成对的类型中偶数为发送、奇数为接收
     */
    public static int getMessageViewType(Message message) {
        // 0 is also returned for any object name or flag combination that matches no branch, and
        // in that case the extra is left untouched.
        int messageViewType = 0;

        String objectName = message.getObjectName();
        Message.MessageDirection messageDirection = message.getMessageDirection();

        // An empty or null object name stops here with type 0 and the update-to-latest-version
        // notice stored in the extra.
        if (TextUtils.isEmpty(objectName)) {
            message.setExtra("未知类型的消息,请更新至最新版本查看消息");
            return messageViewType;
        }

        // Each branch compares with the tag string that a content class declares through
        // @MessageTag, read by reflection on every call; for example, a received text message
        // gives 1 and a sent one gives 2.
        if (objectName.equals(TextMessage.class.getAnnotation(MessageTag.class).value())) {
            messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 2 : 1;
        } else if (objectName.equals(LocationMessage.class.getAnnotation(MessageTag.class).value())) {
            messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 52 : 51;
        } else if (objectName.equals(ImageMessage.class.getAnnotation(MessageTag.class).value())) {
            messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 12 : 11;
        } else if (objectName.equals(GIFMessage.class.getAnnotation(MessageTag.class).value())) {
            // GIF reuses the image pair 12/11, so both render with the same view type.
            messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 12 : 11;
        } else if (objectName.equals(HQVoiceMessage.class.getAnnotation(MessageTag.class).value())) {
            messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 62 : 61;
        } else if (objectName.equals(HPShareMessage.class.getAnnotation(MessageTag.class).value()) && message.getContent() instanceof HPShareMessage) {
            HPShareMessage hpShareMessage = (HPShareMessage) message.getContent();
            // Flags are tried in this order and the first true one wins; a share with none of them
            // set keeps type 0.
            if (hpShareMessage.isCardShare()) {
                messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 82 : 81;
            } else if (hpShareMessage.isRoomShare()) {
                messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 42 : 41;
            } else if (hpShareMessage.isMomentShare()) {
                messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 32 : 31;
            } else if (hpShareMessage.isDecorationShare() || hpShareMessage.isPropShare()) {
                // Decoration and prop shares both map to 92/91 here, although the preview gives
                // them separate labels.
                messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 92 : 91;
            } else if (hpShareMessage.isNormalTextShare()) {
                messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 112 : 111;
            }
        } else if (objectName.equals(HPPersonCommonMessage.class.getAnnotation(MessageTag.class).value()) && message.getContent() instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage personMessage = (HPPersonCommonMessage) message.getContent();
            if (personMessage.isRelation()) {
                // CP请求同意不同意
                RelationMessage relationMessage = (RelationMessage) personMessage.getRealMessageContent();
                boolean selfMessage = messageDirection.getValue() == Message.MessageDirection.SEND.getValue();
                // Requests use the 72/71 pair, a dismissal below is fixed at 72 whatever the
                // direction, and a relation message with none of these flags keeps 0.
                if (relationMessage.isFriendReachApplied() || relationMessage.isRelationAttention()) {
                    // 关系请求
                    messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 72 : 71;
                } else if (relationMessage.isFriendReachAccepted() || relationMessage.isFriendReachRejected()) {
                    // 同意拒绝
                    String operationType = relationMessage.isFriendReachAccepted() ? "接受" : "拒绝";
                    // cpType 1, 2 and 3 select a relation word; any other value leaves it empty,
                    // so the sentence below then reads without one.
                    String relationStyle = "";
                    switch (relationMessage.getCpType()) {
                        case 1:
                            relationStyle = "CP";
                            break;
                        case 2:
                            relationStyle = "闺蜜";
                            break;
                        case 3:
                            relationStyle = "死党";
                            break;
                    }
                    String finalRelationContent = relationStyle;
                    // The sender sees a first-person line and the receiver sees a congratulation
                    // or an apology; for example, a received acceptance with cpType 2 yields
                    // 恭喜！对方接受了你的闺蜜请求.
                    message.setExtra(selfMessage ? "你" + operationType + "了对方的" + finalRelationContent + "请求" : (relationMessage.isFriendReachAccepted() ? "恭喜" : "抱歉") + "！对方" + operationType + "了你的" + finalRelationContent + "请求");
                    // Type 0 pairs with the sentence just stored in the extra.
                    messageViewType = 0;
                } else if (relationMessage.isDismissed()) {
                    // 提示语言
                    messageViewType = 72;
                }
            } else if (personMessage.isGift()) {
                messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 22 : 21;
            } else if (personMessage.isBoxGift()) {
                messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 102 : 101;
            } else if (personMessage.isToolsUsed()) {
                // A sent tools card is shown as a tip, while a received one picks 103 when the
                // item id is 40001 and 104 otherwise.
                if (personMessage.getRealMessageContent() instanceof ToolsCardMessage) {
                    ToolsCardMessage toolsCardMessage = (ToolsCardMessage) personMessage.getRealMessageContent();
                    boolean selfMessage = messageDirection.getValue() == Message.MessageDirection.SEND.getValue();
                    boolean isGoldProp = toolsCardMessage.getItemId() == 40001;
                    if (selfMessage) {
                        TipsMessage tipsMessage = new TipsMessage();
                        tipsMessage.setSend(true);
                        tipsMessage.setTextFrom(isGoldProp ? "你的金V道具已发送，对方已实时获得" : "你的靓号请求已发送，待对方接收");
                        // The replacement sticks on the message, so a second call on the same
                        // message finds a TipsMessage, falls to the else branch and still returns
                        // 105.
                        personMessage.setRealMessageContent(tipsMessage);
                        messageViewType = 105;
                    } else {
                        messageViewType = isGoldProp ? 103 : 104;
                    }
                } else {
                    messageViewType = 105;
                }
            } else if (personMessage.isTips() && personMessage.getRealMessageContent() instanceof TipsMessage) {
                ((TipsMessage) personMessage.getRealMessageContent()).setSend(
                        messageDirection.getValue() == Message.MessageDirection.SEND.getValue()
                );
                // Tips record their direction on the content itself before taking the shared 105
                // type, which sent tools notices, group tips and recall notices also use.
                messageViewType = 105;
            } else if (personMessage.isGroupEnterMessage()) {
                // 房间进入显示View
                messageViewType = 3012;
            } else if (personMessage.isGroupTips()) {
                messageViewType = 105;
            }
        } else if (objectName.equals(LocalMessage.class.getAnnotation(MessageTag.class).value()) && message.getContent() instanceof LocalMessage) {
            LocalMessage localMessage = (LocalMessage) message.getContent();
            // Local type 1 reuses 111, the received normal-text share type; any other local type
            // shows its own text through the extra with type 0.
            if (localMessage.getType() == 1) {
                messageViewType = 111;
            } else {
                message.setExtra(localMessage.getText());
                messageViewType = 0;
            }
        } else if (objectName.equals(RecallNotificationMessage.class.getAnnotation(MessageTag.class).value())) {
            messageViewType = 105;
        } else if (objectName.equals("GROUP") && message.getContent() instanceof GroupMessage) {
            GroupMessage groupMessage = (GroupMessage) message.getContent();
            switch (groupMessage.getCate()) {
                case 3101:
                    messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 22 : 21;
                    break;
                case 3105:
                    messageViewType = 3105;
                    break;
                case 3106:
                    messageViewType = messageDirection.getValue() == Message.MessageDirection.SEND.getValue() ? 102 : 101;
                    break;
            }
        }

        return messageViewType;
    }

    /**
     * 获取消息体显示
     */
    public static String getMessagePreview(MessageContent messageContent, String currentChatId) {
        // Starts empty, so a share or group message whose flags match no branch previews as an
        // empty string rather than as the generic text.
        String text = "";
        if (messageContent instanceof TextMessage) {
            TextMessage textMessage = (TextMessage) messageContent;
            text = textMessage.getContent();
        } else if (messageContent instanceof ImageMessage || messageContent instanceof GIFMessage) {
            text = "[ " + "图片" + " ]";
        } else if (messageContent instanceof LocationMessage) {
            text = "[ " + "位置" + " ]";
        } else if (messageContent instanceof HQVoiceMessage) {
            text = "[ " + "语音" + " ]";
        } else if (messageContent instanceof HPShareMessage) {
            HPShareMessage hpShareMessage = (HPShareMessage) messageContent;
            if (hpShareMessage.isCardShare()) {
                text = "[ " + "分享名片" + " ]";
            } else if (hpShareMessage.isRoomShare()) {
                text = "[ " + "分享聊天室" + " ]";
            } else if (hpShareMessage.isMomentShare()) {
                text = "[ " + "分享动态" + " ]";
            } else if (hpShareMessage.isDecorationShare()) {
                text = "[ " + "装扮消息" + " ]";
            } else if (hpShareMessage.isPropShare()) {
                text = "[ " + "道具消息" + " ]";
            } else if (hpShareMessage.isNormalTextShare()) {
                text = "[ " + "声遇喜欢" + " ]";
            }
        } else if (messageContent instanceof HPPersonCommonMessage) {
            HPPersonCommonMessage personMessage = (HPPersonCommonMessage) messageContent;
            // Any person message that is not a gift, tools or tips message, relation messages
            // included, falls to the verification label.
            if (personMessage.isGift() || personMessage.isBoxGift()) {
                text = "[ " + "送礼消息" + " ]";
            } else if (personMessage.isToolsUsed()) {
                text = "[ " + "道具消息" + " ]";
            } else if (personMessage.isTips()) {
                text = "[ " + "通知消息" + " ]";
            } else {
                text = "[ " + "验证消息" + " ]";
            }
        } else if (messageContent instanceof LocalMessage) {
            LocalMessage localMessage = (LocalMessage) messageContent;
            text = localMessage.getText();
        } else if (messageContent instanceof RecallNotificationMessage) {
            RecallNotificationMessage recallNotificationMessage = (RecallNotificationMessage) messageContent;
            // When the operator is the open conversation's id, the text says 你 if that id is also
            // the current user's id; otherwise it uses the quoted sender name from the content's
            // user info, or 对方 when none is attached. A recall by anyone else previews as deleted.
            // Example: currentChatId 100, operator 100, user id 200 and user info name A give
            // "A"撤回了一条消息.
            if (currentChatId.equals(recallNotificationMessage.getOperatorId())) {
                text = (String.valueOf(UserManager.getInstance().getUserId()).equals(currentChatId) ? "你" : (messageContent.getUserInfo() != null ? "\"" + messageContent.getUserInfo().getName() + "\"" : "对方")) + "撤回了一条消息";
            } else {
                text = "消息已被删除";
            }
        } else if (messageContent instanceof GroupMessage) {
            GroupMessage groupMessage = (GroupMessage) messageContent;
            if (groupMessage.isBoxGift() || groupMessage.isNormGift()) {
                text = "[ " + "送礼消息" + " ]";
            } else if (groupMessage.isEnterMessage()) {
                text = "[ " + "通知消息" + " ]";
            }
        } else {
            // Any other content type, and also null content because every instanceof test fails
            // for null, gets the generic new-message text.
            text = "收到一条新消息";
        }

        return text;
    }
}

// Stand-in for the unserved RongCloud push SDK (io.rong.push.notification.PushNotificationMessage):
// the fields of one push notification.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

/**
 * The SDK class has getters such as getPushTitle and getTargetId; this stub reads back only
 * content, extra and sender, and nothing sets the sender, so it stays null.
 */
public class PushNotificationMessage {

    public enum PushSourceType {
        FROM_OFFLINE_MESSAGE, FROM_ADMIN
    }

    private String pushTitle;
    private String pushContent;
    private String pushFlag;
    private String pushData;
    private String pushId;
    private RongPushClient.ConversationType conversationType;
    private PushSourceType sourceType;
    private String toId;
    private String targetId;
    private String objectName;
    private String extra;
    private String senderId;
    private String senderName;

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public void setPushFlag(String pushFlag) {
        this.pushFlag = pushFlag;
    }

    public void setPushData(String pushData) {
        this.pushData = pushData;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public void setConversationType(RongPushClient.ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public void setSourceType(PushSourceType sourceType) {
        this.sourceType = sourceType;
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setObjectName(String objectName) {
        this.objectName = objectName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }
}

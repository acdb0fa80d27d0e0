/*
 * ROOM_IM-tagged, persisted message content built on BaseMessage, so each instance is a msg_type
 * code plus a body string; the class adds only code constants and a Parcel creator. Code values
 * overlap across groups: 10001 is both ROOM_MSG_IM_TYPE_USER_ENTER and the hammer notice sub-type,
 * and 7 and 8 appear both as type constants and as NoticeType mic values, so a number means
 * something only together with the field it came from.
 */
package ltd.zucp.happy.data.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = RoomImMessage.OBJ_NAME, flag = MessageTag.ISPERSISTED)
public class RoomImMessage extends BaseMessage {

    // 群通知小喇叭
    public static final int TYPE_GROUP_TOAST = 7;
    // 房主pk
    public static final int TYPE_ROOM_PK_OPEN = 8;

    /**
     * Notice sub-codes 1 to 10 cover setting and removing managers and super managers, word bans,
     * mic bans, moving down from a mic and the blacklist, plus the 10001 hammer code.
     */
    public interface NoticeType {
        //  拉锤子消息
        int ROOM_MSG_IM_SUB_TYPE_HAMMER_MSG = 10001;
        // 设置管理员
        int SYSTEM_NOTICE_SET_M = 1;
        // 取消管理员
        int SYSTEM_NOTICE_CANCEL_M = 2;
        // 设置超级管理员
        int SYSTEM_NOTICE_SET_SM = 3;
        // 取消设置超级管理员
        int SYSTEM_NOTICE_CANCEL_SM = 4;
        // 禁言
        int SYSTEM_NOTICE_BAN_WORD = 5;
        // 解除禁言
        int SYSTEM_NOTICE_CANCEL_BAN_WORD = 6;
        // 禁麦
        int SYSTEM_NOTICE_BAN_MIC = 7;
        // 解禁麦
        int SYSTEM_NOTICE_CANCEL_BAN_MIC = 8;
        // 下麦
        int SYSTEM_NOTICE_DOWN_MIC = 9;
        // 黑名单
        int SYSTEM_NOTICE_BLACK = 10;
    }
    public static final int ROOM_MSG_IM_TYPE_USER_ENTER = 10001;
    public static final int ROOM_MSG_IM_TYPE_GIVE_GIFT = 10002;
    public static final int ROOM_MSG_IM_TYPE_EXPRESSION = 10003;
    public static final int ROOM_MSG_IM_TYPE_TEXT_MSG = 10004;
    public static final int SEND_BOX_GIFT = 10005;
    public static final int MAGIC_BOX_CREATE_MESSAGE = 10006;
    @Deprecated
    public static final int MAGIC_BOX_OPEN_SUCCESS_MESSAGE = 10007;
    @Deprecated
    public static final int TYPE_USER_ENTER_ROOM = 1;
    public static final int TYPE_USER_ENTER_ROOM_GIF = 2;
    public static final int TYPE_COLLECT_ROOM = 3;
    public static final int TYPE_ROOM_GUARD = 4;
    @Deprecated
    public static final int TYPE_SEND_GIFT = 5;
    public static final int TYPE_SYSTEM_NOTICE = 6;
    /**
     * Negative codes -1 to -3 cannot clash with any of the positive codes in this class.
     */
    public static final int TYPE_ROOM_TOAST = -1;
    public static final int TYPE_ROOM_DESC = -2;
    public static final int TYPE_ROOM_COLLECT_TOAST = -3;
    public static final String OBJ_NAME = "ROOM_IM";


    public static final Parcelable.Creator<RoomImMessage> CREATOR = new Parcelable.Creator<RoomImMessage>() {
        @Override
        public RoomImMessage createFromParcel(Parcel source) {
            return new RoomImMessage(source);
        }

        @Override
        public RoomImMessage[] newArray(int size) {
            return new RoomImMessage[size];
        }
    };

    public RoomImMessage(byte[] data) {
        super(data);
    }

    RoomImMessage(Parcel in) {
        super(in);
    }

    /**
     * The no-argument constructor leaves cate at 0 and body and obj null until the setters are
     * called.
     */
    public RoomImMessage() {
    }
}

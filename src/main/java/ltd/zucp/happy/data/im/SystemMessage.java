/*
 * Declares an IM message type registered under the object name "SYSTEM" with the STATUS flag,
 * whose payload and parcel handling come from BaseMessage. It also holds integer type codes and
 * the Parcelable creator.
 */
package ltd.zucp.happy.data.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

@MessageTag(value = SystemMessage.OBJ_NAME, flag = MessageTag.STATUS)
public class SystemMessage extends BaseMessage {
    public static final String OBJ_NAME = "SYSTEM";
    /**
     * Type codes 1 through 9 run in sequence, while the last two start a separate range at 10001.
     */
    public static final int TYPE_BANNED = 1;
    public static final int TYPE_KICKED_OUT = 2;
    public static final int TYPE_BAN_MIC = 3;
    @Deprecated
    public static final int TYPE_FEEDBACK = 4;
    public static final int TYPE_ROLE_CHANGE = 5;
    public static final int TYPE_ON_OFF_MIC = 6;
    public static final int TYPE_GAME_MATCH_TOAST = 7;
    public static final int TYPE_SYSTEM_NOTICE = 8;
    public static final int TYPE_SYSTEM_DOWN_MIC = 9;
    public static final int TYPE_USER_LEVEL = 10001;
    public static final int TYPE_MESSAGE_FORBID = 10002;
    public String TAG = SystemMessage.class.getSimpleName();

    /**
     * Unlike RoomNone, this class has no no-argument constructor, so instances come from raw bytes
     * or a Parcel.
     */
    public SystemMessage(byte[] data) {
        super(data);
    }

    public SystemMessage(Parcel in) {
        super(in);
    }

    /**
     * Rebuilds instances through the Parcel constructor, which hands reading entirely to
     * BaseMessage.
     */
    public static final Parcelable.Creator<SystemMessage> CREATOR = new Parcelable.Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel source) {
            return new SystemMessage(source);
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };
}

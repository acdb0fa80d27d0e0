package ltd.zucp.happy.data.im;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.MessageTag;

/**
 * Flagged MessageTag.STATUS: such messages are not stored and not counted as unread.
 * OBJ_NAME is the name used to match incoming messages to this class.
 */
@MessageTag(value = RoomNone.OBJ_NAME, flag = MessageTag.STATUS)
public class RoomNone extends BaseMessage {
    public static final String OBJ_NAME = "ROOM_NONE";
    public String TAG = RoomNone.class.getSimpleName();

    public RoomNone() {
        super();
    }

    /**
     * Builds the message from the raw content bytes of a received message.
     */
    public RoomNone(byte[] data) {
        super(data);
    }

    protected RoomNone(Parcel in) {
        super(in);
    }

    /**
     * Needed so the message can be rebuilt from a Parcel.
     */
    public static final Parcelable.Creator<RoomNone> CREATOR = new Parcelable.Creator<RoomNone>() {
        public RoomNone createFromParcel(Parcel source) {
            return new RoomNone(source);
        }

        public RoomNone[] newArray(int size) {
            return new RoomNone[size];
        }
    };
}

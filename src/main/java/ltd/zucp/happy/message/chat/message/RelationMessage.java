/*
 * Holds a relation payload with cp_type and cp_status. HPPersonCommonMessage parses it from bodies
 * with msg_type 1, and obtain can also build one directly. Every predicate compares cpStatus
 * against fixed codes; none of them reads cpType.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RelationMessage implements Parcelable {

    /**
     * These are the cp_status codes 0 to 5. A status outside this range makes every predicate
     * false; for example, cpStatus 4 makes only isDismissed() true.
     */
    private static final int MSG_FRIEND_REACH_SUB_REJECT = 0;
    private static final int MSG_FRIEND_REACH_SUB_APPLY = 1;
    private static final int MSG_FRIEND_REACH_SUB_ACCEPT = 2;
    private static final int MSG_FRIEND_REACH_SUB_DISMISS = 3;
    private static final int MSG_FRIEND_RELATION_SUB_DISMISS = 4;
    private static final int MSG_FRIEND_RELATION_SUB_ATTENTION = 5;

    @SerializedName("cp_type")
    private int cpType;
    /**
     * A missing cp_status key leaves the value at 0, which isFriendReachRejected() reports as
     * true.
     */
    @SerializedName("cp_status")
    private int cpStatus;

    public RelationMessage() {
    }

    public int getCpType() {
        return cpType;
    }

    public boolean isFriendReachAccepted() {
        return cpStatus == MSG_FRIEND_REACH_SUB_ACCEPT;
    }

    public boolean isFriendReachApplied() {
        return cpStatus == MSG_FRIEND_REACH_SUB_APPLY;
    }

    public boolean isRelationAttention() {
        return cpStatus == MSG_FRIEND_RELATION_SUB_ATTENTION;
    }

    public boolean isDismissed() {
        // Codes 3 and 4 both count as dismissed.
        return cpStatus == MSG_FRIEND_REACH_SUB_DISMISS || cpStatus == MSG_FRIEND_RELATION_SUB_DISMISS;
    }

    public boolean isFriendReachRejected() {
        return cpStatus == MSG_FRIEND_REACH_SUB_REJECT;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // cpType is written before cpStatus, matching the reads in the Parcel constructor.
        dest.writeInt(this.cpType);
        dest.writeInt(this.cpStatus);
    }

    protected RelationMessage(Parcel in) {
        this.cpType = in.readInt();
        this.cpStatus = in.readInt();
    }

    public static final Parcelable.Creator<RelationMessage> CREATOR = new Parcelable.Creator<RelationMessage>() {
        @Override
        public RelationMessage createFromParcel(Parcel source) {
            return new RelationMessage(source);
        }

        @Override
        public RelationMessage[] newArray(int size) {
            return new RelationMessage[size];
        }
    };

    public void setCpStatus(int cpStatus) {
        this.cpStatus = cpStatus;
    }

    public void setCpType(int cpType) {
        this.cpType = cpType;
    }

    /**
     * Builds the payload without any JSON; the order of the two setters does not matter.
     */
    public static RelationMessage obtain(int cpType, int cpStatus) {
        RelationMessage message = new RelationMessage();
        message.setCpStatus(cpStatus);
        message.setCpType(cpType);
        return message;
    }
}

/*
 * Carries a family group chat model and a room number, read from "group_info" and "room_num", and
 * can cross Android component boundaries as a Parcelable. writeToParcel writes the group info
 * first and then the long room number. The Parcel constructor must read them in that same order,
 * or the values are misread.
 */
package ltd.zucp.happy.data.roommessages;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.data.FamilyGroupChatModel;

public class ChatGroupEnterToast implements Parcelable {

    /**
     * Android looks up this static field to rebuild instances. Each call delegates to the
     * protected Parcel constructor.
     */
    public static final Creator<ChatGroupEnterToast> CREATOR = new Creator<ChatGroupEnterToast>() {
        @Override
        public ChatGroupEnterToast createFromParcel(Parcel in) {
            return new ChatGroupEnterToast(in);
        }

        @Override
        public ChatGroupEnterToast[] newArray(int size) {
            return new ChatGroupEnterToast[size];
        }
    };
    @SerializedName("group_info")
    private FamilyGroupChatModel groupInfo;
    @SerializedName("room_num")
    private long roomNum;

    public ChatGroupEnterToast() {
    }

    protected ChatGroupEnterToast(Parcel in) {
        // Reads with FamilyGroupChatModel's class loader so the nested Parcelable type can be
        // resolved.
        groupInfo = in.readParcelable(FamilyGroupChatModel.class.getClassLoader());
        roomNum = in.readLong();
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    public FamilyGroupChatModel getGroupInfo() {
        return groupInfo;
    }

    public long getRoomNum() {
        return roomNum;
    }

    public void setGroupInfo(FamilyGroupChatModel familyGroupChatModel) {
        groupInfo = familyGroupChatModel;
    }

    public void setRoomNum(long roomNum) {
        this.roomNum = roomNum;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(groupInfo, flags);
        parcel.writeLong(roomNum);
    }
}

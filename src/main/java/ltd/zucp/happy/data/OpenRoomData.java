/*
 * Holds a room's mic-application count, its ChatRoom basics, a collect flag, a role number and a
 * list of MiniUser rankings, read from JSON by Gson and moved between components as a Parcelable.
 * Only applyMicCount has accessors; the other fields are set only by Gson or the Parcel
 * constructor. The Parcel constructor must read the fields in the exact order writeToParcel writes
 * them.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenRoomData  implements Parcelable {

    @SerializedName("apply_mic_count")
    private int applyMicCount;
    private ChatRoom basic;
    @SerializedName("is_collect")
    private boolean isCollect;
    private int role;
    @SerializedName("thirdRanking")
    private List<MiniUser> thirdRanking;


    public int getApplyMicCount() {
        return applyMicCount;
    }

    public void setApplyMicCount(int applyMicCount) {
        this.applyMicCount = applyMicCount;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.applyMicCount);
        // writeParcelable records ChatRoom's class name, so reading back needs ChatRoom's class
        // loader.
        dest.writeParcelable(this.basic, flags);
        dest.writeByte(this.isCollect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.role);
        // Written without class names; a null list is stored as a marker and comes back null.
        dest.writeTypedList(this.thirdRanking);
    }

    public OpenRoomData() {
    }

    protected OpenRoomData(Parcel in) {
        this.applyMicCount = in.readInt();
        this.basic = in.readParcelable(ChatRoom.class.getClassLoader());
        this.isCollect = in.readByte() != 0;
        this.role = in.readInt();
        // Uses MiniUser.CREATOR to match the typed list written by writeToParcel.
        this.thirdRanking = in.createTypedArrayList(MiniUser.CREATOR);
    }

    public static final Creator<OpenRoomData> CREATOR = new Creator<OpenRoomData>() {
        @Override
        public OpenRoomData createFromParcel(Parcel source) {
            return new OpenRoomData(source);
        }

        @Override
        public OpenRoomData[] newArray(int size) {
            return new OpenRoomData[size];
        }
    };
}

/*
 * Holds a room id, start and end times as strings, a type and a limit. The class is Parcelable, so
 * instances can also pass between Android components. Parcel round trips depend on writeToParcel
 * and the protected Parcel constructor handling the same fields in the same order.
 */
package ltd.zucp.happy.data.request;

import android.os.Parcel;
import android.os.Parcelable;

public class RankTypeRequest implements Parcelable {
    private long rid;
    private String start_time;
    private String end_time;
    private int type;
    private int limit;

    public RankTypeRequest() {
    }

    public String getEnd_time() {
        return end_time;
    }

    public int getLimit() {
        return limit;
    }

    public long getRid() {
        return rid;
    }

    public String getStart_time() {
        return start_time;
    }

    public int getType() {
        return type;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel is read by position, so this write order of rid, start_time, end_time, type and
        // limit must match the read order below. Swapping two writes would shift every later
        // field.
        dest.writeLong(this.rid);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeInt(this.type);
        dest.writeInt(this.limit);
    }

    /**
     * Restores fields in exactly the order writeToParcel wrote them. A null time string written
     * with writeString comes back as null.
     */
    protected RankTypeRequest(Parcel in) {
        this.rid = in.readLong();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.type = in.readInt();
        this.limit = in.readInt();
    }

    /**
     * Android looks up this public static field, which must be named CREATOR, to rebuild instances
     * from a Parcel. newArray only allocates an empty typed array.
     */
    public static final Parcelable.Creator<RankTypeRequest> CREATOR = new Parcelable.Creator<RankTypeRequest>() {
        @Override
        public RankTypeRequest createFromParcel(Parcel source) {
            return new RankTypeRequest(source);
        }

        @Override
        public RankTypeRequest[] newArray(int size) {
            return new RankTypeRequest[size];
        }
    };
}

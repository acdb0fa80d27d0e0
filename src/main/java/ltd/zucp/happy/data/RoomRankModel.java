/*
 * Describes one room in a ranking, parsed by Gson and passed between Android components as a
 * Parcelable. Title, cover, number, category and the is_good flag come from snake_case keys, while
 * rid, score and diff map from keys with the same spelling. writeToParcel and the Parcel
 * constructor share a fixed sequence of eleven values. That sequence ends with topRooms, a nested
 * array of RoomRankModel that is written recursively and rebuilt through the same CREATOR.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomRankModel implements Parcelable
{

    @SerializedName("room_title") private String roomTitle;
    @SerializedName("room_cover") private String roomCover;
    @SerializedName("room_num") private int roomNum;
    @SerializedName("room_cate") private int roomCate;
    @SerializedName("is_good") private int isGood;

    private long rid;
    private long score;
    private long diff;
    /**
     * With the no-arg constructor these initializers give holderType 0 and holderRankPosition 1
     * unless something overrides them. The Parcel constructor replaces both with the stored
     * values.
     */
    private int holderType = 0;
    private int holderRankPosition = 1;
    private RoomRankModel[] topRooms;

    /**
     * True only when isGood equals 1; 0, 2 or any other value gives false. getIsGood returns the
     * raw int.
     */
    public boolean IsGood()
    {
        return isGood == 1;
    }

    public long getDiff()
    {
        return diff;
    }

    public int getHolderRankPosition()
    {
        return holderRankPosition;
    }

    public int getHolderType()
    {
        return holderType;
    }

    public int getIsGood()
    {
        return isGood;
    }

    public long getRid()
    {
        return rid;
    }

    public int getRoomCate()
    {
        return roomCate;
    }

    public String getRoomCover()
    {
        return roomCover;
    }

    public int getRoomNum()
    {
        return roomNum;
    }

    public String getRoomTitle()
    {
        return roomTitle;
    }

    public long getScore()
    {
        return score;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this object.
     */
    public RoomRankModel[] getTopRooms()
    {
        return topRooms;
    }

    public void setDiff(long diff)
    {
        this.diff = diff;
    }

    public void setHolderRankPosition(int holderRankPosition)
    {
        this.holderRankPosition = holderRankPosition;
    }

    public void setHolderType(int holderType)
    {
        this.holderType = holderType;
    }

    public void setIsGood(int isGood)
    {
        this.isGood = isGood;
    }

    public void setRid(long rid)
    {
        this.rid = rid;
    }

    public void setRoomCate(int roomCate)
    {
        this.roomCate = roomCate;
    }

    public void setRoomCover(String roomCover)
    {
        this.roomCover = roomCover;
    }

    public void setRoomNum(int roomNum)
    {
        this.roomNum = roomNum;
    }

    public void setRoomTitle(String roomTitle)
    {
        this.roomTitle = roomTitle;
    }

    public void setScore(long score)
    {
        this.score = score;
    }

    public void setTopRooms(RoomRankModel[] topRooms)
    {
        this.topRooms = topRooms;
    }

    public RoomRankModel() {}

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The order must match the Parcel constructor value for value, because the parcel keeps no
     * field names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeLong(this.rid);
        dest.writeString(this.roomTitle);
        dest.writeString(this.roomCover);
        dest.writeInt(this.roomNum);
        dest.writeInt(this.roomCate);
        dest.writeInt(this.isGood);
        dest.writeLong(this.score);
        dest.writeLong(this.diff);
        dest.writeInt(this.holderType);
        dest.writeInt(this.holderRankPosition);
        // writeTypedArray writes the length and then each element through its own writeToParcel,
        // so nested rooms carry their own topRooms. The nesting must end: a room that reaches
        // itself through topRooms would recurse without limit. A null array is written as length
        // -1.
        dest.writeTypedArray(this.topRooms, flags);
    }

    protected RoomRankModel(Parcel in)
    {
        this.rid = in.readLong();
        this.roomTitle = in.readString();
        this.roomCover = in.readString();
        this.roomNum = in.readInt();
        this.roomCate = in.readInt();
        this.isGood = in.readInt();
        this.score = in.readLong();
        this.diff = in.readLong();
        this.holderType = in.readInt();
        this.holderRankPosition = in.readInt();
        // createTypedArray returns null for a length of -1 and otherwise rebuilds each element
        // with CREATOR, mirroring the recursive write.
        this.topRooms = in.createTypedArray(RoomRankModel.CREATOR);
    }

    public static final Parcelable.Creator<RoomRankModel> CREATOR
            = new Parcelable.Creator<RoomRankModel>()
    {
        @Override
        public RoomRankModel createFromParcel(Parcel source)
        {
            return new RoomRankModel(source);
        }

        @Override
        public RoomRankModel[] newArray(int size)
        {
            return new RoomRankModel[size];
        }
    };
}

/*
 * Holds summary data for a room as parsed by Gson. Fields without SerializedName, such as cover,
 * title, rid and opened, map from keys spelled like the field, and the rest come from snake_case
 * keys. Two int flags are exposed both raw and as booleans that are true only for the value 1. The
 * nested RoomTag is the only part that can be written to and read from an Android Parcel, and its
 * writer and reading constructor share a fixed field order.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomSimpleInfo
{
    private String cover;
    private String icon;
    private String title;
    @SerializedName("role_name")
    private String roleName;
    @SerializedName("family_name")
    private String familyName;
    /**
     * room_num is kept as a long, while rid is an int; the getters and setters keep these same
     * widths.
     */
    @SerializedName("room_num")
    private long roomNum;
    private int rid;
    private int opened;
    private int type;
    private int role;
    private int cate;
    @SerializedName("family_id")
    private int familyId;
    @SerializedName("family_num")
    private int familyNum;
    /**
     * Raw int behind isLiang(); only the value 1 counts as true.
     */
    @SerializedName("is_liang")
    private int isLiang;
    /**
     * Nested object that stays null when room_tag is missing from the JSON.
     */
    @SerializedName("room_tag")
    private RoomTag roomTag;
    @SerializedName("owner_info")
    private User ownerInfo;
    @SerializedName("line_num")
    private int lineNum;

    public int getCate( )
    {
        return cate;
    }

    public String getCover( )
    {
        return cover;
    }

    public int getFamilyId( )
    {
        return familyId;
    }

    public String getFamilyName( )
    {
        return familyName;
    }

    public int getFamilyNum( )
    {
        return familyNum;
    }

    public String getIcon( )
    {
        return icon;
    }

    public int getLineNum( )
    {
        return lineNum;
    }

    /**
     * Returns the raw value; isOpen() reduces it to a boolean.
     */
    public int getOpened( )
    {
        return opened;
    }

    public User getOwnerInfo( )
    {
        return ownerInfo;
    }

    public int getRid( )
    {
        return rid;
    }

    public int getRole( )
    {
        return role;
    }

    public String getRoleName( )
    {
        return roleName;
    }

    public long getRoomNum( )
    {
        return roomNum;
    }

    public RoomTag getRoomTag( )
    {
        return roomTag;
    }

    public String getTitle( )
    {
        return title;
    }

    public int getType( )
    {
        return type;
    }

    /**
     * True only when is_liang is exactly 1. A 0, a missing key (which leaves the default 0) or any
     * other number gives false.
     */
    public boolean isLiang( )
    {
        return isLiang == 1;
    }

    /**
     * Same rule as isLiang(): opened must equal 1, so a value such as 2 gives false.
     */
    public boolean isOpen( )
    {
        return opened == 1;
    }

    public void setCate( int cate )
    {
        this.cate = cate;
    }

    public void setCover( String cover )
    {
        this.cover = cover;
    }

    public void setFamilyId( int familyId )
    {
        this.familyId = familyId;
    }

    public void setFamilyName( String familyName )
    {
        this.familyName = familyName;
    }

    public void setFamilyNum( int familyNum )
    {
        this.familyNum = familyNum;
    }

    public void setIcon( String icon )
    {
        this.icon = icon;
    }

    public void setLineNum( int lineNum )
    {
        this.lineNum = lineNum;
    }

    public void setOpened( int opened )
    {
        this.opened = opened;
    }

    public void setOwnerInfo( User ownerInfo )
    {
        this.ownerInfo = ownerInfo;
    }

    public void setRid( int rid )
    {
        this.rid = rid;
    }

    public void setRole( int role )
    {
        this.role = role;
    }

    public void setRoleName( String roleName )
    {
        this.roleName = roleName;
    }

    public void setRoomNum( long roomNum )
    {
        this.roomNum = roomNum;
    }

    public void setRoomTag( RoomTag roomTag )
    {
        this.roomTag = roomTag;
    }

    public void setTitle( String title )
    {
        this.title = title;
    }

    public void setType( int type )
    {
        this.type = type;
    }

    /**
     * Tag attached to a room. Gson maps its fields from keys named exactly as declared, including
     * incr_id and tag_bg, and the tag can also travel through a Parcel.
     */
    public static class RoomTag implements Parcelable
    {
        @Override
        public int describeContents( )
        {
            return 0;
        }

        private int cate;
        private long incr_id;
        private String tag;
        private String icon;
        private String tag_bg;
        /**
         * Kept as a single String; nothing in this class parses it.
         */
        private String colors;

        public int getCate( )
        {
            return cate;
        }

        public String getColors( )
        {
            return colors;
        }

        public String getIcon( )
        {
            return icon;
        }

        public long getIncr_id( )
        {
            return incr_id;
        }

        public String getTag( )
        {
            return tag;
        }

        public String getTag_bg( )
        {
            return tag_bg;
        }

        public void setCate( int cate )
        {
            this.cate = cate;
        }

        public void setColors( String colors )
        {
            this.colors = colors;
        }

        public void setIcon( String icon )
        {
            this.icon = icon;
        }

        public void setIncr_id( long incr_id )
        {
            this.incr_id = incr_id;
        }

        public void setTag( String tag )
        {
            this.tag = tag;
        }

        public void setTag_bg( String tag_bg )
        {
            this.tag_bg = tag_bg;
        }

        public RoomTag( )
        {

        }

        /**
         * Writes incr_id, tag, cate, icon, tag_bg, colors, which is not the declaration order. The
         * Parcel constructor reads the same sequence, and writeString passes null strings through
         * as null.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeLong( this.incr_id );
            dest.writeString( this.tag );
            dest.writeInt( this.cate );
            dest.writeString( this.icon );
            dest.writeString( this.tag_bg );
            dest.writeString( this.colors );
        }

        /**
         * Must stay in step with writeToParcel. Reading cate before tag would take the int and the
         * string from each other's positions and misread both.
         */
        protected RoomTag( Parcel in )
        {
            this.incr_id = in.readLong( );
            this.tag = in.readString( );
            this.cate = in.readInt( );
            this.icon = in.readString( );
            this.tag_bg = in.readString( );
            this.colors = in.readString( );
        }

        /**
         * Android looks up this public static field to rebuild RoomTag objects; newArray only
         * allocates an array of nulls.
         */
        public static final Parcelable.Creator<RoomTag> CREATOR = new Parcelable.Creator<RoomTag>( )
        {
            @Override
            public RoomTag createFromParcel( Parcel source )
            {
                return new RoomTag( source );
            }

            @Override
            public RoomTag[] newArray( int size )
            {
                return new RoomTag[size];
            }
        };
    }
}

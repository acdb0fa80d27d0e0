/*
 * Holds a room PK result response parsed by Gson: rule_duration plus a nested pk_result whose
 * item_data list carries RoomPKResultItemModel entries, together with pk_id, rid, created_tmp and
 * win_team.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomPKResultModel
{
    @SerializedName( "rule_duration" )
    private int ruleDuration;
    @SerializedName( "pk_result" )
    private PkResultDTO pkResult;

    public PkResultDTO getPkResult( )
    {
        return pkResult;
    }

    public int getRuleDuration( )
    {
        return ruleDuration;
    }

    public void setPkResult( PkResultDTO pkResult )
    {
        this.pkResult = pkResult;
    }

    public void setRuleDuration( int ruleDuration )
    {
        this.ruleDuration = ruleDuration;
    }

    /**
     * Takes ruleDuration from the next int in the parcel and sets nothing else, so pkResult stays
     * null; the class itself does not implement Parcelable.
     */
    protected RoomPKResultModel( Parcel in )
    {
        this.ruleDuration = in.readInt( );
    }

    /**
     * Gson-mapped inner object; unlike the item models, it cannot be written to a parcel.
     */
    public static class PkResultDTO
    {
        @SerializedName( "item_data" )
        private List<RoomPKResultItemModel> itemData;
        @SerializedName( "pk_id" )
        private int pkId;
        @SerializedName( "rid" )
        private int rid;
        @SerializedName( "created_tmp" )
        private long createdTmp;
        @SerializedName( "win_team" )
        private int winTeam;

        public long getCreatedTmp( )
        {
            return createdTmp;
        }

        /**
         * Returns the stored list itself, not a copy, so changes the caller makes appear in this
         * object. It is null when item_data was missing.
         */
        public List<RoomPKResultItemModel> getItemData( )
        {
            return itemData;
        }

        public int getPkId( )
        {
            return pkId;
        }

        public int getRid( )
        {
            return rid;
        }

        public int getWinTeam( )
        {
            return winTeam;
        }

        public void setCreatedTmp( long createdTmp )
        {
            this.createdTmp = createdTmp;
        }

        public void setItemData( List<RoomPKResultItemModel> itemData )
        {
            this.itemData = itemData;
        }

        public void setPkId( int pkId )
        {
            this.pkId = pkId;
        }

        public void setRid( int rid )
        {
            this.rid = rid;
        }

        public void setWinTeam( int winTeam )
        {
            this.winTeam = winTeam;
        }
    }
}

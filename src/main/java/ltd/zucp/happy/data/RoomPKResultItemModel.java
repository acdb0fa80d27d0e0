/*
 * Models one PK result entry: the top-scoring user and three assisting users, each filled by Gson
 * from JSON keys such as max_score_user and assist_first. The entry can also be passed through an
 * Android Parcel. The four nested DTO classes have the same five fields and the same parcel
 * layout. The outer writeToParcel hands each user to its DTO in a fixed order, and the Parcel
 * constructor must replay that order exactly. CREATOR fields link the readers to Android's
 * unparceling, and each nested read passes its own class loader so that the matching CREATOR can
 * be found.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RoomPKResultItemModel implements Parcelable
{
    /**
     * Returns 0 because none of the four nested users writes file descriptors, so no
     * CONTENTS_FILE_DESCRIPTOR flag applies.
     */
    @Override
    public int describeContents( )
    {
        return 0;
    }

    /**
     * Gson fills each of these four fields from the object under the named key. A key missing from
     * the JSON leaves its field null, and the getter returns that null unchanged.
     */
    @SerializedName( "assist_first" )
    private AssistFirstDTO assistFirst;
    @SerializedName( "assist_second" )
    private AssistSecondDTO assistSecond;
    @SerializedName( "assist_third" )
    private AssistThirdDTO assistThird;
    @SerializedName( "max_score_user" )
    private MaxScoreUserDTO maxScoreUser;

    public AssistFirstDTO getAssistFirst( )
    {
        return assistFirst;
    }

    public AssistSecondDTO getAssistSecond( )
    {
        return assistSecond;
    }

    public AssistThirdDTO getAssistThird( )
    {
        return assistThird;
    }

    public MaxScoreUserDTO getMaxScoreUser( )
    {
        return maxScoreUser;
    }

    public void setAssistFirst( AssistFirstDTO assistFirst )
    {
        this.assistFirst = assistFirst;
    }

    public void setAssistSecond( AssistSecondDTO assistSecond )
    {
        this.assistSecond = assistSecond;
    }

    public void setAssistThird( AssistThirdDTO assistThird )
    {
        this.assistThird = assistThird;
    }

    public void setMaxScoreUser( MaxScoreUserDTO maxScoreUser )
    {
        this.maxScoreUser = maxScoreUser;
    }

    /**
     * Lists maxScoreUser first, which matches the parcel order rather than the field order. The
     * nested DTOs do not override toString, so each appears in the default class-name-and-hash
     * form, or as null.
     */
    @Override
    public String toString( )
    {
        return "RoomPKResultItemModel{"
               + "maxScoreUser=" + maxScoreUser
               + ", assistFirst=" + assistFirst
               + ", assistSecond=" + assistSecond
               + ", assistThird=" + assistThird
               + "}";
    }

    /**
     * Writes the users in the order maxScoreUser, assistFirst, assistSecond, assistThird. The
     * Parcel constructor reads them back by position, so reordering one side without the other
     * would put a DTO of the wrong class into a field and fail with a cast error.
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // writeParcelable stores the concrete class name ahead of the data and accepts null, so a
        // missing user comes back as null.
        dest.writeParcelable( this.maxScoreUser, flags );
        dest.writeParcelable( this.assistFirst, flags );
        dest.writeParcelable( this.assistSecond, flags );
        dest.writeParcelable( this.assistThird, flags );
    }

    /**
     * No-arg constructor for Gson and for callers; all four users start null until they are set.
     */
    public RoomPKResultItemModel( )
    {

    }

    /**
     * Reads the users in exactly the order writeToParcel wrote them. Passing each DTO's class
     * loader lets readParcelable resolve the class name stored in the stream to that DTO's
     * CREATOR.
     */
    protected RoomPKResultItemModel( Parcel in )
    {
        this.maxScoreUser = in.readParcelable( MaxScoreUserDTO.class.getClassLoader( ) );
        this.assistFirst = in.readParcelable( AssistFirstDTO.class.getClassLoader( ) );
        this.assistSecond = in.readParcelable( AssistSecondDTO.class.getClassLoader( ) );
        this.assistThird = in.readParcelable( AssistThirdDTO.class.getClassLoader( ) );
    }

    /**
     * Android finds this public static field by name when it rebuilds the object. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Parcelable.Creator<RoomPKResultItemModel> CREATOR = new Parcelable.Creator<RoomPKResultItemModel>( )
    {
        @Override
        public RoomPKResultItemModel createFromParcel( Parcel source )
        {
            return new RoomPKResultItemModel( source );
        }

        @Override
        public RoomPKResultItemModel[] newArray( int size )
        {
            return new RoomPKResultItemModel[size];
        }
    };

    /**
     * Third assisting user, parsed from assist_third. Its fields, JSON keys and parcel layout
     * match the other three DTO classes in this file, but nothing in code ties them together, so
     * an edit here changes this class alone.
     */
    public static class AssistThirdDTO implements Parcelable
    {
        @Override
        public int describeContents( )
        {
            return 0;
        }

        @SerializedName( "avatar_url" )
        private String avatarUrl;
        @SerializedName( "display_id" )
        private int displayId;
        @SerializedName( "nick_name" )
        private String nickName;
        /**
         * The JSON key is pk_score, while the field and its accessors use the name score.
         */
        @SerializedName( "pk_score" )
        private int score;
        /**
         * Held as a long, unlike displayId, which is an int; writeLong keeps all 64 bits through
         * the parcel.
         */
        @SerializedName( "user_id" )
        private long userId;

        public String getAvatarUrl( )
        {
            return avatarUrl;
        }

        public int getDisplayId( )
        {
            return displayId;
        }

        public String getNickName( )
        {
            return nickName;
        }

        public int getScore( )
        {
            return score;
        }

        public long getUserId( )
        {
            return userId;
        }

        public void setAvatarUrl( String avatarUrl )
        {
            this.avatarUrl = avatarUrl;
        }

        public void setDisplayId( int displayId )
        {
            this.displayId = displayId;
        }

        public void setNickName( String nickName )
        {
            this.nickName = nickName;
        }

        public void setScore( int score )
        {
            this.score = score;
        }

        public void setUserId( long userId )
        {
            this.userId = userId;
        }

        /**
         * Writes userId, nickName, avatarUrl, displayId, score, which is not the field declaration
         * order. The Parcel constructor must read the same sequence, because a Parcel stores
         * values by position and keeps no names.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeLong( this.userId );
            // writeString accepts null, and readString then returns null, so a missing nickName or
            // avatarUrl survives the round trip.
            dest.writeString( this.nickName );
            dest.writeString( this.avatarUrl );
            dest.writeInt( this.displayId );
            dest.writeInt( this.score );
        }

        public AssistThirdDTO( )
        {

        }

        /**
         * Mirrors writeToParcel step for step. Swapping the last two reads would silently exchange
         * displayId and score, since both are ints and no error would be raised.
         */
        protected AssistThirdDTO( Parcel in )
        {
            this.userId = in.readLong( );
            this.nickName = in.readString( );
            this.avatarUrl = in.readString( );
            this.displayId = in.readInt( );
            this.score = in.readInt( );
        }

        /**
         * Used after the outer readParcelable loads this class by name; unparceling needs this
         * public static field to rebuild the object.
         */
        public static final Parcelable.Creator<AssistThirdDTO> CREATOR = new Parcelable.Creator<AssistThirdDTO>( )
        {
            @Override
            public AssistThirdDTO createFromParcel( Parcel source )
            {
                return new AssistThirdDTO( source );
            }

            @Override
            public AssistThirdDTO[] newArray( int size )
            {
                return new AssistThirdDTO[size];
            }
        };
    }

    /**
     * Second assisting user, parsed from assist_second, with the same five fields and the same
     * parcel order as AssistThirdDTO.
     */
    public static class AssistSecondDTO implements Parcelable
    {
        @Override
        public int describeContents( )
        {
            return 0;
        }

        @SerializedName( "avatar_url" )
        private String avatarUrl;
        @SerializedName( "display_id" )
        private int displayId;
        @SerializedName( "nick_name" )
        private String nickName;
        @SerializedName( "pk_score" )
        private int score;
        @SerializedName( "user_id" )
        private long userId;

        public String getAvatarUrl( )
        {
            return avatarUrl;
        }

        public int getDisplayId( )
        {
            return displayId;
        }

        public String getNickName( )
        {
            return nickName;
        }

        public int getScore( )
        {
            return score;
        }

        public long getUserId( )
        {
            return userId;
        }

        public void setAvatarUrl( String avatarUrl )
        {
            this.avatarUrl = avatarUrl;
        }

        public void setDisplayId( int displayId )
        {
            this.displayId = displayId;
        }

        public void setNickName( String nickName )
        {
            this.nickName = nickName;
        }

        public void setScore( int score )
        {
            this.score = score;
        }

        public void setUserId( long userId )
        {
            this.userId = userId;
        }

        /**
         * Same positional layout the constructor below reads: a long, two strings, then displayId
         * before score.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeLong( this.userId );
            dest.writeString( this.nickName );
            dest.writeString( this.avatarUrl );
            dest.writeInt( this.displayId );
            dest.writeInt( this.score );
        }

        public AssistSecondDTO( )
        {

        }

        /**
         * Reads in writeToParcel's order; any change to one side must be made on the other.
         */
        protected AssistSecondDTO( Parcel in )
        {
            this.userId = in.readLong( );
            this.nickName = in.readString( );
            this.avatarUrl = in.readString( );
            this.displayId = in.readInt( );
            this.score = in.readInt( );
        }

        public static final Parcelable.Creator<AssistSecondDTO> CREATOR = new Parcelable.Creator<AssistSecondDTO>( )
        {
            @Override
            public AssistSecondDTO createFromParcel( Parcel source )
            {
                return new AssistSecondDTO( source );
            }

            @Override
            public AssistSecondDTO[] newArray( int size )
            {
                return new AssistSecondDTO[size];
            }
        };
    }

    /**
     * First assisting user, parsed from assist_first. Declaring avatarUrl before describeContents
     * has no effect on JSON parsing or parcel layout, since writeToParcel alone fixes the layout.
     */
    public static class AssistFirstDTO implements Parcelable
    {
        @SerializedName( "avatar_url" )
        private String avatarUrl;

        @Override
        public int describeContents( )
        {
            return 0;
        }

        @SerializedName( "display_id" )
        private int displayId;
        @SerializedName( "nick_name" )
        private String nickName;
        @SerializedName( "pk_score" )
        private int score;
        @SerializedName( "user_id" )
        private long userId;

        public String getAvatarUrl( )
        {
            return avatarUrl;
        }

        public int getDisplayId( )
        {
            return displayId;
        }

        public String getNickName( )
        {
            return nickName;
        }

        public int getScore( )
        {
            return score;
        }

        public long getUserId( )
        {
            return userId;
        }

        public void setAvatarUrl( String avatarUrl )
        {
            this.avatarUrl = avatarUrl;
        }

        public void setDisplayId( int displayId )
        {
            this.displayId = displayId;
        }

        public void setNickName( String nickName )
        {
            this.nickName = nickName;
        }

        public void setScore( int score )
        {
            this.score = score;
        }

        public void setUserId( long userId )
        {
            this.userId = userId;
        }

        /**
         * Parcel order is userId, nickName, avatarUrl, displayId, score, and the reading
         * constructor below repeats it.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeLong( this.userId );
            dest.writeString( this.nickName );
            dest.writeString( this.avatarUrl );
            dest.writeInt( this.displayId );
            dest.writeInt( this.score );
        }

        public AssistFirstDTO( )
        {

        }

        protected AssistFirstDTO( Parcel in )
        {
            this.userId = in.readLong( );
            this.nickName = in.readString( );
            this.avatarUrl = in.readString( );
            this.displayId = in.readInt( );
            this.score = in.readInt( );
        }

        public static final Parcelable.Creator<AssistFirstDTO> CREATOR = new Parcelable.Creator<AssistFirstDTO>( )
        {
            @Override
            public AssistFirstDTO createFromParcel( Parcel source )
            {
                return new AssistFirstDTO( source );
            }

            @Override
            public AssistFirstDTO[] newArray( int size )
            {
                return new AssistFirstDTO[size];
            }
        };
    }

    /**
     * Top scorer, parsed from max_score_user. It is the first object the outer writeToParcel
     * writes, and its own layout matches the three assist DTOs.
     */
    public static class MaxScoreUserDTO implements Parcelable
    {
        @SerializedName( "avatar_url" )
        private String avatarUrl;

        @Override
        public int describeContents( )
        {
            return 0;
        }

        @SerializedName( "display_id" )
        private int displayId;
        @SerializedName( "nick_name" )
        private String nickName;
        @SerializedName( "pk_score" )
        private int score;
        @SerializedName( "user_id" )
        private long userId;

        public String getAvatarUrl( )
        {
            return avatarUrl;
        }

        public int getDisplayId( )
        {
            return displayId;
        }

        public String getNickName( )
        {
            return nickName;
        }

        public int getScore( )
        {
            return score;
        }

        public long getUserId( )
        {
            return userId;
        }

        public void setAvatarUrl( String avatarUrl )
        {
            this.avatarUrl = avatarUrl;
        }

        public void setDisplayId( int displayId )
        {
            this.displayId = displayId;
        }

        public void setNickName( String nickName )
        {
            this.nickName = nickName;
        }

        public void setScore( int score )
        {
            this.score = score;
        }

        public void setUserId( long userId )
        {
            this.userId = userId;
        }

        /**
         * Same five-value sequence as the assist DTOs; the constructor below must keep it in step.
         */
        @Override
        public void writeToParcel( Parcel dest, int flags )
        {
            dest.writeLong( this.userId );
            dest.writeString( this.nickName );
            dest.writeString( this.avatarUrl );
            dest.writeInt( this.displayId );
            dest.writeInt( this.score );
        }

        public MaxScoreUserDTO( )
        {

        }

        /**
         * Mirrors writeToParcel; the two trailing ints are told apart only by their position.
         */
        protected MaxScoreUserDTO( Parcel in )
        {
            this.userId = in.readLong( );
            this.nickName = in.readString( );
            this.avatarUrl = in.readString( );
            this.displayId = in.readInt( );
            this.score = in.readInt( );
        }

        public static final Parcelable.Creator<MaxScoreUserDTO> CREATOR = new Parcelable.Creator<MaxScoreUserDTO>( )
        {
            @Override
            public MaxScoreUserDTO createFromParcel( Parcel source )
            {
                return new MaxScoreUserDTO( source );
            }

            @Override
            public MaxScoreUserDTO[] newArray( int size )
            {
                return new MaxScoreUserDTO[size];
            }
        };
    }
}

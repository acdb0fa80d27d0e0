/*
 * Carries one room rank entry and can be passed through an Android Parcel. writeToParcel and the
 * Parcel constructor must handle the five fields in the same order.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LastRoomRankModel  implements Parcelable {


    private String cover;
    private int diff;
    private long rid;
    private int score;
    private String title;


    /**
     * Android looks up this static CREATOR field by name to rebuild instances, so it must stay
     * public static final and keep the name CREATOR.
     */
    public static final Creator<LastRoomRankModel> CREATOR = new Creator<LastRoomRankModel>() {
        @Override
        public LastRoomRankModel createFromParcel(Parcel in) {
            return new LastRoomRankModel(in);
        }

        @Override
        public LastRoomRankModel[] newArray(int size) {
            return new LastRoomRankModel[size];
        }
    };

    public LastRoomRankModel() {

    }

    public String getCover() {
        return cover;
    }

    public int getDiff() {
        return diff;
    }

    public long getRid() {
        return rid;
    }

    public int getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiff(int diff) {
        this.diff = diff;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order here is rid, cover, title, score, diff, which differs from the field
        // declarations. The reading constructor must follow it exactly, or values land in the
        // wrong fields.
        parcel.writeLong(rid);
        parcel.writeString(cover);
        parcel.writeString(title);
        parcel.writeInt(score);
        parcel.writeInt(diff);
    }



    protected LastRoomRankModel(Parcel in) {
        rid = in.readLong();
        // readString returns null when null was written, so cover and title may be null after
        // unparceling.
        cover = in.readString();
        title = in.readString();
        score = in.readInt();
        diff = in.readInt();
    }



}

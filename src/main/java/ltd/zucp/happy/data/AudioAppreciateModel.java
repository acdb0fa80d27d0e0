/*
 * Holds one audio clip record parsed from JSON by Gson, with snake_case keys mapped through
 * SerializedName, and carries it between Android components in a Parcel. writeToParcel and the
 * Parcel constructor must handle the same seven fields in the same order and types, and CREATOR is
 * how the platform rebuilds an instance from that Parcel. isLike combines the server's like flag
 * with the signed-in user's id from UserManager.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import ltd.zucp.happy.helper.UserManager;

public class AudioAppreciateModel implements Parcelable {

    @SerializedName("audio_star_count")
    private int audioStarCount;
    @SerializedName("audio_like")
    private int audioLike;
    private long id;
    @SerializedName("user_id")
    private long userId;
    @SerializedName("audio_top")
    private String audioTop;
    @SerializedName("audio_duration")
    private int audioDuration;
    @SerializedName("audio_url")
    private String audioUrl;

    public int getAudioDuration() {
        return audioDuration;
    }

    public int getAudioLike() {
        return audioLike;
    }

    public int getAudioStarCount() {
        return audioStarCount;
    }

    public String getAudioTop() {
        return audioTop;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Returns true when the server flag is exactly 1, or when this record's userId equals the
     * current user's id, so the user's own clip counts as liked even with audioLike 0. Example:
     * audioLike 0, userId 42, current user 42 gives true; audioLike 2, userId 7, current user 42
     * gives false.
     */
    public boolean isLike() {
        return audioLike == 1 || userId == UserManager.getInstance().getUserId();
    }

    public void setAudioDuration(int audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setAudioLike(int audioLike) {
        this.audioLike = audioLike;
    }

    public void setAudioStarCount(int audioStarCount) {
        this.audioStarCount = audioStarCount;
    }

    public void setAudioTop(String audioTop) {
        this.audioTop = audioTop;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is int, int, long, long, String, int, String, and the Parcel constructor
        // reads in that same sequence; changing only one side shifts every later value onto the
        // wrong field and type.
        dest.writeInt(this.audioStarCount);
        dest.writeInt(this.audioLike);
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.audioTop);
        dest.writeInt(this.audioDuration);
        dest.writeString(this.audioUrl);
    }

    /**
     * Public no-argument constructor for building an empty instance in code; numbers start at 0
     * and strings at null.
     */
    public AudioAppreciateModel() {
    }

    protected AudioAppreciateModel(Parcel in) {
        this.audioStarCount = in.readInt();
        this.audioLike = in.readInt();
        this.id = in.readLong();
        this.userId = in.readLong();
        this.audioTop = in.readString();
        this.audioDuration = in.readInt();
        this.audioUrl = in.readString();
    }

    public static final Creator<AudioAppreciateModel> CREATOR = new Creator<AudioAppreciateModel>() {
        @Override
        public AudioAppreciateModel createFromParcel(Parcel source) {
            return new AudioAppreciateModel(source);
        }

        @Override
        public AudioAppreciateModel[] newArray(int size) {
            return new AudioAppreciateModel[size];
        }
    };
}

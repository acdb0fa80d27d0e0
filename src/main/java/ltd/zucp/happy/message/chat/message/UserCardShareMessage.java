/*
 * Carries a shared user card (avatar, nick name, autograph, gender and user id) that Gson fills
 * from JSON and that Android passes between components as a Parcelable. The parcel order differs
 * from the declaration order, and reads must follow it exactly.
 */
package ltd.zucp.happy.message.chat.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserCardShareMessage implements Parcelable {

    @SerializedName("avatar_url")
    private String avatarUrl;
    /**
     * gender and autograph have no SerializedName, so Gson matches JSON keys with the same names.
     * gender has no getter here.
     */
    private int gender;
    private String autograph;
    @SerializedName("nick_name")
    private String nickName;
    @SerializedName("user_id")
    private long userId;

    public UserCardShareMessage() {

    }

    public String getAutograph() {
        return autograph;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUserId() {
        return userId;
    }

    public static final Creator<UserCardShareMessage> CREATOR = new Creator<UserCardShareMessage>() {
        @Override
        public UserCardShareMessage createFromParcel(Parcel in) {
            return new UserCardShareMessage(in);
        }

        @Override
        public UserCardShareMessage[] newArray(int size) {
            return new UserCardShareMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The Parcel constructor must read this same sequence (avatarUrl, nickName, autograph,
        // gender, userId), not the field declaration order.
        parcel.writeString(avatarUrl);
        parcel.writeString(nickName);
        parcel.writeString(autograph);
        parcel.writeInt(gender);
        parcel.writeLong(userId);
    }

    protected UserCardShareMessage(Parcel in) {
        avatarUrl = in.readString();
        nickName = in.readString();
        autograph = in.readString();
        gender = in.readInt();
        userId = in.readLong();
    }
}

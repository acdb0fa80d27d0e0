/*
 * Holds one record tied to a user. Gson fills it from the JSON keys user_id, cate, fid, count and
 * user_info, and it travels between Android components as a Parcelable. Equality and hashing
 * depend only on the user id, so two records for the same user count as duplicates in sets and
 * maps whatever their count. The parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package ltd.zucp.happy.family;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import ltd.zucp.happy.data.User;

public class FireRecordModel implements Parcelable {

    @SerializedName("user_id")
    private long userId;
    private int cate;
    private long fid;
    @SerializedName("count")
    private int count;
    @SerializedName("user_info")
    private User userInfo;

    public FireRecordModel() {
    }

    public int getCate() {
        return cate;
    }

    public int getCount() {
        return count;
    }

    public User getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj != null && FireRecordModel.class == obj.getClass()) {
            FireRecordModel other = (FireRecordModel) obj;
            return this.userId == other.userId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is count, fid, userId, cate, userInfo; changing it here without the matching
        // change in the Parcel constructor scrambles the values read back.
        dest.writeInt(this.count);
        dest.writeLong(this.fid);
        dest.writeLong(this.userId);
        dest.writeInt(this.cate);
        dest.writeParcelable(this.userInfo, flags);
    }

    protected FireRecordModel(Parcel in) {
        this.count = in.readInt();
        this.fid = in.readLong();
        this.userId = in.readLong();
        this.cate = in.readInt();
        // userInfo may be null; writeParcelable and readParcelable carry a null through unchanged.
        this.userInfo = in.readParcelable(User.class.getClassLoader());
    }

    public static final Creator<FireRecordModel> CREATOR = new Creator<FireRecordModel>() {
        @Override
        public FireRecordModel createFromParcel(Parcel source) {
            return new FireRecordModel(source);
        }

        @Override
        public FireRecordModel[] newArray(int size) {
            return new FireRecordModel[size];
        }
    };
}

/*
 * Family rank entry holding a score, a diff and a User, mapped by Gson and parcelable. Equality
 * and hashing use only userInfo, so two entries for the same user with different scores count as
 * equal in sets and in contains checks. The parcel order is score, then diff, then userInfo, and
 * writeToParcel, the Parcel constructor and readFromParcel all share it.
 */
package ltd.zucp.happy.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import ltd.zucp.happy.data.User;

public class FamilyFireRankModel implements Parcelable {

    private long score;
    private long diff;

    public long getDiff() {
        return diff;
    }

    public long getScore() {
        return score;
    }

    public User getUserInfo() {
        return userInfo;
    }

    @SerializedName("user_info")
    private User userInfo;

    public FamilyFireRankModel() {
    }

    /**
     * Demands the exact class, so a subclass instance never equals this one. It compares userInfo
     * through User's own equals, and two entries whose userInfo is null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FamilyFireRankModel.class != obj.getClass()) {
            return false;
        }
        FamilyFireRankModel that = (FamilyFireRankModel) obj;
        return Objects.equals(userInfo, that.userInfo);
    }

    @Override
    public int hashCode() {
        // Hashes userInfo alone so that the hash stays consistent with equals.
        return Objects.hash(userInfo);
    }

    /**
     * Refills this instance in place, reading in the same order that writeToParcel writes.
     */
    public void readFromParcel(Parcel source) {
        this.score = source.readLong();
        this.diff = source.readLong();
        this.userInfo = source.readParcelable(User.class.getClassLoader());
    }

    public void setDiff(long diff) {
        this.diff = diff;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.score);
        dest.writeLong(this.diff);
        dest.writeParcelable(this.userInfo, flags);
    }

    protected FamilyFireRankModel(Parcel in) {
        this.score = in.readLong();
        this.diff = in.readLong();
        this.userInfo = in.readParcelable(User.class.getClassLoader());
    }

    public static final Parcelable.Creator<FamilyFireRankModel> CREATOR = new Parcelable.Creator<FamilyFireRankModel>() {
        @Override
        public FamilyFireRankModel createFromParcel(Parcel source) {
            return new FamilyFireRankModel(source);
        }

        @Override
        public FamilyFireRankModel[] newArray(int size) {
            return new FamilyFireRankModel[size];
        }
    };
}

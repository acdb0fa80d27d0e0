/*
 * Models a user's membership record with a nested FamilyUser profile, which Gson reads straight
 * from the snake_case field names and which travels between components as a Parcelable. FamilyUser
 * extends User and adds a medals JSON string that getMedalList parses on first use and then
 * caches. Equality and hashing use only user_id. Both classes write and read their parcel fields
 * in a fixed order, and FamilyUser's parcel data begins with whatever User writes, so the base
 * part must be written and read first.
 */
package ltd.zucp.happy.family;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;

public class UserFamilyWarpModel implements Parcelable {

    /**
     * No SerializedName annotation renames these fields, so each field name is also its JSON key.
     */
    private int cate;
    private FamilyUser user_info;
    private long incr_id;
    private String created_at;
    private String updated_at;
    private long fid;
    private long user_id;

    public UserFamilyWarpModel() {
    }

    public int getCate() {
        return cate;
    }

    public long getUserId() {
        return user_id;
    }

    public FamilyUser getUserInfo() {
        return user_info;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (obj != null && UserFamilyWarpModel.class == obj.getClass()) {
            UserFamilyWarpModel other = (UserFamilyWarpModel) obj;
            // Only user_id is compared; cate, fid and the profile are ignored, so a list
            // deduplicated by equals keeps one entry per user.
            return this.user_id == other.user_id;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(user_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static class FamilyUser extends User implements Parcelable {
        private String mall_head;

        /**
         * Raw JSON text received under the medals key; medalList is derived from it lazily.
         */
        @SerializedName("medals")
        private String medalListString;

        private List<AchievementItemDataModel> medalList;

        private TotalRankModel.MallHeadBean mallHead;

        public FamilyUser() {
        }

        public String getMedalListString() {
            return medalListString;
        }

        @Override
        public List<AchievementItemDataModel> getMedalList() {
            // Parses only while nothing is cached. For example, a medals string holding a JSON
            // array of two items yields a two-element list that later calls reuse. A null or empty
            // string, or text that fails to parse, leaves medalList null, so null is returned and
            // the next call tries again.
            if (medalList == null) {
                if (!TextUtils.isEmpty(getMedalListString())) {
                    try {
                        Type type = new TypeToken<ArrayList<AchievementItemDataModel>>() {
                        }.getType();
                        medalList = new Gson().fromJson(getMedalListString(), type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return medalList;
        }

        @Override
        public void setMedalList(List<AchievementItemDataModel> medalList) {
            this.medalList = medalList;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The base User fields go first, matching the super(in) call that opens the Parcel
            // constructor.
            super.writeToParcel(dest, flags);
            dest.writeString(this.mall_head);
            dest.writeString(this.medalListString);
            // A null medalList is read back as null by createTypedArrayList, so lazy parsing still
            // works after unparceling.
            dest.writeTypedList(this.medalList);
            dest.writeParcelable(this.mallHead, flags);
        }

        protected FamilyUser(Parcel in) {
            super(in);
            this.mall_head = in.readString();
            this.medalListString = in.readString();
            this.medalList = in.createTypedArrayList(AchievementItemDataModel.CREATOR);
            this.mallHead = in.readParcelable(TotalRankModel.MallHeadBean.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FamilyUser> CREATOR = new Creator<FamilyUser>() {
            @Override
            public FamilyUser createFromParcel(Parcel source) {
                return new FamilyUser(source);
            }

            @Override
            public FamilyUser[] newArray(int size) {
                return new FamilyUser[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is cate, user_info, incr_id, created_at, updated_at, fid, user_id, and the
        // Parcel constructor below reads the same sequence.
        dest.writeInt(this.cate);
        dest.writeParcelable(this.user_info, flags);
        dest.writeLong(this.incr_id);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeLong(this.fid);
        dest.writeLong(this.user_id);
    }

    protected UserFamilyWarpModel(Parcel in) {
        this.cate = in.readInt();
        this.user_info = in.readParcelable(FamilyUser.class.getClassLoader());
        this.incr_id = in.readLong();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.fid = in.readLong();
        this.user_id = in.readLong();
    }

    public static final Creator<UserFamilyWarpModel> CREATOR = new Creator<UserFamilyWarpModel>() {
        @Override
        public UserFamilyWarpModel createFromParcel(Parcel source) {
            return new UserFamilyWarpModel(source);
        }

        @Override
        public UserFamilyWarpModel[] newArray(int size) {
            return new UserFamilyWarpModel[size];
        }
    };
}

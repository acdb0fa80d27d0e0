/*
 * Holds one family's record with snake_case fields, no @SerializedName and a nested User, and can
 * travel between Android components as a Parcelable. Identity is incr_id alone: equals and
 * hashCode both use it, so two models with the same id are equal in sets and maps even when every
 * other field differs. writeToParcel and the Parcel constructor must keep the same field order and
 * types, including the nested user.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class FamilyDataModel implements Parcelable {

    private long incr_id;
    private String created_at;
    private String updated_at;
    private String name;
    private int family_num;
    private long group_id;
    private int is_liang;
    private long user_id;
    private String cover;
    private String intro;
    private User user_info;
    private int is_contract;
    private int is_apply;

    public FamilyDataModel() {
    }

    public String getCover() {
        return cover;
    }

    public String getCreatedAt() {
        return created_at;
    }

    public int getFamily_num() {
        return family_num;
    }

    public long getGroup_id() {
        return group_id;
    }

    public long getIncrId() {
        return incr_id;
    }

    public String getIntro() {
        return intro;
    }

    public int getIs_apply() {
        return is_apply;
    }

    public int getIs_contract() {
        return is_contract;
    }

    public String getName() {
        return name;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public long getUserId() {
        return user_id;
    }

    public User getUserInfo() {
        return user_info;
    }

    /**
     * The int flag reads true only when it is exactly 1; 0, 2 and -1 all give false. isApplying
     * below applies the same rule to is_apply.
     */
    public boolean isLiang() {
        return is_liang == 1;
    }

    public boolean isApplying() {
        return is_apply == 1;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreatedAt(String created_at) {
        this.created_at = created_at;
    }

    public void setFamily_num(int family_num) {
        this.family_num = family_num;
    }

    public void setGroup_id(long group_id) {
        this.group_id = group_id;
    }

    public void setIncrId(long incr_id) {
        this.incr_id = incr_id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Takes the raw int, so a caller passes 1 to make isLiang return true.
     */
    public void setIsLiang(int  is_liang) {
        this.is_liang = is_liang;
    }

    public void setIs_apply(int is_apply) {
        this.is_apply = is_apply;
    }

    public void setIs_contract(int is_contract) {
        this.is_contract = is_contract;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUserId(long user_id) {
        this.user_id = user_id;
    }

    public void setUserInfo(User user_info) {
        this.user_info = user_info;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FamilyDataModel.class != obj.getClass()) {
            return false;
        }
        FamilyDataModel familyDataModel = (FamilyDataModel) obj;
        // Compares only incr_id, matching hashCode below. Change both together, or hash-based
        // collections will no longer find equal models.
        return incr_id == familyDataModel.incr_id;
    }

    @Override
    public int hashCode() {
        // Objects.hash with one argument gives 31 plus Long.hashCode(incr_id), so an id of 5
        // hashes to 36, which is consistent with equals.
        return Objects.hash(incr_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is long, three strings, int, long, int, long, two strings, the nested User, then
        // two ints. The constructor below must read in this same order.
        dest.writeLong(this.incr_id);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.name);
        dest.writeInt(this.family_num);
        dest.writeLong(this.group_id);
        dest.writeInt(this.is_liang);
        dest.writeLong(this.user_id);
        dest.writeString(this.cover);
        dest.writeString(this.intro);
        // writeParcelable writes the User class name before its data, or a null marker when
        // user_info is null, which readParcelable turns back into null.
        dest.writeParcelable(this.user_info, flags);
        dest.writeInt(this.is_contract);
        dest.writeInt(this.is_apply);
    }

    protected FamilyDataModel(Parcel in) {
        this.incr_id = in.readLong();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.name = in.readString();
        this.family_num = in.readInt();
        this.group_id = in.readLong();
        this.is_liang = in.readInt();
        this.user_id = in.readLong();
        this.cover = in.readString();
        this.intro = in.readString();
        // User's class loader lets readParcelable resolve the class name stored in the parcel.
        this.user_info = in.readParcelable(User.class.getClassLoader());
        this.is_contract = in.readInt();
        this.is_apply = in.readInt();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected constructor, and
     * newArray returns an array of the given size with every slot null.
     */
    public static final Creator<FamilyDataModel> CREATOR = new Creator<FamilyDataModel>() {
        @Override
        public FamilyDataModel createFromParcel(Parcel source) {
            return new FamilyDataModel(source);
        }

        @Override
        public FamilyDataModel[] newArray(int size) {
            return new FamilyDataModel[size];
        }
    };
}

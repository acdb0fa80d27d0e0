/*
 * Holds one group chat's data as a Gson-mapped bean whose @SerializedName annotations tie
 * snake_case JSON keys to camel-case fields. Android can pass it between components as a
 * Parcelable. The group id arrives both as a long and as a separate string. The owner appears both
 * as an int owner_id and as a long owner_user_id. The class stores each pair side by side without
 * reconciling them. writeToParcel and the Parcel constructor must keep the same eleven fields in
 * the same order and with the same types.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FamilyGroupChatModel implements Parcelable {

    @SerializedName("group_id")
    private long groupId;
    @SerializedName("name")
    private String name;
    @SerializedName("group_cate")
    private int groupCate;
    /**
     * Stored as int and parcelled with writeInt, while ownerUserId uses long on both sides.
     */
    @SerializedName("owner_id")
    private int ownerId;
    @SerializedName("type_name")
    private String typeName;
    @SerializedName("notice")
    private String notice;
    @SerializedName("covers")
    private List<String> covers;
    @SerializedName("total_p")
    private int totalP;
    @SerializedName("group_id_str")
    private String groupIdStr;
    @SerializedName("owner_user_id")
    private long ownerUserId;
    /**
     * Has no annotation, so Gson matches it to the JSON key status by name.
     */
    private int status;

    public List<String> getCovers() {
        return covers;
    }

    public int getGroupCate() {
        return groupCate;
    }

    public long getGroupId() {
        return groupId;
    }

    public String getGroupIdStr() {
        return groupIdStr;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public long getOwnerUserId() {
        return ownerUserId;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalP() {
        return totalP;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCovers(List<String> covers) {
        this.covers = covers;
    }

    public void setGroupCate(int groupCate) {
        this.groupCate = groupCate;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setGroupIdStr(String groupIdStr) {
        this.groupIdStr = groupIdStr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalP(int totalP) {
        this.totalP = totalP;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Layout is long, string, int, int, string, string, string list, int, string, long, int.
        // The constructor below must read in this same order.
        dest.writeLong(this.groupId);
        dest.writeString(this.name);
        dest.writeInt(this.groupCate);
        dest.writeInt(this.ownerId);
        dest.writeString(this.typeName);
        dest.writeString(this.notice);
        // A null list is written as length -1, so a null covers can be parcelled.
        dest.writeStringList(this.covers);
        dest.writeInt(this.totalP);
        dest.writeString(this.groupIdStr);
        dest.writeLong(this.ownerUserId);
        dest.writeInt(this.status);
    }

    /**
     * Lets code build a group field by field; until it is filled, covers and all strings read null
     * and the numbers read 0.
     */
    public FamilyGroupChatModel() {
    }

    protected FamilyGroupChatModel(Parcel in) {
        this.groupId = in.readLong();
        this.name = in.readString();
        this.groupCate = in.readInt();
        this.ownerId = in.readInt();
        this.typeName = in.readString();
        this.notice = in.readString();
        // createStringArrayList returns null for the -1 length written for a null list, so a
        // missing covers list stays null after the round trip.
        this.covers = in.createStringArrayList();
        this.totalP = in.readInt();
        this.groupIdStr = in.readString();
        this.ownerUserId = in.readLong();
        this.status = in.readInt();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected constructor, and
     * newArray returns an array of the given size with every slot null.
     */
    public static final Creator<FamilyGroupChatModel> CREATOR = new Creator<FamilyGroupChatModel>() {
        @Override
        public FamilyGroupChatModel createFromParcel(Parcel source) {
            return new FamilyGroupChatModel(source);
        }

        @Override
        public FamilyGroupChatModel[] newArray(int size) {
            return new FamilyGroupChatModel[size];
        }
    };
}

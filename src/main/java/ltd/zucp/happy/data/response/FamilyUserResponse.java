/*
 * A total_count and a list of UserFamilyWarpModel, mapped by Gson and parcelable. total_count is
 * stored on its own and is not checked against the list size.
 */
package ltd.zucp.happy.data.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ltd.zucp.happy.family.UserFamilyWarpModel;

public class FamilyUserResponse implements Parcelable {

    private int total_count;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public List<UserFamilyWarpModel> getList() {
        return list;
    }

    public void setList(List<UserFamilyWarpModel> list) {
        this.list = list;
    }

    private List<UserFamilyWarpModel> list;

    public FamilyUserResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes each element through that element's own writeToParcel; the
        // constructor must read total_count first and then the list, in this order.
        dest.writeInt(this.total_count);
        dest.writeTypedList(this.list);
    }

    protected FamilyUserResponse(Parcel in) {
        this.total_count = in.readInt();
        // createTypedArrayList rebuilds the elements with UserFamilyWarpModel.CREATOR, and a list
        // written as null comes back null.
        this.list = in.createTypedArrayList(UserFamilyWarpModel.CREATOR);
    }

    public static final Parcelable.Creator<FamilyUserResponse> CREATOR = new Parcelable.Creator<FamilyUserResponse>() {
        @Override
        public FamilyUserResponse createFromParcel(Parcel source) {
            return new FamilyUserResponse(source);
        }

        @Override
        public FamilyUserResponse[] newArray(int size) {
            return new FamilyUserResponse[size];
        }
    };
}

/*
 * A Parcelable holder for four family billing and count totals, filled from JSON through the Gson
 * key names. writeToParcel writes the four longs in declaration order, and the Parcel constructor
 * reads them back in that same order, so the two methods must change together.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FamilyOrderModel implements Parcelable {

   @SerializedName("today_bill")
   private long todayBill;

   @SerializedName("week_bill")
   private long weekBill;

   @SerializedName("total_user_count")
   private long totalUserCount;
   
   @SerializedName("total_di_count")
   private long totalDiCount;

    public FamilyOrderModel() {
    }

    public long getTodayBill() {
        return todayBill;
    }

    public long getTotalDiCount() {
        return totalDiCount;
    }

    public long getTotalUserCount() {
        return totalUserCount;
    }

    public long getWeekBill() {
        return weekBill;
    }

    public void setTodayBill(long todayBill) {
        this.todayBill = todayBill;
    }

    public void setTotalDiCount(long totalDiCount) {
        this.totalDiCount = totalDiCount;
    }

    public void setTotalUserCount(long totalUserCount) {
        this.totalUserCount = totalUserCount;
    }

    public void setWeekBill(long weekBill) {
        this.weekBill = weekBill;
    }

    /**
     * Returning 0 means no file descriptors are carried in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes today, week, user count and then the di count; every long occupies one fixed slot, so
     * this order is the wire layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.todayBill);
        dest.writeLong(this.weekBill);
        dest.writeLong(this.totalUserCount);
        dest.writeLong(this.totalDiCount);
    }

    /**
     * Android finds this static field by reflection to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<FamilyOrderModel> CREATOR = new Parcelable.Creator<FamilyOrderModel>() {
        @Override
        public FamilyOrderModel createFromParcel(Parcel source) {
            return new FamilyOrderModel(source);
        }

        @Override
        public FamilyOrderModel[] newArray(int size) {
            return new FamilyOrderModel[size];
        }
    };

    /**
     * Each readLong consumes the next slot, so this sequence must mirror writeToParcel exactly or
     * values land in the wrong fields.
     */
    protected FamilyOrderModel(Parcel in) {
        this.todayBill = in.readLong();
        this.weekBill = in.readLong();
        this.totalUserCount = in.readLong();
        this.totalDiCount = in.readLong();
    }
}

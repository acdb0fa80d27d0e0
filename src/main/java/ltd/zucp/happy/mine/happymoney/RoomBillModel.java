/*
 * Holds one month's bill response: a total and a list of dated entries, each with a count. Gson
 * fills the fields by name, except totalCount, which reads the total_count key. Both classes are
 * Parcelable and write and read their fields in the same fixed order.
 */
package ltd.zucp.happy.mine.happymoney;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomBillModel implements Parcelable {
    @SerializedName("total_count")
    private long totalCount;
    private List<ListBean> list;

    public RoomBillModel() {
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The getter keeps the JSON key's underscore name, while the field uses camel case.
     */
    public long getTotal_count() {
        return totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in the same order as this method writes: the total
        // first, then the typed list.
        dest.writeLong(totalCount);
        dest.writeTypedList(list);
    }

    protected RoomBillModel(Parcel in) {
        totalCount = in.readLong();
        // A list written as null is read back as null.
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    public static final Creator<RoomBillModel> CREATOR = new Creator<RoomBillModel>() {
        @Override
        public RoomBillModel createFromParcel(Parcel source) {
            return new RoomBillModel(source);
        }

        @Override
        public RoomBillModel[] newArray(int size) {
            return new RoomBillModel[size];
        }
    };

    public static class ListBean implements Parcelable {
        private String date;
        private long count;

        public ListBean() {
        }

        public long getCount() {
            return count;
        }

        public String getDate() {
            return date;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The date is written before the count, and ListBean(Parcel) reads them in this same
            // order.
            dest.writeString(this.date);
            dest.writeLong(this.count);
        }

        protected ListBean(Parcel in) {
            this.date = in.readString();
            this.count = in.readLong();
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}

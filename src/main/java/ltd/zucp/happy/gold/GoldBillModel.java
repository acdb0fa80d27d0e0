/*
 * Gold ledger entry deserialized from JSON with Gson and passable between Android components as a
 * Parcelable. The type and the show-remark flag are integer codes read through two boolean
 * helpers.
 */
package ltd.zucp.happy.gold;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GoldBillModel implements Parcelable {

    /**
     * Standard Parcelable creator; it rebuilds an entry with the Parcel constructor below.
     */
    public static final Creator<GoldBillModel> CREATOR = new Creator<GoldBillModel>() {
        @Override
        public GoldBillModel createFromParcel(Parcel in) {
            return new GoldBillModel(in);
        }

        @Override
        public GoldBillModel[] newArray(int size) {
            return new GoldBillModel[size];
        }
    };
    private long count;

    /**
     * SerializedName maps snake_case JSON keys onto these fields; fields without it use their own
     * names as keys.
     */
    @SerializedName("create_time")
    private String createTime;
    private String remark;
    @SerializedName("source_name")
    private String sourceName;
    @SerializedName("created_at")
    private String createdAt;
    private int cate;
    private int type;
    private int source;
    @SerializedName("is_show_remark")
    private int isShowRemark;

    public GoldBillModel() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them (count, type, remark, source,
     * sourceName, cate, createdAt, createTime); changing one side without the other misreads every
     * later field.
     */
    protected GoldBillModel(Parcel in) {
        this.count = in.readLong();
        this.type = in.readInt();
        this.remark = in.readString();
        this.source = in.readInt();
        this.sourceName = in.readString();
        this.cate = in.readInt();
        this.createdAt = in.readString();
        this.createTime = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.count);
        dest.writeInt(this.type);
        dest.writeString(this.remark);
        dest.writeInt(this.source);
        dest.writeString(this.sourceName);
        dest.writeInt(this.cate);
        dest.writeString(this.createdAt);
        dest.writeString(this.createTime);
    }


    public long getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public String getSourceName() {
        return sourceName;
    }

    /**
     * Only type 1 counts as income; any other value, including the default 0, returns false.
     */
    public boolean isIncome() {
        return type == 1;
    }

    /**
     * Only the value 1 makes the remark visible; 0 or any other value hides it.
     */
    public boolean isRemarkVisible() {
        return isShowRemark == 1;
    }
}

/*
 * Describes one item that Gson parses from JSON keys such as "item_price", "item_icon" and
 * "item_type", and that can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor move the same thirteen fields in the same order, and CREATOR uses
 * that constructor to rebuild a copy. Any new field must go into both at the same position. The
 * isNew code is read through two checks: 1 makes isIsNew true, and 3 makes isLimitTime true.
 */
package ltd.zucp.happy.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PropModel implements Parcelable {

    @SerializedName("item_condition")
    private String itemCondition;
    @SerializedName("item_price")
    private int itemPrice;
    /**
     * Status code tested by isIsNew (1) and isLimitTime (3). Any other value, including the
     * default 0, makes both return false.
     */
    @SerializedName("is_new")
    private int isNew;
    /**
     * Has no SerializedName, so Gson fills it only from a key spelled "sid". It is still carried
     * through the Parcel.
     */
    private long sid;
    @SerializedName("item_icon")
    private String itemIcon;
    @SerializedName("item_gray_icon")
    private String itemGrayIcon;
    @SerializedName("item_name")
    private String itemName;
    @SerializedName("item_jump")
    private String item_jump;

    public String getItem_text() {
        return item_text;
    }

    public void setItem_text(String item_text) {
        this.item_text = item_text;
    }

    public String getItem_jump() {
        return item_jump;
    }

    public void setItem_jump(String item_jump) {
        this.item_jump = item_jump;
    }

    @SerializedName("item_text")
    private String item_text;
    @SerializedName("item_title")
    private String itemTitle;
    @SerializedName("item_sort")
    private int itemSort;
    @SerializedName("item_id")
    private long itemId;


    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }
    @SerializedName("item_type")
    private int itemType;

    public String getItemGrayIcon() {
        return itemGrayIcon;
    }

    public void setItemGrayIcon(String itemGrayIcon) {
        this.itemGrayIcon = itemGrayIcon;
    }

    /**
     * Public no-arg constructor that Gson can use to create an instance before it sets the fields.
     */
    public PropModel() {
    }

    public String getItemCondition() {
        return itemCondition;
    }

    public void setItemCondition(String itemCondition) {
        this.itemCondition = itemCondition;
    }

    public int getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(int itemPrice) {
        this.itemPrice = itemPrice;
    }

    /**
     * Returns the raw code. isIsNew and isLimitTime test the two values the code checks.
     */
    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    /**
     * True only when the code is 1. For example, a code of 3 gives false here but true from
     * isLimitTime.
     */
    public boolean isIsNew() {
        return isNew == 1;
    }
    public boolean isLimitTime() {
        return isNew == 3;
    }

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public int getItemSort() {
        return itemSort;
    }

    public void setItemSort(int itemSort) {
        this.itemSort = itemSort;
    }


    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the contract with the Parcel constructor. A value written out of step
     * would shift every later read into the wrong field. writeString accepts null, so unset
     * strings pass through unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.itemCondition);
        dest.writeInt(this.itemPrice);
        dest.writeInt(this.isNew);
        dest.writeLong(this.sid);
        dest.writeString(this.itemIcon);
        dest.writeString(this.itemGrayIcon);
        dest.writeString(this.itemName);
        dest.writeString(this.itemTitle);
        dest.writeString(this.item_text);
        dest.writeString(this.item_jump);
        dest.writeInt(this.itemSort);
        dest.writeLong(this.itemId);
        dest.writeInt(this.itemType);
    }

    /**
     * Reads each value with the same type and at the same position as writeToParcel wrote it. For
     * example, itemTitle comes before item_text, and itemId is read as a long between itemSort and
     * itemType.
     */
    protected PropModel(Parcel in) {
        this.itemCondition = in.readString();
        this.itemPrice = in.readInt();
        this.isNew = in.readInt();
        this.sid = in.readLong();
        this.itemIcon = in.readString();
        this.itemGrayIcon = in.readString();
        this.itemName = in.readString();
        this.itemTitle = in.readString();
        this.item_text = in.readString();
        this.item_jump = in.readString();
        this.itemSort = in.readInt();
        this.itemId = in.readLong();
        this.itemType = in.readInt();
    }

    /**
     * Android uses this to rebuild PropModel objects and arrays from a Parcel. newArray returns an
     * array of the given size with every slot null.
     */
    public static final Creator<PropModel> CREATOR = new Creator<PropModel>() {
        @Override
        public PropModel createFromParcel(Parcel source) {
            return new PropModel(source);
        }

        @Override
        public PropModel[] newArray(int size) {
            return new PropModel[size];
        }
    };
}

/*
 * Holds a single long parsed from the "consume_diamond" JSON key. getOnePeakInfo and
 * setOnePeakInfo read and write that same field.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class RoomAnimalExchangeModel {

    @SerializedName("consume_diamond")
    private long consumeDiamond;

    public long getOnePeakInfo() {
        return consumeDiamond;
    }

    public void setOnePeakInfo(long onePeakInfo) {
        this.consumeDiamond = onePeakInfo;
    }
}

/*
 * Wraps a single one_peak_info object and reuses RoomAnimalModel.PeakListBean, so the decoded
 * entry is already Parcelable.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class RoomAnimalOnePeakModel {

    @SerializedName("one_peak_info")
    private RoomAnimalModel.PeakListBean onePeakInfo;

    public RoomAnimalModel.PeakListBean getOnePeakInfo() {
        return onePeakInfo;
    }

    public void setOnePeakInfo(RoomAnimalModel.PeakListBean onePeakInfo) {
        this.onePeakInfo = onePeakInfo;
    }


}

/*
 * Holds one decoded response that identifies a peak by id and two indexes and carries its numbers
 * as strings: a list under peak_nums and a single value under top_nums.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomAnimalPrizeNumModel {

    @SerializedName("peak_display_index")
    private int peakDisplayIndex;
    @SerializedName("peak_id")
    private int peakId;
    @SerializedName("peak_index")
    private int peakIndex;
    /**
     * The elements are Strings rather than ints, and the list is null when the key is missing from
     * the JSON.
     */
    @SerializedName("peak_nums")
    private List<String> peakNums;
    @SerializedName("top_nums")
    private String topNums;

    public int getPeakDisplayIndex() {
        return peakDisplayIndex;
    }

    public void setPeakDisplayIndex(int peakDisplayIndex) {
        this.peakDisplayIndex = peakDisplayIndex;
    }

    public int getPeakId() {
        return peakId;
    }

    public void setPeakId(int peakId) {
        this.peakId = peakId;
    }

    public int getPeakIndex() {
        return peakIndex;
    }

    public void setPeakIndex(int peakIndex) {
        this.peakIndex = peakIndex;
    }

    public List<String> getPeakNums() {
        return peakNums;
    }

    public void setPeakNums(List<String> peakNums) {
        this.peakNums = peakNums;
    }

    public String getTopNums() {
        return topNums;
    }

    public void setTopNums(String topNums) {
        this.topNums = topNums;
    }
}

/*
 * Holds one integer that Gson parses from the "peak_number" JSON key, read and written through
 * plain accessors.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

public class RoomAnimalGrainModel {

    @SerializedName("peak_number")
    private int peakNumber;

    public int getPeakNumber() {
        return peakNumber;
    }

    public void setPeakNumber(int peakNumber) {
        this.peakNumber = peakNumber;
    }
}

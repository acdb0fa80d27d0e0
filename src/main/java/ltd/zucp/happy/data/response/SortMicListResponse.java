/*
 * Extends the mic line-up reply with two counts. Gson also fills the inherited fields from the
 * same JSON object, so one reply carries both sets of keys.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

public class SortMicListResponse extends LineMicUserResponse {
    /**
     * apply_mic_count : 1
     * current_pos : 0
     */

    @SerializedName("apply_mic_count")
    private int applyMicCount;
    /**
     * current_pos is read as an int and defaults to 0 when absent, which looks the same as an
     * explicit 0.
     */
    @SerializedName("current_pos")
    private int currentPos;

    public int getApplyMicCount() {
        return applyMicCount;
    }

    public void setApplyMicCount(int applyMicCount) {
        this.applyMicCount = applyMicCount;
    }

    public int getCurrentPos() {
        return currentPos;
    }

    public void setCurrentPos(int currentPos) {
        this.currentPos = currentPos;
    }
}

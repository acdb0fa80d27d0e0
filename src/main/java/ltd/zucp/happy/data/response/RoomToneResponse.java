/*
 * Holds a single tone value from a reply; a missing key leaves it 0.
 */
package ltd.zucp.happy.data.response;

public class RoomToneResponse {

    /**
     * 调音参数
     */
    private int tone;

    public int getTone() {
        return this.tone;
    }

    public void setTone(int tone) {
        this.tone = tone;
    }
}

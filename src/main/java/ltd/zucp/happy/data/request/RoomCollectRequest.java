/*
 * Plain bean pairing an int mode with a long rid; both stay 0 until their setters run.
 */
package ltd.zucp.happy.data.request;

public class RoomCollectRequest {

    private int mode;
    private long rid;

    public int getMode() {
        return mode;
    }

    public long getRid() {
        return rid;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}

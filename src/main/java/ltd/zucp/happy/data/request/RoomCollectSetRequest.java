/*
 * Bean that takes rid and mode in its only constructor. Unlike RoomCollectRequest, it stores rid
 * as an int rather than a long.
 */
package ltd.zucp.happy.data.request;

public class RoomCollectSetRequest {
    public RoomCollectSetRequest(int rid, int mode) {
        this.rid = rid;
        this.mode = mode;
    }

    private int mode;
    private int rid;

    public int getMode() {
        return mode;
    }

    public int getRid() {
        return rid;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }
}

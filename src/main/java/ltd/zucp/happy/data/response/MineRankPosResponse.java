/*
 * Single rank position read from the server's JSON; it stays 0 when the key is absent.
 */
package ltd.zucp.happy.data.response;

/** Server data. */
public class MineRankPosResponse {
    private int pos;

    public int getPos() {
        return pos;
    }
}

/*
 * One long count read from the server's JSON; it stays 0 when the key is absent.
 */
package ltd.zucp.happy.data.response;

/** Server data. */
public class TurnoverResponse {
    private long count;

    public long getCount() {
        return count;
    }
}

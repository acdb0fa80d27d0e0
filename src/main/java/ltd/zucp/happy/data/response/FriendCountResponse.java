/*
 * Read-only count filled by Gson from the server's JSON; it stays 0 when the key is absent.
 */
package ltd.zucp.happy.data.response;

/** Server data. */
public class FriendCountResponse {
    private int count;

    public int getCount() {
        return count;
    }
}

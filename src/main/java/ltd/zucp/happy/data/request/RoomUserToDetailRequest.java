/*
 * Wraps a single uid value, fixed at construction, as the request body.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class RoomUserToDetailRequest {
    private long uid;

    public RoomUserToDetailRequest(long uid) {
        this.uid = uid;
    }
}

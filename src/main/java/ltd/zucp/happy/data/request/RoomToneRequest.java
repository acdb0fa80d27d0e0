/*
 * Wraps a single rid value, fixed at construction, as the request body.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class RoomToneRequest {
    private long rid;

    public RoomToneRequest(long rid) {
        this.rid = rid;
    }
}

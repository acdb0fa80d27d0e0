/*
 * Wraps a single int type, fixed at construction, as the request body.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class RoomTagsRequest {
    private int type;

    public RoomTagsRequest(int type) {
        this.type = type;
    }
}

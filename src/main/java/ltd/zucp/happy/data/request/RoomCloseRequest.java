/*
 * One id, set through its setter, forms this request body.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class RoomCloseRequest {
    private long id;

    public void setId(long id) {
        this.id = id;
    }
}

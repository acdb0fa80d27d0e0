/*
 * Mutable holder of one id, which is the only field of this request body.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class GetTrendDetailRequest {
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}

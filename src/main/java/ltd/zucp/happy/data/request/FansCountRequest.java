/*
 * Wraps a single int type value, set once in the constructor, as a request body.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class FansCountRequest {
    private int type;

    public FansCountRequest(int type) {
        this.type = type;
    }
}

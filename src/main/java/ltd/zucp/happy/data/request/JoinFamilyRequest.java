/*
 * Wraps one long value, fid, set at construction, as the request body.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class JoinFamilyRequest {
    private long fid;

    public JoinFamilyRequest(long fid) {
        this.fid = fid;
    }
}

/*
 * Holds one uid, given to the constructor and sent as the whole request body.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class UserDetailInfoRequest {
    private long uid;

    public UserDetailInfoRequest(long uid) {
        this.uid = uid;
    }
}

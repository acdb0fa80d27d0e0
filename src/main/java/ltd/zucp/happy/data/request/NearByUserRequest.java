/*
 * Holds a page number and a sex value, both ints fixed by the constructor.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class NearByUserRequest {
    private int page;
    private int sex;

    public NearByUserRequest(int page, int sex) {
        this.page = page;
        this.sex = sex;
    }
}

/*
 * Bundles phone, code and password into one request body; the constructor takes all three strings
 * in that order, and they are never changed afterwards.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class FindPasswordRequest {
    private String phone;
    private String code;
    private String password;

    public FindPasswordRequest(String phone, String code, String password) {
        this.phone = phone;
        this.code = code;
        this.password = password;
    }
}

/*
 * Holds one string, read from the key biz_token and exposed through getBizToken and setBizToken.
 */
package ltd.zucp.happy.data.response;

public class GetCertBizTokenResponse {
    private String biz_token;

    public String getBizToken() {
        return biz_token;
    }

    public void setBizToken(String biz_token) {
        this.biz_token = biz_token;
    }
}

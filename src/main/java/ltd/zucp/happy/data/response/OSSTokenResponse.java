/*
 * Gson maps the PascalCase JSON keys onto the camelCase fields through the annotations. All four
 * values are only read back, and the expiration is kept as the raw string the server sent.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

/** Temporary OSS credentials from api/UnLoginService/GetAliyunOSSToken. */
public class OSSTokenResponse {
    @SerializedName("AccessKeyId")
    private String accessKeyId;
    @SerializedName("AccessKeySecret")
    private String accessKeySecret;
    @SerializedName("SecurityToken")
    private String securityToken;
    @SerializedName("Expiration")
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}

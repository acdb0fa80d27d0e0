/*
 * Gson fills whichever of the three forms the server sends, and each getter returns null for a
 * form that is absent, so callers must check which one is present. The app-pay parameters arrive
 * as a nested object mapped to WxInfo, whose fields are all strings, including timestamp.
 */
package ltd.zucp.happy.data.response;

import com.google.gson.annotations.SerializedName;

/** How to pay a recharge order: a pay page, an Alipay order string, or WeChat pay parameters. */
public class PayInfoResponse {
    @SerializedName("pay_url")
    private String payUrl;
    @SerializedName("pay_param")
    private String payParam;
    @SerializedName("wx_pay_param")
    private WxInfo wxPayParam;

    public String getPayUrl() {
        return payUrl;
    }

    public String getPayParam() {
        return payParam;
    }

    public WxInfo getWxPayParam() {
        return wxPayParam;
    }

    public static class WxInfo {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * package is a Java keyword, so the JSON key package is mapped to packageValue and exposed
         * through getPackage.
         */
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackage() {
            return packageValue;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}

package ltd.zucp.happy.data.response;

/** Answer of api/UnLoginService/GetPhoneCode; callers read nothing from it. */
public class SendVerifyCodeResponse {
}

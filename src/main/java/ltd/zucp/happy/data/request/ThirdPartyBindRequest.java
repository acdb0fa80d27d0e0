package ltd.zucp.happy.data.request;

/** Request body. */
public class ThirdPartyBindRequest {
}

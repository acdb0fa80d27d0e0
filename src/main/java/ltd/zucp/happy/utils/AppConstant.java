package ltd.zucp.happy.utils;

/** Fixed values named by several screens. */
public class AppConstant {

    public static class Url {
        /** The privacy policy page. */
        public static final String YINSI_RULE = "http://web.example/web/privacy_policy.html";
    }
}

/*
 * Pairs a phone number with a scene string that the constructor copies from a CodeType constant.
 * The four enum values fix the scene at creation, but setScene can later replace it with any
 * string.
 */
package ltd.zucp.happy.data.request;

public class SendVerifyCodeRequest {
    private String phone;
    private String scene;

    /**
     * A null type throws a NullPointerException at type.getScene().
     */
    public SendVerifyCodeRequest(String phone, CodeType type) {
        this.phone = phone;
        this.scene = type.getScene();
    }

    public String getPhone() {
        return phone;
    }

    public String getScene() {
        return scene;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Each constant carries its scene string, and getScene returns it unchanged.
     */
    public static enum CodeType {
        LOGIN_OR_REGISTER("login_or_register"),
        MODIFY_PHONE("modify_phone"),
        THIRD_PARTY_BIND_PHONE("third_party_bind_phone"),
        FIND_PASSWORD("find_password");

        public String getScene() {
            return scene;
        }

        private String scene;

        CodeType(String scene) {
            this.scene = scene;
        }
    }
}

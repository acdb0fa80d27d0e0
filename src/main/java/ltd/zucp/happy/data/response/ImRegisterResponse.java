package ltd.zucp.happy.data.response;

/** Answer of api/room/imRegister: the IM token of the current user. */
public class ImRegisterResponse {
    private String token;

    public String getToken() {
        return token;
    }
}

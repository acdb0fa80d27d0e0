/*
 * Carries one nickname string as a request body, serialized under the field name.
 */
package ltd.zucp.happy.data.request;

/** Request body. */
public class CheckNameRequest {
    private String nickname;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

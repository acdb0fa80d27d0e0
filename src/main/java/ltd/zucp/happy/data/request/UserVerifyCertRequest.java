/*
 * Holds the three values of a certificate-verification request, all supplied through the
 * constructor; under Gson's default naming the snake_case field names are the JSON keys.
 */
package ltd.zucp.happy.data.request;

public class UserVerifyCertRequest {
    private String biz_token;
    private String delta_data;
    private String id_card_num;

    /**
     * There is no no-argument constructor, so callers must pass all three strings, and nulls are
     * stored as given.
     */
    public UserVerifyCertRequest(String biz_token, String delta_data, String id_card_num){
      this.biz_token = biz_token;
      this.delta_data = delta_data;
      this.id_card_num = id_card_num;
    }

    public String getBiz_token() {
        return biz_token;
    }

    public String getDelta_data() {
        return delta_data;
    }

    public String getId_card_num() {
        return id_card_num;
    }

    public void setBiz_token(String biz_token) {
        this.biz_token = biz_token;
    }

    public void setDelta_data(String delta_data) {
        this.delta_data = delta_data;
    }

    public void setId_card_num(String id_card_num) {
        this.id_card_num = id_card_num;
    }
}

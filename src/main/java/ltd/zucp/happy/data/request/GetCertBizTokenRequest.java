/*
 * Carries an ID card name and number as strings, keyed by their snake_case field names.
 */
package ltd.zucp.happy.data.request;

public class GetCertBizTokenRequest {

    private String id_card_name;

    private String id_card_num;

    public GetCertBizTokenRequest(String id_card_name, String id_card_num) {
        this.id_card_name = id_card_name;
        this.id_card_num = id_card_num;
    }
}

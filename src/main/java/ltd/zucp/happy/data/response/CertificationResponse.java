/*
 * Wraps a single CertBean read from the "cert" key. The bean's snake_case fields match JSON keys
 * directly under Gson's default naming. It holds a biz_token like the one UserVerifyCertRequest
 * carries, along with result and identity fields. Nothing in this file interprets result_code,
 * result_msg or verify_type; they are stored as received.
 */
package ltd.zucp.happy.data.response;

public class CertificationResponse {
    /**
     * Stays null when the JSON has no "cert" key, so callers reading getCert() need to handle that
     * case.
     */
    private CertBean cert;

    public CertBean getCert() {
        return cert;
    }

    public void setCert(CertBean cert) {
        this.cert = cert;
    }

    public static class CertBean {
        private String biz_no;
        private String biz_token;
        private String id_card_name;
        private String id_card_num;
        /**
         * result_code and result_msg are kept as strings and are not checked or mapped to any
         * outcome here.
         */
        private String result_code;
        private String result_msg;
        /**
         * sid and user_id are ints here, whereas AudioListResponse keeps its ids as longs, so ids
         * above the int range do not fit these fields.
         */
        private int sid;
        private int user_id;
        private int verify_type;

        public String getBiz_no() {
            return biz_no;
        }

        public String getBiz_token() {
            return biz_token;
        }

        public String getId_card_name() {
            return id_card_name;
        }

        public String getId_card_num() {
            return id_card_num;
        }

        public String getResult_code() {
            return result_code;
        }

        public String getResult_msg() {
            return result_msg;
        }

        public int getSid() {
            return sid;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getVerify_type() {
            return verify_type;
        }

        public void setBiz_no(String biz_no) {
            this.biz_no = biz_no;
        }

        public void setBiz_token(String biz_token) {
            this.biz_token = biz_token;
        }

        public void setId_card_name(String id_card_name) {
            this.id_card_name = id_card_name;
        }

        public void setId_card_num(String id_card_num) {
            this.id_card_num = id_card_num;
        }

        public void setResult_code(String result_code) {
            this.result_code = result_code;
        }

        public void setResult_msg(String result_msg) {
            this.result_msg = result_msg;
        }

        public void setSid(int sid) {
            this.sid = sid;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setVerify_type(int verify_type) {
            this.verify_type = verify_type;
        }
    }
}

/*
 * Holds a third-party account binding: profile name, avatar and gender, the third-party ids, the
 * source, sid and the local user id. No field has @SerializedName, so each JSON key is the field
 * name.
 */
package ltd.zucp.happy.data.response;

public class ThirdBindInfoResponse {

    /**
     * User Avatar
     */
    private String avatar_url;
    /**
     * User Gender
     */
    private int gender;
    /**
     * Nick name
     */
    private String nick_name;
    /**
     * OpenID, Identification in certain APP
     */
    private String open_id;
    /**
     * Read from the key "sid"; 0 when absent.
     */
    private long sid;
    /**
     * Third party category
     */
    private String source;
    /**
     * UnionID
     */
    private String union_id;
    /**
     * User ID
     */
    private long user_id;

    public String getAvatar_url() {
        return this.avatar_url;
    }

    public int getGender() {
        return this.gender;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    /**
     * open_id and union_id are kept as strings and are null when the reply omits them.
     */
    public String getOpen_id() {
        return this.open_id;
    }

    public long getSid() {
        return this.sid;
    }

    public String getSource() {
        return this.source;
    }

    public String getUnion_id() {
        return this.union_id;
    }

    /**
     * The accessor pair is named getUserId/setUserId, but Gson reads the field, so the JSON key
     * stays "user_id".
     */
    public long getUserId() {
        return this.user_id;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public void setUserId(long user_id) {
        this.user_id = user_id;
    }
}

/*
 * Builds a report from a room id, an fid, a user id, content text, a type text and an images
 * string. The three-argument constructor leaves fid at zero and leaves type_content and images
 * null. The six-argument constructor sets every field.
 */
package ltd.zucp.happy.data.request;

public class ReportRequest {
    private long rid;
    private long fid;
    private long user_id;
    /**
     * Capitalized, so any serializer that writes field names emits the key Content with a capital
     * C. Renaming the field would change that key.
     */
    private String Content;
    private String type_content;
    private String images;

    public ReportRequest(long rid, long user_id, String content) {
        this.rid = rid;
        this.user_id = user_id;
        Content = content;
    }

    public String getContent() {
        return Content;
    }

    public long getFid() {
        return fid;
    }

    public String getImages() {
        return images;
    }

    public long getRid() {
        return rid;
    }

    /**
     * The getter is named getTypeContent while the setter is setType_content, yet both work on
     * type_content.
     */
    public String getTypeContent() {
        return type_content;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setFid(long fid) {
        this.fid = fid;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setType_content(String type_content) {
        this.type_content = type_content;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public ReportRequest(long rid, long fid, long user_id, String content, String type_content, String images) {
        this.rid = rid;
        this.fid = fid;
        this.user_id = user_id;
        Content = content;
        this.type_content = type_content;
        this.images = images;
    }
}

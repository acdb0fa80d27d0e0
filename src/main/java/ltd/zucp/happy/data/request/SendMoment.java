/*
 * Holds fields for a moment: text content, an int type, an optional resource with cover, duration
 * and width-height ratio, a topic id, a location string and two coordinate pairs. No constructor
 * sets anything, so every string is null and each int is 0 until its setter runs.
 */
package ltd.zucp.happy.data.request;

public class SendMoment {
    private String resource_url;
    private String resource_cover;
    /**
     * resource_time is an int whose unit this class does not state; like type, it stays 0 when
     * unset.
     */
    private int resource_time;
    /**
     * The width-height ratio is kept as a string, so this class does no numeric parsing or check
     * on it.
     */
    private String w_h_ratio;
    private String content;
    private int type;
    private String location;
    /**
     * select_latitude and select_longitude form a second coordinate pair, separate from latitude
     * and longitude below. Both pairs are strings, and nothing here keeps them consistent with
     * each other or with location.
     */
    private String select_latitude;
    private String select_longitude;
    /**
     * topics_id is a string here, while TrendsListRequest holds its topic id as an int.
     */
    private String topics_id;
    private String longitude;
    private String latitude;

    public String getContent() {
        return content;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLocation() {
        return location;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getResource_cover() {
        return resource_cover;
    }

    public int getResource_time() {
        return resource_time;
    }

    public String getResource_url() {
        return resource_url;
    }

    public String getSelect_latitude() {
        return select_latitude;
    }

    public String getSelect_longitude() {
        return select_longitude;
    }

    public String getTopics_id() {
        return topics_id;
    }

    public int getType() {
        return type;
    }

    public String getW_h_ratio() {
        return w_h_ratio;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setResource_cover(String resource_cover) {
        this.resource_cover = resource_cover;
    }

    public void setResource_time(int resource_time) {
        this.resource_time = resource_time;
    }

    public void setResource_url(String resource_url) {
        this.resource_url = resource_url;
    }

    public void setSelect_latitude(String select_latitude) {
        this.select_latitude = select_latitude;
    }

    public void setSelect_longitude(String select_longitude) {
        this.select_longitude = select_longitude;
    }

    public void setTopics_id(String topics_id) {
        this.topics_id = topics_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setW_h_ratio(String w_h_ratio) {
        this.w_h_ratio = w_h_ratio;
    }
}

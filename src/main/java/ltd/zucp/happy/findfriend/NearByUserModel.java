package ltd.zucp.happy.findfriend;

import java.util.List;

import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.response.NearByResponse;

/**
 * One entry of the nearby-people list (NearByResponse "locations"). The underscored names are the
 * JSON keys. getCate() turns the raw room category into a CateEnum, NONE while not in a room.
 */
public class NearByUserModel {
    private long user_id;
    private User user;
    private float distance;
    private long rid;
    private String tag;
    private int cate;
    private boolean is_follow;
    private List<NearByResponse.TrendsItem> trends_images;

    public long getUser_id() {
        return user_id;
    }

    public User getUser() {
        return user;
    }

    public float getDistance() {
        return distance;
    }

    public long getRid() {
        return rid;
    }

    public String getTag() {
        return tag;
    }

    public CateEnum getCate() {
        return CateEnum.getCateByValue(cate, rid);
    }

    public boolean isIs_follow() {
        return is_follow;
    }

    public void setIs_follow(boolean is_follow) {
        this.is_follow = is_follow;
    }

    public List<NearByResponse.TrendsItem> getTrends_images() {
        return trends_images;
    }
}

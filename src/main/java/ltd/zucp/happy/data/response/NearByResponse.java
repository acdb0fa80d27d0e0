/*
 * Holds one page of nearby results: location models, a page number and a list of users. The nested
 * TrendsItem describes a trend entry and is not referenced by any field of the outer class. The
 * int page defaults to 0 when no value is set.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

import ltd.zucp.happy.data.User;
import ltd.zucp.happy.findfriend.NearByUserModel;

public class NearByResponse {
    private List<NearByUserModel> locations;
    private int page;
    private List<User> users;

    /**
     * Although named getList and setList, these accessors read and write the field locations, so
     * mapping by field name takes this list from "locations".
     */
    public List<NearByUserModel> getList() { return locations; }

    public int getPage() { return page; }

    public List<User> getUsers() { return users; }

    public void setList(List<NearByUserModel> locations) { this.locations = locations; }

    public void setPage(int page) { this.page = page; }

    public void setUsers(List<User> users) { this.users = users; }

    public static class TrendsItem{
        private String cover;
        private long trend_id;
        private int type;
        private String url;

        public String getCover() { return cover; }

        public long getTrend_id() { return trend_id; }

        public int getType() { return type; }

        public String getUrl() { return url; }

        /**
         * Only type 2 counts as video, and every other value returns false.
         */
        public boolean isVideo() {
            return type == 2;
        }

        public void setCover(String cover) { this.cover = cover; }

        public void setTrend_id(long trend_id) { this.trend_id = trend_id; }

        public void setType(int type) { this.type = type; }

        public void setUrl(String url) { this.url = url; }
    }

}

/*
 * Wraps one moment, read by Gson from the "trends" key; it is null when that key is absent.
 */
package ltd.zucp.happy.data.response;

import ltd.zucp.happy.data.Moment;

public class MomentDetailResponse {

    private Moment trends;

    public Moment getTrends() {
        return trends;
    }

    public void setTrends(Moment trends) {
        this.trends = trends;
    }
}

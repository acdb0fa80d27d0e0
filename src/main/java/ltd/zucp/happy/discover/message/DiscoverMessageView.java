/*
 * Callbacks the presenter uses to end loading and to deliver a page of notices with the next
 * cursor.
 */
package ltd.zucp.happy.discover.message;

import java.util.List;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.TrendNoticeModel;

public interface DiscoverMessageView extends ActivityProvider {

    void stopRefresh();

    void showTrends(List<TrendNoticeModel> data, long lastID);
}

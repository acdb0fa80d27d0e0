/*
 * Ends a SmartRefreshLayout's refresh or load-more state after a request. The finish call is
 * picked from the success flag and, in finishRefresh, from whether the result list is null or
 * empty. A null layout is ignored.
 */
package ltd.zucp.happy.utils;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshUtils {


    /**
     * Description 结束下拉刷新等状态
     *
     * @param refreshLayout null 不用传，会自动处理
     * @param success       结果标识
     * @param list          结果数据
     */
    public static void finishRefresh(RefreshLayout refreshLayout, boolean success, List list) {
        if (refreshLayout == null) {
            return;
        }
        if (success) {
            // Ends the refresh at once as successful, passing whether the list is null or empty as
            // the third argument.
            refreshLayout.finishRefresh(0, true, list == null || list.size() == 0);
        } else {
            if (list == null || list.size() == 0) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Description 结束上拉刷新等状态
     *
     * @param refreshLayout null 不用传，会自动处理
     * @param success       结果标识
     */
    public static void finishLoadMore(RefreshLayout refreshLayout, boolean success) {
        if (refreshLayout == null) {
            return;
        }
        if (success) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }
}

/*
 * Callbacks the presenter uses to return a blacklist page or a failed load, along with the cursor
 * that was requested.
 */
package ltd.zucp.happy.mine.setting.blacklist;

import ltd.zucp.happy.base.ActivityProvider;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;

public interface BlackListView
  extends ActivityProvider
{
  void onListLoaded(FansAndFollowListResponse response, long lastId);
  
  void onLoadFailed(long lastId);
}

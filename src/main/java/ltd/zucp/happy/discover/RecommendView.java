/*
 * Fragment-side callbacks for loaded topics and recommended room users, which SubItemFragment
 * turns into a pinned header row.
 */
package ltd.zucp.happy.discover;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.response.RoomRecUserListResponse;
import ltd.zucp.happy.data.response.Topic;

public interface RecommendView extends FragmentProvider {
  void onTopicsLoaded(List<? extends Topic> topics);

  void onRecUsersLoaded(List<? extends RoomRecUserListResponse.ListBean> users);
}

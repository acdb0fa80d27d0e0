/*
 * Fragment-backed view that receives the like list and, for a like action, the flag, the list
 * position and the user.
 */
package ltd.zucp.happy.findfriend.listener;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.response.LikeListVolumeResponse;

public interface LikeListView extends FragmentProvider {
    void onLikeList(List<LikeListVolumeResponse.ListBean> list);
    void onLikeUser(int likeFlag, int position, MiniUser user);
}

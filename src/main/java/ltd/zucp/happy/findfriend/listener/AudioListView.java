package ltd.zucp.happy.findfriend.listener;

import java.util.List;

import ltd.zucp.happy.base.FragmentProvider;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.response.AudioListResponse;

/**
 * Fragment-backed view. The first load also carries the remaining count, the user's own audio id
 * and the total count; later pages come through onAudioListMore with the list only.
 */
public interface AudioListView extends FragmentProvider {
    void onAudioListLoaded(List<AudioListResponse.ListBean> list, int remainingCount,
                           long audioId, int totalCount);

    void onAudioListMore(List<AudioListResponse.ListBean> list);

    void onUserInfo(int type, MiniUser user);
}

/*
 * Shows the current user's special entrance effects as a single section. initView and
 * onAchievementsChanged both send the same medal-list request. The response rebuilds the inherited
 * first list from the special part only and then refreshes its adapter.
 */
package ltd.zucp.happy.mine.achievement;

import android.os.Bundle;

import ltd.zucp.happy.data.request.GetMedalListRequest;
import ltd.zucp.happy.data.response.GetHonorListResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

/**
 * 特效进场
 */
public class MineSpecialHonorFragment extends MineAchievementBaseFragment {

    private void initRecyclerViews() {
        ApiClient.getApi().getMedalList(new GetMedalListRequest(UserManager.getInstance().getUserId(), 3))
                .enqueue(new HttpCallback2<GetHonorListResponse>() {
                    @Override
                    public void onData(GetHonorListResponse data) {
                        // Besides a finishing activity or a detached fragment, it also stops when
                        // the fragment is not added, before any list or view is touched.
                        if (getActivity() == null || getActivity().isFinishing()
                                || isDetached() || !isAdded()) {
                            return;
                        }
                        finishRefresh();
                        // Only the first list is used here, so the second list and its adapter are
                        // left as they are.
                        dataList.clear();
                        if (data.getSpecial() != null && data.getSpecial().size() > 0) {
                            // The trailing 1 is passed through to the inherited section builder
                            // along with the title and items.
                            addSectionWithType(dataList, "特效进场条", data.getSpecial(),1);
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }

    public static MineSpecialHonorFragment newInstance() {
        Bundle args = new Bundle();
        MineSpecialHonorFragment fragment = new MineSpecialHonorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        initRecyclerViews();
    }

    @Override
    public void onAchievementsChanged() {
        super.onAchievementsChanged();
        initRecyclerViews();
    }
}

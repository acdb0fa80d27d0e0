/*
 * Lists the current user's honor medals for one category. newInstance stores the category in the
 * arguments, and initView reads it back and starts a request. The response fills the inherited
 * data lists and refreshes both adapters, and onAchievementsChanged sends the same request again.
 */
package ltd.zucp.happy.mine.achievement;

import android.os.Bundle;

import ltd.zucp.happy.data.request.GetMedalListRequest;
import ltd.zucp.happy.data.response.GetHonorListResponse;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;

public class MineHonorTypeFragment extends MineAchievementBaseFragment {

    /**
     * Category 1 to 4 as set by MineMedalOfHonorFragment. It stays -1 when there are no arguments,
     * and then no switch case matches, so the lists are only emptied.
     */
    private int type = -1;


    private void initRecyclerViews() {
        // Every category sends the same request with the same fixed second argument, and the
        // category only chooses which part of the response is shown.
        ApiClient.getApi().getMedalList(new GetMedalListRequest(UserManager.getInstance().getUserId(), 3))
                .enqueue(new HttpCallback2<GetHonorListResponse>() {
                    @Override
                    public void onData(GetHonorListResponse data) {
                        // The response can arrive after the user has left, so it stops before
                        // touching the lists or views of a finishing or detached fragment.
                        if (getActivity() == null || getActivity().isFinishing() || isDetached()) {
                            return;
                        }
                        finishRefresh();
                        // Both lists are cleared on every response, so a refresh replaces the
                        // content instead of appending to it.
                        dataList.clear();
                        dataListTwo.clear();
                        switch (type) {
                            case 1: //财富
                                setTitlesVisible(false);
                                if (data.getCaifu() != null && data.getCaifu().size() > 0) {
                                    addSection(dataList, "财富", data.getCaifu());
                                }
                                break;
                            case 2: //魅力
                                setTitlesVisible(false);
                                if (data.getMeili() != null && data.getMeili().size() > 0) {
                                    addSection(dataList, "魅力", data.getMeili());
                                }
                                break;
                            case 3: //奖章
                                // Only this category shows section titles and fills the second
                                // list, and it adds the paired section only when the active part
                                // is non-empty.
                                setTitlesVisible(true);
                                if (data.getActive() != null && data.getActive().size() > 0) {
                                    addPairedSection(dataList, dataListTwo, "奖章", data.getCaiyi(), data.getActive());
                                }
                                break;
                            case 4: //认证
                                setTitlesVisible(false);
                                if (data.getDavuser() != null && data.getDavuser().size() > 0) {
                                    addSection(dataList, "认证", data.getDavuser());
                                }
                                break;
                        }

                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }

                        if (adapterTwo != null) {
                            adapterTwo.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }
                });
    }


    public static MineHonorTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MineHonorTypeFragment fragment = new MineHonorTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            // Read after super.initView and before the request, because the response switch
            // depends on it.
            type = getArguments().getInt("type");
        }
        initRecyclerViews();
    }

    @Override
    public void onAchievementsChanged() {
        super.onAchievementsChanged();
        initRecyclerViews();
    }
}

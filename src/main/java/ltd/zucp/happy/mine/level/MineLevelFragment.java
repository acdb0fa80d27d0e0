/*
 * Loads the level table for one level type, shows it in a list, then works out where the user's
 * score falls in that table and reports it to the host activity. initView reads the type from the
 * arguments, starts the request when the type is positive, and sets up the list. The response
 * builds a header placeholder plus the returned rows, and a scan of those rows fills the four
 * progress fields. The fields outlive the call, so onResume can resend them to the activity.
 */
package ltd.zucp.happy.mine.level;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.MineLevelModel;
import ltd.zucp.happy.data.request.LevelTypeRequest;
import ltd.zucp.happy.data.response.MineLevelResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class MineLevelFragment extends BaseFragment {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    private MineLevelAdapter adapter;
    /**
     * Stays -1 until read from the arguments; only a positive value triggers a request.
     */
    private int levelType = -1;
    private List<MineLevelModel> levelList = new ArrayList<>();

    /**
     * Progress state handed to MineLevelActivity; these defaults are what it receives if the
     * fragment resumes before any response.
     */
    private int currentLevel = -1;
    private int nextLevel = 0;
    private long currentValue = 0;
    private long levelRange = 0;

    /**
     * levelList is handed to the adapter here and refilled in the response callback, which hands
     * it over again.
     */
    private void setupRecycler(){
        adapter = new MineLevelAdapter();
        adapter.setItemsAndNotify(levelList);

        ListDividerItemDecoration decor = new ListDividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 0, 0);
        decor.setTopEdgeSpacing(ScreenUtils.dpToPx(15.0F));
        decor.setBottomEdgeSpacing(ScreenUtils.dpToPx(15.0F));
        recycleView.addItemDecoration(decor);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
    }

    private void notifyActivity(){
        // A result that arrives while the fragment is not resumed stays in the fields and is sent
        // by onResume instead.
        if (!isResumed()){
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MineLevelActivity){
            ((MineLevelActivity)activity).updateScoreProgress(currentLevel, nextLevel, levelType, currentValue, levelRange);
        }
    }

    public static MineLevelFragment newInstance(int levelType){
        Bundle bundle = new Bundle();
        bundle.putInt("levelType", levelType);
        MineLevelFragment fragment = new MineLevelFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_level_list;
    }

    @Override
    protected void initView() {
        if(getArguments() != null){
            levelType = getArguments().getInt("levelType");
        }

        if (levelType > 0){
            ApiClient.getApi()
                    .getLevelInfoList(new LevelTypeRequest(levelType))
                    .enqueue(new HttpCallback2<MineLevelResponse>() {
                        @Override
                        public void onData(MineLevelResponse data) {

                            // Clearing first keeps a repeated response from stacking rows; index 0
                            // is always the header placeholder that the adapter renders as labels.
                            levelList.clear();

                            // 给item增加第一栏头部数据
                            MineLevelModel levelModel = new MineLevelModel();
                            levelModel.setLevelType(levelType);
                            levelList.add(levelModel);
                            levelList.addAll(data.getList());

                            // Guards the case where setupRecycler has not yet created the adapter;
                            // setupRecycler passes this same list when it runs.
                            if (adapter != null)
                                adapter.setItemsAndNotify(levelList);

                            // Only types 1 and 2 take a score from the response; any other type
                            // scans with 0.
                            long level = 0;
                            if (levelType == 1){
                                level = data.getCaiFu();
                            } else if (levelType == 2){
                                level = data.getMeiLi();
                            }

                            int size = levelList.size();
                            // Starts at 1 to skip the header. Take rows (min 100, max 199, id
                            // 10001), (200, 499, id 10002) and a last row (min 500, id 10003).
                            // Score 50 is below the first minimum and gives level 0, next 1, 50 of
                            // 100. Score 300 stops at the second row and gives level 2, next 3,
                            // 300-200=100 of 500-200=300. Score 700 reaches the last row and gives
                            // level 3, next 0, value 700, range 0. An empty returned list leaves
                            // the loop unrun and nothing reported.
                            for (int i=1; i<size; i++){
                                long maxValue = levelList.get(i).getLevelMax();
                                if (i == 1 && level < levelList.get(i).getLevelMin()) {
                                    currentLevel = 0;
                                    nextLevel = currentLevel + 1;
                                    currentValue = level;
                                    levelRange = levelList.get(i).getLevelMin();
                                    notifyActivity();
                                    break;
                                }else if (i < size-1 && level <= maxValue){
                                    currentLevel = levelList.get(i).getLevelId() % 10000;
                                    nextLevel = currentLevel + 1;
                                    currentValue = level - levelList.get(i).getLevelMin();
                                    // The +1 makes the range include maxValue itself.
                                    levelRange = (maxValue + 1) - levelList.get(i).getLevelMin();
                                    notifyActivity();
                                    break;
                                }else if (i == size-1){
                                    currentLevel = levelList.get(i).getLevelId() % 10000;
                                    nextLevel = 0;
                                    currentValue = level;
                                    levelRange = 0;
                                    notifyActivity();
                                    break;
                                }
                            }
                        }

                        @Override
                        protected void onFinish() {

                        }
                    });
        }

        // Runs right after the request is queued, not after its answer, so the list starts with
        // whatever levelList holds at this point.
        setupRecycler();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resends the stored progress each time the page comes back into view.
        notifyActivity();
    }
}

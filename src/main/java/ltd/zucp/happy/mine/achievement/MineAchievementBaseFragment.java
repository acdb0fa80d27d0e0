/*
 * Shows achievement sections in two vertical RecyclerViews, each with its own AchievementAdapter,
 * inside a pull-to-refresh layout whose refresh calls the empty onAchievementsChanged hook. The
 * addSection helpers wrap an item list in an AchievementDataModel and append it to a chosen list.
 * wearMedal and cancelMedal send the request and show a pending state in one shared TipsDialog. On
 * success they switch that dialog to a result message (or, for wear type 5, a PromptDialog), call
 * onAchievementsChanged and ask a hosting MineAchievementActivity to reload worn medals.
 */
package ltd.zucp.happy.mine.achievement;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.request.WearMedalRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class MineAchievementBaseFragment extends BaseFragment {

    @BindView(R.id.achievement_rc)
    RecyclerView achievement_rc;
    @BindView(R.id.achievement_rc_two)
    RecyclerView achievement_rc_two;
    @BindView(R.id.hd_title)
    TextView hd_title;
    @BindView(R.id.cy_title)
    TextView cy_title;

    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;

    /**
     * Backing data for the two adapters created in initRecyclerViews; the addSection helpers
     * append sections to these lists.
     */
    protected List<AchievementDataModel> dataList = new ArrayList<>();
    protected List<AchievementDataModel> dataListTwo = new ArrayList<>();

    /**
     * Both adapters use the same class and differ only in the third constructor argument: false
     * for the first list, true for the second.
     */
    protected AchievementAdapter adapter;
    protected AchievementAdapter adapterTwo;

    private TipsDialog medalTipsDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_achievement_base;
    }

    private void initRecyclerViews() {
        adapter = new AchievementAdapter(this.dataList, this, false);
        adapterTwo = new AchievementAdapter(this.dataListTwo, this, true);
        achievement_rc.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One decoration, built with 15 dp, the d6d6d6 colour and a 15 dp right edge spacing, is
        // added to both lists.
        ListDividerItemDecoration itemDecoration = new ListDividerItemDecoration(getActivity(), RecyclerView.VERTICAL, ScreenUtils.dpToPx(15), getResources().getColor(R.color.color_d6d6d6));
        itemDecoration.setRightEdgeSpacing(ScreenUtils.dpToPx(15));
        achievement_rc.addItemDecoration(itemDecoration);
        achievement_rc.setAdapter(adapter);

        achievement_rc_two.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The same decoration object serves both lists, so changing its settings later affects
        // both.
        achievement_rc_two.addItemDecoration(itemDecoration);
        achievement_rc_two.setAdapter(adapterTwo);
    }

    @Override
    protected void initView() {
        // Only pull-to-refresh is enabled, and it only calls onAchievementsChanged; nothing here
        // calls finishRefresh after a pull, so the override has to do it when its load ends.
        smart_refresh_view.setEnableLoadMore(false);
        smart_refresh_view.setOnRefreshListener(refreshLayout -> {
            //刷新数据
            onAchievementsChanged();
        });
        // Only the first list has its item animations zeroed and change animations turned off, so
        // a reload redraws rows without fading; the cast relies on the animator being a
        // SimpleItemAnimator, as RecyclerView's default one is.
        achievement_rc.getItemAnimator().setAddDuration(0);
        achievement_rc.getItemAnimator().setChangeDuration(0);
        achievement_rc.getItemAnimator().setMoveDuration(0);
        achievement_rc.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) achievement_rc.getItemAnimator()).setSupportsChangeAnimations(false);
        // Runs after the animator setup; it creates the adapters and needs the bound views.
        initRecyclerViews();
    }

    /**
     * One dialog is created lazily and shared by cancelMedal and wearMedal, so a later request
     * reuses the instance and overwrites its message and icon state.
     */
    public TipsDialog getMedalTipsDialog() {
        if (medalTipsDialog == null) {
            medalTipsDialog = new TipsDialog();
        }
        return medalTipsDialog;
    }

    protected void finishRefresh(){
        // The view fields can already be nulled by the view binding's unbind when a late load
        // ends, so the call is skipped then.
        if(smart_refresh_view ==null){
            return;
        }
        smart_refresh_view.finishRefresh();
    }

    /**
     * Empty here; refresh and both successful medal requests call it so an override can rebuild
     * the lists.
     */
    public void onAchievementsChanged(){
    }

    public void cancelMedal(int medalId) {
        TipsDialog tipsDialog = getMedalTipsDialog();
        // An empty message with icon state 1 is the pending state shown while the request is in
        // flight.
        tipsDialog.setMessage("");
        tipsDialog.setIconState(1);
        tipsDialog.showDialog(getChildFragmentManager());

        //执行取消佩戴逻辑
        ApiClient.getApi().cancelWearMedal(new WearMedalRequest(medalId)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
                // Callbacks can arrive after the fragment has left its activity, and
                // getChildFragmentManager throws IllegalStateException on a fragment that is not
                // attached.
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    //activity已经结束了
                    return;
                }
                if (!getMedalTipsDialog().isShowRequested()) {
                    //未显示 不需要关掉它
                    return;
                }
                getMedalTipsDialog().dismissNow();
            }

            @Override
            public void onData(Empty empty) {
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    //activity已经结束了
                    return;
                }
                // Same instance as the pending dialog: icon state 0 and the success text replace
                // the state set before the request.
                TipsDialog tipsDialog2 = getMedalTipsDialog();
                tipsDialog2.setIconState(0);
                tipsDialog2.setMessage("取消佩戴成功");
                tipsDialog2.showDelayed(getChildFragmentManager());
                //刷新数据
                onAchievementsChanged();
                // Worn medals are reloaded on the host only when it is a MineAchievementActivity;
                // in any other host only this fragment's hook runs.
                FragmentActivity activity = getActivity();
                if(activity instanceof MineAchievementActivity){
                    ((MineAchievementActivity) activity).loadWearMedals();
                }
            }
        });
    }

    public void wearMedal(int medalId, int type) {

        // Type 5 skips the pending dialog; its success path shows a PromptDialog instead of the
        // shared TipsDialog.
        if (type != 5) {
            // showDialog needs the child fragment manager, so the pending dialog is shown only
            // while the fragment is added to a live activity.
            if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
                TipsDialog tipsDialog = getMedalTipsDialog();
                tipsDialog.setMessage("");
                tipsDialog.setIconState(1);
                tipsDialog.showDialog(getChildFragmentManager());
            }
        }

        //执行佩戴逻辑
        ApiClient.getApi().wearMedal(new WearMedalRequest(medalId)).enqueue(new HttpCallback2<Empty>() {
            @Override
            protected void onFinish() {
                if (getActivity() == null || getActivity().isFinishing() || isDetached() || !isAdded()) {
                    //activity已经结束了
                    return;
                }
                getMedalTipsDialog().dismissNow();
            }

            @Override
            public void onData(Empty empty) {
                if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
                    //activity已经结束了
                    return;
                }
                // For type 5 a new PromptDialog with a title, a confirm text and an empty cancel
                // text is created on each success; every other type reuses the shared TipsDialog
                // with icon state 0.
                if (type == 5) {
                    PromptDialog promptDialog = new PromptDialog();
                    promptDialog.setTitleText("提示");
                    promptDialog.setConfirmText("我知道了");
                    promptDialog.setCancelText("");
                    promptDialog.setMessageText("操作成功！将在您资料页及房间等位置展示对应标识，可移步查看");
                    promptDialog.showDialog(getChildFragmentManager());
                } else {
                    TipsDialog tipsDialog2 = getMedalTipsDialog();
                    tipsDialog2.setIconState(0);
                    tipsDialog2.setMessage("佩戴成功");
                    tipsDialog2.showDelayed(getChildFragmentManager());
                }
                //刷新数据
                onAchievementsChanged();
                FragmentActivity activity = getActivity();
                if(activity instanceof MineAchievementActivity){
                    ((MineAchievementActivity) activity).loadWearMedals();
                }
            }
        });
    }

    /**
     * hd_title, cy_title and the second list are shown or hidden together, while the first list
     * stays visible either way; the views must still be bound.
     */
    public void setTitlesVisible(boolean visible) {
        if (visible) {
            hd_title.setVisibility(View.VISIBLE);
            cy_title.setVisibility(View.VISIBLE);
            achievement_rc_two.setVisibility(View.VISIBLE);
        } else {
            hd_title.setVisibility(View.GONE);
            cy_title.setVisibility(View.GONE);
            achievement_rc_two.setVisibility(View.GONE);
        }
    }

    /**
     * Shorthand for a type-0 section, which MineAchievementBaseViewHolder.bind lays out as a
     * four-column grid.
     */
    public void addSection(List<AchievementDataModel> dataList, String title, List<AchievementItemDataModel> dataModels) {
        addSectionWithType(dataList, title, dataModels, 0);
    }

    /**
     * Appends one section per list under the same title, both type 0: dataModels goes to dataList
     * and dataModels2 to dataList2.
     */
    public void addPairedSection(List<AchievementDataModel> dataList, List<AchievementDataModel> dataList2, String title, List<AchievementItemDataModel> dataModels, List<AchievementItemDataModel> dataModels2) {
        addSectionWithType(dataList, title, dataModels, 0);

        // Built by hand rather than through addSectionWithType, but with the same title and type
        // 0, so the two lists gain matching sections.
        AchievementDataModel achievementDataModel2 = new AchievementDataModel();
        achievementDataModel2.setTitle(title);
        achievementDataModel2.setType(0);
        achievementDataModel2.setItems(dataModels2);
        dataList2.add(achievementDataModel2);
    }

    /**
     * Appends at the end of the given list; for example type 1 yields a section that
     * MineAchievementBaseViewHolder.bind shows as a two-column grid, as does any type other than
     * 0.
     */
    public void addSectionWithType(List<AchievementDataModel> dataList, String title, List<AchievementItemDataModel> dataModels, int type) {
        AchievementDataModel achievementDataModel = new AchievementDataModel();
        achievementDataModel.setTitle(title);
        achievementDataModel.setType(type);
        achievementDataModel.setItems(dataModels);
        dataList.add(achievementDataModel);
    }
}

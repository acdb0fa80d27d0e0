/*
 * Lists the user's owned decorations for one sub-type and goods type, pages them with
 * pull-to-refresh and load-more, and lets the selected one be equipped or unequipped. initView
 * reads the arguments from newInstance, then either shows the closed state or creates the
 * presenter and the list. lazyLoad then asks the presenter for the first page and for the equipped
 * goods. Presenter callbacks update equippedId, the shared item list and the equip button. Every
 * change of the chosen decoration is pushed to the DecorationTabFragment two levels up.
 */
package ltd.zucp.happy.mine.decoration.self;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.LazyLoadFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.mine.decoration.DecorationModel;
import ltd.zucp.happy.mine.decoration.DecorationTabFragment;
import ltd.zucp.happy.mine.decoration.DecorationView;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.GridSpacingItemDecoration;

public class SelfDecorationFragment extends LazyLoadFragment implements DecorationView {

    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smart_refresh_view;
    @BindView(R.id.btn_title_tv)
    TextView btn_title_tv;
    @BindView(R.id.btnEquip)
    ImageView btnEquip;
    @BindView(R.id.equipGroup)
    Group equipGroup;
    @BindView(R.id.closeGroup)
    Group closeGroup;

    private SelfDecorationPresenter presenter;
    private SelfDecorationAdapter adapter;
    private int goodsSubType = 1;
    private int goodsType = 1;
    /**
     * Page last requested. Load-more increments it, refresh sets it to 1, and the showDecorations
     * and onLoadFailed callbacks correct it.
     */
    private int pageIndex = 1;
    /**
     * After initList this refers to the adapter's own list, so clearing or adding here changes
     * what the grid shows once the adapter is notified.
     */
    private List<DecorationModel> items = new ArrayList<>();
    /**
     * Goods id of the equipped item, or -1 when none; it drives both the adapter's mark and the
     * button label.
     */
    private int equippedId = -1;
    /**
     * Decoration last sent to the parent; it is sent again on resume and when the fragment is
     * shown.
     */
    private DecorationModel selectedModel;


    private void initList() {
        // Without an activity no adapter is created, so adapter stays null and the callbacks that
        // check it skip the list.
        if (getActivity() == null) {
            return;
        }

        // a: load more, b: refresh
        smart_refresh_view.setOnRefreshLoadMoreListener(new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                presenter.loadGoodsList(goodsSubType, goodsType, pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                presenter.loadGoodsList(goodsSubType, goodsType, pageIndex);
            }
        });

        // Two columns for sub-type 2, three for any other value.
        int span = goodsSubType == 2 ? 2 : 3;
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), span);
        recycle_view.setLayoutManager(layoutManager);
        GridSpacingItemDecoration spacingItemDecoration = new GridSpacingItemDecoration(ScreenUtils.dpToPx(15.0F));
        spacingItemDecoration.setFirstRowTop(ScreenUtils.dpToPx(15.0F));
        spacingItemDecoration.setBottomSpacing(ScreenUtils.dpToPx(15.0F));
        spacingItemDecoration.setOtherRowTop(ScreenUtils.dpToPx(15.0F));
        recycle_view.addItemDecoration(spacingItemDecoration);
        adapter = new SelfDecorationAdapter();
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> adapterView, View view, int i, long l) {
                // The adapter records the selection before passing the click on, so the button and
                // the parent read the newly selected item.
                updateEquipButton();
                DecorationModel selItem = adapter.getSelectedItem();
                if (adapter != null && selItem != null) {
                    notifyParentSelected(selItem);
                }
            }
        });
        adapter.setItemsAndNotify(items);
        // Reads the list back from the adapter, so that items and the adapter share one list.
        items = adapter.getData();
        recycle_view.setAdapter(adapter);
    }

    /**
     * Hides the button when nothing is selected. Otherwise the label reads cancel for the equipped
     * item and confirm for any other, and onViewClicked reads that label to choose the request.
     */
    private void updateEquipButton() {
        DecorationModel model = adapter.getSelectedItem();
        if (adapter == null || model == null) {
            equipGroup.setVisibility(View.GONE);
            return;
        }
        equipGroup.setVisibility(View.VISIBLE);
        if (model.getGoodsId() == equippedId) {
            btn_title_tv.setText("取 消 装 扮");
            btnEquip.setBackgroundResource(R.drawable.btn_equip_01d6);
        } else {
            btn_title_tv.setText("确 认 装 扮");
            btnEquip.setBackgroundResource(R.drawable.btn_equip_01d7);
        }
    }

    /**
     * A full rebind makes every row re-check its equipped mark against the new id.
     */
    private void refreshAdapterSelection() {
        if (adapter != null) {
            adapter.setEquippedId(equippedId);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_decoration;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            goodsSubType = getArguments().getInt("goodsSubType", 1);
            goodsType = getArguments().getInt("goodsType", 1);
        }
        // Sub-type 2 with type 2 shows only the closed view. No presenter is created, so lazyLoad
        // does nothing and getLifecycleListener returns null.
        if (goodsSubType == 2 && goodsType == 2) {
            closeGroup.setVisibility(View.VISIBLE);
            smart_refresh_view.setVisibility(View.GONE);
            return;
        }
        presenter = new SelfDecorationPresenter(this);
        initList();
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void lazyLoad() {
        if (presenter == null) return;
        presenter.loadGoodsList(goodsSubType, goodsType, pageIndex);
        presenter.loadEquippedGoods();
    }

    @Override
    public void onGoodEquipped(int goodsId) {
        equippedId = goodsId;
        refreshAdapterSelection();
        updateEquipButton();
        // The equipped item may not be among the loaded pages. In that case current stays null and
        // the parent is told null.
        DecorationModel current = null;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getGoodsId() == equippedId) {
                current = items.get(i);
                break;
            }
        }
        selectedModel = current;
        notifyParentSelected(selectedModel);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            notifyParentSelected(selectedModel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        notifyParentSelected(selectedModel);
    }

    @OnClick({R.id.lin_btn_layout})
    public void onViewClicked() {
        // The trimmed label decides the action; an empty label just redraws the button.
        String btnText = btn_title_tv.getText().toString().trim();
        DecorationModel selItem = adapter.getSelectedItem();
        if (adapter != null && selItem != null) {
            if (TextUtils.isEmpty(btnText)) {
                updateEquipButton();
                return;
            }
            // This is the label updateEquipButton sets for the equipped item, so a click here
            // unequips; any other non-empty label equips.
            if (btnText.equals("取 消 装 扮")) {//取消装扮
                requestUnequip(selItem.getGoodsId(), selItem.getGoodsType());
            } else {
                requestEquip(selItem.getGoodsId(), selItem.getGoodsType());
            }
        } else {
            equipGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodUnequipped(int goodsId) {
        // The selection is dropped for any unequip. The id, marks and parent are updated only when
        // goodsId is the one equipped here.
        selectedModel = null;
        if (equippedId == goodsId) {
            equippedId = -1;
            refreshAdapterSelection();
            updateEquipButton();
            notifyParentSelected(selectedModel);
        }
    }

    public static SelfDecorationFragment newInstance(int goodsSubType, int goodsType) {
        final Bundle args = new Bundle();
        // initView reads them back by these keys.
        args.putInt("goodsSubType", goodsSubType);
        args.putInt("goodsType", goodsType);

        SelfDecorationFragment fragment = new SelfDecorationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestEquip(int goodsId, int goodsType) {
        if (presenter != null) {
            presenter.equipGood(goodsId, goodsType);
        }
    }

    private void requestUnequip(int goodsId, int goodsType) {
        if (presenter != null) {
            presenter.unequipGood(goodsId, goodsType);
        }
    }

    /**
     * The target is the parent of the parent fragment. selectedModel is updated only when that
     * fragment is a DecorationTabFragment; otherwise nothing changes.
     */
    private void notifyParentSelected(DecorationModel model) {
        Fragment parwentFragment = null;
        if (getParentFragment() != null) {
            parwentFragment = getParentFragment().getParentFragment();
        }
        if (parwentFragment instanceof DecorationTabFragment) {
            selectedModel = model;
            ((DecorationTabFragment) parwentFragment).updateDecoration(model);
        }
    }

    @Override
    public void showDecorations(List<DecorationModel> models, int currentPage) {
        // Page 1 finishes a refresh, and any other page finishes a load-more.
        RefreshUtils.finishRefresh(smart_refresh_view, currentPage == 1, models);

        // A first page replaces the list, and later pages append to it.
        if (currentPage == 1) {
            items.clear();
        }
        // Example: an empty page 3 sets pageIndex to 2, so the next load-more asks for page 3
        // again. An empty page 1 keeps it at 1.
        if (models != null && models.size() != 0) {
            pageIndex = Math.max(currentPage, 1);
            items.addAll(models);
        } else {
            pageIndex = Math.max(currentPage - 1, 1);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // New rows may include the equipped item, so the equipped id is pushed to the adapter
            // again.
            refreshAdapterSelection();
        }
        updateEquipButton();
    }

    @Override
    public void showDecorations(List<DecorationModel> models) {
        if (models == null) {
            return;
        }
        // Picks the first equipped goods whose goods type matches this tab. If none match,
        // selectedModel keeps its old value.
        for (int i = 0; i < models.size(); i++) {
            if (goodsType == models.get(i).getGoodsType()) {
                selectedModel = models.get(i);
                break;
            }
        }
        // When the fragment is not resumed, the parent is told later from onResume.
        if (isResumed()) {
            notifyParentSelected(selectedModel);
        }
        if (selectedModel != null) {
            equippedId = selectedModel.getGoodsId();
            refreshAdapterSelection();
            updateEquipButton();
        }
    }

    @Override
    public void onEquipFailed() {

    }

    @Override
    public void onLoadFailed(int currentPage) {
        // A failed first page ends the refresh state, and any other page ends the load-more state.
        RefreshUtils.finishLoadMore(smart_refresh_view, currentPage == 1);
        // Goods list load failure. Resets pageIndex to the reported page, at least 1.
        pageIndex = Math.max(currentPage, 1);
        updateEquipButton();
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onUnequipFailed() {

    }


}

/*
 * Shows family search results for the keyword held by the host SearchActivity, paging through a
 * SearchPresenter and, for type 5, letting the user apply to join a family. A pull on the header
 * calls reload, which reads the host keyword and asks for page 1. A pull on the footer asks for
 * the next page with the stored keyword. The presenter answers through onSearchSuccess or
 * onSearchFailed, which merge into families, move pageIndex and redraw through updateViews.
 * onResume starts that same refresh path through finishRefresh when the host keyword has changed
 * or is empty.
 */
package ltd.zucp.happy.search;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.LifecycleFragment;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.FamilyDataModel;
import ltd.zucp.happy.data.request.JoinFamilyRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.family.FamilyListAdapter;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.RefreshUtils;
import ltd.zucp.happy.utils.ScreenUtils;

public class SearchFamilyFragment extends LifecycleFragment implements RefreshView, SearchResultView<FamilyDataModel> {
    /**
     * Set only in onAttach when the host is a SearchActivity; initView also uses it as the Context
     * for the refresh header and footer.
     */
    private SearchActivity searchActivity;
    private SearchPresenter presenter;
    private BaseRecyclerAdapter adapter;
    /**
     * Keyword of the last search; starts empty so onResume sees any host keyword as a change.
     * Load-more reuses this value rather than reading the host again.
     */
    private String keyword = "";
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Last requested page, counted from 1; stepped back by one, never below 1, when a page fails
     * or comes back empty.
     */
    private int pageIndex = 1;
    /**
     * Search type passed to the presenter; it also picks the adapter, with 5 selecting
     * FamilyListAdapter.
     */
    private int type = 1;
    /**
     * Ids applied to through the join dialog; cleared on every page 1 result, so these markers
     * last only until the next fresh search.
     */
    private List<Long> requestedFamilyIds = new ArrayList<>();
    /**
     * The single list handed to the adapter and filled by onSearchSuccess.
     */
    private List<FamilyDataModel> families = new ArrayList();

    private void updateViews() {
        // An empty list shows the empty view and hides the refresh layout; otherwise it is the
        // reverse.
        if (families.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            smartRefreshView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            smartRefreshView.setVisibility(View.VISIBLE);
        }

        // adapter stays null until initView runs.
        if (adapter != null) {
            adapter.setItemsAndNotify(families);
        }
    }

    private void reload() {
        // Without a SearchActivity host, the stored keyword is searched again.
        if (searchActivity != null) {
            String newKeyword = searchActivity.getKeyword();
            // With no keyword nothing is requested: the list is emptied and the refresh ended
            // through onSearchFailed. Because onRefresh already set pageIndex to 1, that call
            // passes 1 and pageIndex stays 1.
            if (TextUtils.isEmpty(newKeyword)) {
                families.clear();
                updateViews();
                onSearchFailed(pageIndex, type, newKeyword);
                return;
            }
            keyword = newKeyword;
        }
        pageIndex = 1;
        presenter.search(pageIndex, keyword, type);
    }

    /**
     * The type is kept in the arguments, so it survives recreation of the fragment. initView
     * falls back to 1.
     */
    public static SearchFamilyFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SearchFamilyFragment fragment = new SearchFamilyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_item;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            type = getArguments().getInt("type", 1);
        }
        // Relies on onAttach having stored the host, since it is the context here.
        smartRefreshView.setRefreshHeader(new ClassicsHeader(searchActivity));
        smartRefreshView.setRefreshFooter(new ClassicsFooter(searchActivity));
        // The presenter is created only here, so searches and getLifecycleListener depend on
        // initView having run.
        presenter = new SearchPresenter(this);
        // onLoadMore fetches the next page and appends it. onRefresh restarts from page 1 with the host's current
        // keyword.
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is bumped before the request, and a failed or empty reply steps it
                // back. If page 3 fails, pageIndex returns to 2 and the next pull asks for 3
                // again.
                pageIndex++;
                presenter.search(pageIndex, keyword, type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Set before reload so that the empty-keyword path reports page 1 to
                // onSearchFailed.
                pageIndex = 1;
                reload();
            }
        });
        // Type 5 gets a join button wired to showJoinConfirm, an applied state read from
        // requestedFamilyIds and 15dp side padding on the list; any other type uses
        // SearchFamilyAdapter.
        if (5 == type) {
            FamilyListAdapter familyAdapter = new FamilyListAdapter();
            familyAdapter.setApplyListener(new FamilyListAdapter.FamilyApplyListener() {
                @Override
                public void onApply(long id, FamilyDataModel data) {
                    showJoinConfirm(id, data);
                }

                @Override
                public boolean isApplied(long id) {
                    // The long is boxed to Long, so List.contains compares by value.
                    return requestedFamilyIds.contains(id);
                }
            });
            adapter = familyAdapter;
            recycleView.setPadding(ScreenUtils.dpToPx(15.0F), 0, ScreenUtils.dpToPx(15.0F), 0);
        } else {
            adapter = new SearchFamilyAdapter();
        }
        // Binds the shared families list before any result arrives.
        adapter.setItemsAndNotify(families);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycleView.setAdapter(adapter);
    }

    /**
     * Null until initView has created the presenter.
     */
    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    @Override
    public void finishRefresh() {
        // Guarded because unbind sets this field to null.
        if (smartRefreshView != null) {
            smartRefreshView.finishRefresh();
            smartRefreshView.finishLoadMore();
            // After ending both animations it starts a new header refresh, which leads to
            // onRefresh and so to reload with the host's current keyword.
            smartRefreshView.autoRefresh();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof SearchActivity) {
            searchActivity = (SearchActivity) activity;
        }
    }

    /**
     * 关键词已变化或为空时结束刷新状态
     */
    @Override
    public void onResume() {
        super.onResume();
        if (searchActivity != null) {
            String newKeyword = searchActivity.getKeyword();
            // Example: if "a" was last searched and the host now holds "b", a refresh starts. An
            // empty host keyword also refreshes, and reload then clears the list.
            if (!keyword.equals(newKeyword) || TextUtils.isEmpty(newKeyword)) {
                finishRefresh();
            }
        }
    }

    private void showJoinConfirm(long familyId, FamilyDataModel data) {
        // The title is a prefix, then the family name, then a suffix; start marks where the name
        // begins so that only the name is coloured.
        SpannableStringBuilder title = new SpannableStringBuilder("申请加入");
        int bg = Color.parseColor("#FE4371");

        int start = title.length();
        // name must be non-null, since its length bounds the span.
        String name = data.getName();
        title.append(name)
                .append("公会？");
        // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the name would also take the
        // colour.
        title.setSpan(new ForegroundColorSpan(bg), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        PromptDialog promptDialog = new PromptDialog();
        // Styling goes through this listener because it touches the dialog's message view and root
        // view.
        promptDialog.setViewReadyListener(() -> {
            promptDialog.getMessageView().setMovementMethod(LinkMovementMethod.getInstance());
            int padding = ScreenUtils.dpToPx(20.0F);
            // Horizontal padding is 20dp; vertical padding is half of that pixel value.
            promptDialog.getMessageView().setPadding(padding, padding / 2, padding, padding / 2);
            promptDialog.getView().setBackgroundResource(R.mipmap.dialog_alert_bg_height);
        });
        promptDialog.setTitleText(title);
        promptDialog.setMessageText("加入公会后，可自动进入该公会群聊。入会后，个人收益将上调至70%，24小时内对同一公会仅可申请一次");
        promptDialog.setCancelText("取消");
        promptDialog.setConfirmText("确定");
        promptDialog.setClickAdapter(new PromptDialog.PromptClickAdapter() {

            @Override
            public boolean onConfirmRequested(PromptDialog self, View v) {
                //请求加入
                ApiClient.getApi().applyJoinFamily(new JoinFamilyRequest(familyId)).enqueue(new HttpCallback2<Empty>() {
                    @Override
                    public void onData(Empty data) {
                        ToastUtils.showShort("申请成功，待管理员同意后可加入");
                        // Recording the id and redrawing makes isApplied true for this family
                        // until the next page 1 result clears the ids.
                        requestedFamilyIds.add(familyId);
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onFinish() {
                    }
                });
                return super.onConfirmRequested(self, v);
            }

        });
        promptDialog.showDialog(getChildFragmentManager());
    }

    @Override
    public void onSearchSuccess(int pageIndex, int type, String keyword, List<FamilyDataModel> data) {
        // Uses the page echoed back by the presenter, not the field, which a later load-more may
        // already have moved.
        RefreshUtils.finishRefresh(smartRefreshView, pageIndex == 1, data);
        if (data == null) {
            data = new ArrayList<>();
        }
        if (pageIndex == 1) {
            // A page 1 result replaces everything, applied markers included.
            requestedFamilyIds.clear();
            families.clear();
        }
        if (data.size() == 0) {
            // An empty page undoes the bump from onLoadMore: an empty page 4 sets pageIndex to 3,
            // and an empty page 1 keeps it at 1.
            this.pageIndex = Math.max(pageIndex - 1, 1);
        }

        for (int i = 0; i < data.size(); i++) {
            // Skips entries already shown, as judged by FamilyDataModel equality, so rows repeated
            // across pages appear once; each check scans the whole list.
            if (!families.contains(data.get(i))) {
                families.add(data.get(i));
            }
        }
        updateViews();
    }

    @Override
    public void onSearchFailed(int pageIndex, int type, String keyword) {
        RefreshUtils.finishLoadMore(smartRefreshView, pageIndex == 1);
        // Same rollback as for an empty page: a failed page 1 keeps 1, a failed page 2 goes back
        // to 1.
        this.pageIndex = Math.max(pageIndex - 1, 1);
    }

    @Override
    public Fragment getFragment() {
        return this;
    }
}

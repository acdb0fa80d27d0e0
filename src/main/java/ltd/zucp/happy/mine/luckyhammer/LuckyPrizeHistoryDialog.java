/*
 * Shows a paged, pull-to-refresh list of past prize draws and leaves the actual loading to a
 * HistoryPageListener. Pulling down resets page to 1 and asks the listener for it; pulling up
 * increments page and asks for the next one. The caller answers with onPageLoaded, which replaces
 * records on page 1 and appends to it otherwise, and that same records list feeds HistoryAdapter.
 * finishLoad instead just ends the spinner and, for later pages, rolls page back. Compact mode
 * picks both the row layout and the dialog layout, and onViewCreated starts an automatic refresh
 * so page 1 is requested as soon as the view exists.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.LuckyPrizeHistoryModel;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class LuckyPrizeHistoryDialog extends BindingDialogFragment {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smart_refresh_view)
    SmartRefreshLayout smartRefreshView;
    @BindView(R.id.bg_view)
    View bgView;
    /**
     * The last page requested; only the refresh and load-more callbacks advance it, and finishLoad
     * steps it back.
     */
    private int page = 1;
    /**
     * Survives view recreation and can receive onPageLoaded data while no view is bound.
     */
    private List<LuckyPrizeHistoryModel> records = new ArrayList<>();
    private HistoryPageListener listener;
    private HistoryAdapter adapter;
    /**
     * Read by getLayoutId and by onViewCreated when it builds HistoryAdapter, so it should be set
     * before the dialog is shown.
     */
    private boolean compactMode = false;
    private int hammerType;

    public interface HistoryPageListener {
        void onPageRequested(int page);
    }

    @Override
    protected int getLayoutId() {
        return compactMode ? R.layout.fragment_dialog_compact_lucky_history : R.layout.fragment_dialog_lucky_history;
    }

    /**
     * Does nothing until the view is bound, since smartRefreshView is only set then.
     */
    public LuckyPrizeHistoryDialog autoRefresh() {
        if (null != smartRefreshView) {
            smartRefreshView.autoRefresh();
        }
        return this;
    }

    public LuckyPrizeHistoryDialog self() {
        return this;
    }

    /**
     * Page 1 only stops the refresh spinner. For a later page, page becomes one less than the
     * loaded page and never drops below 1: after loadedPage 3, page is 2, so the next pull-up asks
     * for page 3 again; loadedPage 2 gives max(1, 1) = 1.
     */
    public void finishLoad(int loadedPage) {
        if (loadedPage == 1) {
            if (null != smartRefreshView) {
                smartRefreshView.finishRefresh();
            }
        } else {
            this.page = Math.max(loadedPage - 1, 1);
            if (null != smartRefreshView) {
                smartRefreshView.finishLoadMore();
            }
        }
    }

    public void resetPage(int loadedPage) {

    }

    public void setCompactMode(boolean compactMode) {
        this.compactMode = compactMode;
    }

    public void setHammerType(int hammerType) {
        this.hammerType = hammerType;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        setCancelOnTouchOutside(true);
        smartRefreshView.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Without a listener nothing can load, so the spinner stops after a 1000 ms delay,
                // reported as unsuccessful.
                if (null == listener) {
                    refreshLayout.finishRefresh(1000, false, false);
                } else {
                    page = 1;
                    listener.onPageRequested(page);
                }
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (null == listener) {
                    refreshLayout.finishLoadMore(1000, false, false);
                } else {
                    // Incremented before the request, so the listener receives the new number;
                    // calling finishLoad with that page undoes the step.
                    page += 1;
                    listener.onPageRequested(page);
                }
            }
        });
        // compact is fixed at construction, so changing compactMode later does not change the rows
        // of this adapter.
        adapter = new HistoryAdapter(compactMode);
        adapter.setItemsAndNotify(records);
        recycleView.setAdapter(adapter);
        recycleView.setLayoutManager(new LinearLayoutManager(context));
        // Configured with 10 dp for the spacing between rows and, through the two setters below,
        // for the list's top and bottom edges.
        ListDividerItemDecoration decoration = new ListDividerItemDecoration(context, RecyclerView.VERTICAL, ScreenUtils.dpToPx(10.0F), 0);
        decoration.setTopEdgeSpacing(ScreenUtils.dpToPx(10.0F));
        decoration.setBottomEdgeSpacing(ScreenUtils.dpToPx(10.0F));
        recycleView.addItemDecoration(decoration);
        // Triggers onRefresh, so the listener must already be set to receive the initial page 1
        // request; otherwise this first refresh just ends as failed after the delay.
        smartRefreshView.autoRefresh();
    }

    /**
     * Page 1 clears records before copying; other pages append, with duplicates from overlapping
     * pages kept as they are. A null data list throws NullPointerException from addAll.
     */
    public void onPageLoaded(int pageNo, List<LuckyPrizeHistoryModel> data) {
        if (pageNo == 1) {
            this.records.clear();
            this.records.addAll(data);
            if (null != smartRefreshView) {
                smartRefreshView.finishRefresh();
                // The adapter is only notified while views are bound; otherwise records still
                // changes and is handed over in onViewCreated.
                adapter.setItemsAndNotify(records);
            }
        } else {
            this.records.addAll(data);
            if (null != smartRefreshView) {
                smartRefreshView.finishLoadMore();
                adapter.setItemsAndNotify(records);
            }
        }
    }

    public void setListener(HistoryPageListener listener) {
        this.listener = listener;
    }

    protected static class HistoryAdapter extends BaseRecyclerAdapter<LuckyPrizeHistoryModel, ViewHolder> {

        private boolean compact;

        public HistoryAdapter(boolean compact) {
            this.compact = compact;
        }

        @Override
        protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(compact ? R.layout.item_compact_lucky_history : R.layout.item_linear_lucky_history, parent, false));
        }

        @Override
        protected void bindItemViewHolder(ViewHolder holder, LuckyPrizeHistoryModel item, int position) {
            holder.bindData(item, position);
        }
    }

    protected static class ViewHolder extends BaseViewHolder<LuckyPrizeHistoryModel> {

        @BindView(R.id.history_prize_icon)
        ImageView historyPrizeIcon;
        @BindView(R.id.prize_name_title)
        TextView prizeNameTitle;
        @BindView(R.id.tv_gift_a)
        TextView tvGiftCount;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.show_love_gift)
        TextView showLoveGift;
        @BindView(R.id.tv_gift_title)
        TextView tvGiftTitle;

        /**
         * Each holder has its own instance, which formats in the device's default time zone and
         * locale.
         */
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(LuckyPrizeHistoryModel item, int position) {
            GlideImageEngine.getInstance().loadGridImage(context, item.getImage(), historyPrizeIcon);
            prizeNameTitle.setText(String.valueOf(item.getItemPrice()));
            tvGiftCount.setText("x" + item.getItemCount());
            tvGiftTitle.setText(item.getName());
            // getCreateUnix is in seconds, and multiplying by the long 1000L gives Date its
            // milliseconds, for example 90 becomes 90000. The long literal also keeps the product
            // from overflowing even if the getter returns int.
            Date date = new Date(item.getCreateUnix() * 1000L);
            String dateStr = dateFormat.format(date);
            dateTv.setText(dateStr);
            // Both branches are needed because a recycled row keeps the previous item's
            // visibility.
            if (item.isExpressGift()) {
                showLoveGift.setVisibility(View.VISIBLE);
            } else {
                showLoveGift.setVisibility(View.GONE);
            }
        }
    }
}

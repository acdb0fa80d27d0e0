/*
 * Binds the history list, refresh layout and background view of the dialog to its fields and nulls
 * them on unbind.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ltd.zucp.happy.R;

public class LuckyPrizeHistoryDialog_ViewBinding implements Unbinder {
    private LuckyPrizeHistoryDialog target;

    public LuckyPrizeHistoryDialog_ViewBinding(LuckyPrizeHistoryDialog luckyPrizeHistoryDialog, View view) {
        this.target = luckyPrizeHistoryDialog;
        luckyPrizeHistoryDialog.recycleView = Utils.findRequiredViewAsType(view, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
        // The refresh view must be a SmartRefreshLayout; any other type under this id throws
        // IllegalStateException naming smartRefreshView.
        luckyPrizeHistoryDialog.smartRefreshView = Utils.findRequiredViewAsType(view, R.id.smart_refresh_view, "field 'smartRefreshView'", SmartRefreshLayout.class);
        luckyPrizeHistoryDialog.bgView = Utils.findRequiredView(view, R.id.bg_view, "field 'bgView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LuckyPrizeHistoryDialog luckyPrizeHistoryDialog = this.target;
        // Nulling smartRefreshView makes autoRefresh, finishLoad and onPageLoaded see the view as
        // gone and skip their UI calls, and a second unbind throws.
        if (luckyPrizeHistoryDialog != null) {
            this.target = null;
            luckyPrizeHistoryDialog.recycleView = null;
            luckyPrizeHistoryDialog.smartRefreshView = null;
            luckyPrizeHistoryDialog.bgView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

/*
 * Binds the prize grid, background and title views of the dialog's layout to its fields and drops
 * them on unbind.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LuckyPrizeDialog_ViewBinding implements Unbinder {
    private LuckyPrizeDialog target;

    public LuckyPrizeDialog_ViewBinding(LuckyPrizeDialog luckyPrizeDialog, View view) {
        this.target = luckyPrizeDialog;
        // A missing id or wrong view type throws IllegalStateException naming the field, so the
        // layout must define all three.
        luckyPrizeDialog.prizeRecycleView = Utils.findRequiredViewAsType(view, R.id.prize_recycle_view, "field 'prizeRecycleView'", RecyclerView.class);
        luckyPrizeDialog.bgView = Utils.findRequiredView(view, R.id.bg_view, "field 'bgView'");
        luckyPrizeDialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LuckyPrizeDialog luckyPrizeDialog = this.target;
        // Only the first unbind succeeds; later calls throw because target is already null.
        if (luckyPrizeDialog != null) {
            this.target = null;
            luckyPrizeDialog.prizeRecycleView = null;
            luckyPrizeDialog.bgView = null;
            luckyPrizeDialog.tvTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

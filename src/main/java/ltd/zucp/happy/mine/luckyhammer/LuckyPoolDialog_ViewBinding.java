/*
 * Binds the dialog's grid, title and background views from its layout into its fields and clears
 * them on unbind.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LuckyPoolDialog_ViewBinding implements Unbinder {
    private LuckyPoolDialog target;

    public LuckyPoolDialog_ViewBinding(LuckyPoolDialog luckyPoolDialog, View view) {
        this.target = luckyPoolDialog;
        luckyPoolDialog.poolRecycleView = Utils.findRequiredViewAsType(view, R.id.pool_recycle_view, "field 'poolRecycleView'", RecyclerView.class);
        luckyPoolDialog.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // bgView is looked up without a type check because the field is a plain View.
        luckyPoolDialog.bgView = Utils.findRequiredView(view, R.id.bg_view, "field 'bgView'");
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LuckyPoolDialog luckyPoolDialog = this.target;
        // A second unbind finds target already null and throws, so each binding is released only
        // once.
        if (luckyPoolDialog != null) {
            this.target = null;
            luckyPoolDialog.poolRecycleView = null;
            luckyPoolDialog.tvTitle = null;
            luckyPoolDialog.bgView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

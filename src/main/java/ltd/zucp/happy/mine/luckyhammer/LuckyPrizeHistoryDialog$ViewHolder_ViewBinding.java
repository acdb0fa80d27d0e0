/*
 * Looks up the six views of one history row, stores them in the holder, and nulls them on unbind.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class LuckyPrizeHistoryDialog$ViewHolder_ViewBinding implements Unbinder {
    private LuckyPrizeHistoryDialog.ViewHolder target;

    /**
     * The holder is bound against either item_compact_lucky_history or item_linear_lucky_history,
     * so both layouts need all six ids, or the lookup throws IllegalStateException naming the
     * missing field.
     */
    public LuckyPrizeHistoryDialog$ViewHolder_ViewBinding(LuckyPrizeHistoryDialog.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.historyPrizeIcon = Utils.findRequiredViewAsType(view, R.id.history_prize_icon, "field 'historyPrizeIcon'", ImageView.class);
        viewHolder.prizeNameTitle = Utils.findRequiredViewAsType(view, R.id.prize_name_title, "field 'prizeNameTitle'", TextView.class);
        viewHolder.tvGiftCount = Utils.findRequiredViewAsType(view, R.id.tv_gift_a, "field 'tvGiftCount'", TextView.class);
        viewHolder.dateTv = Utils.findRequiredViewAsType(view, R.id.date_tv, "field 'dateTv'", TextView.class);
        viewHolder.showLoveGift = Utils.findRequiredViewAsType(view, R.id.show_love_gift, "field 'showLoveGift'", TextView.class);
        viewHolder.tvGiftTitle = Utils.findRequiredViewAsType(view, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        LuckyPrizeHistoryDialog.ViewHolder viewHolder = this.target;
        // Clearing target first turns a second unbind into an exception instead of a silent no-op.
        if (viewHolder != null) {
            this.target = null;
            viewHolder.historyPrizeIcon = null;
            viewHolder.prizeNameTitle = null;
            viewHolder.tvGiftCount = null;
            viewHolder.dateTv = null;
            viewHolder.showLoveGift = null;
            viewHolder.tvGiftTitle = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

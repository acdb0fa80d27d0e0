/*
 * Binds the wallet screen's views into MineWalletActivity and wires its two go buttons, then
 * undoes both in unbind. The constructor looks up five required views by id and stores them in the
 * activity's fields. It keeps the two clickable views in its own fields so unbind can detach their
 * listeners. unbind may be called only once.
 */
package ltd.zucp.happy.mine.happymoney;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.view.TitleView;

public class MineWalletActivity_ViewBinding implements Unbinder {
    private MineWalletActivity target;

    /**
     * These views are kept here only so unbind can remove the click listeners set on them.
     */
    private View goHiMoneyView;
    private View goDiamondView;

    public MineWalletActivity_ViewBinding(final MineWalletActivity target, View source) {
        this.target = target;

        View view;
        target.diamondNumTv = Utils.findRequiredViewAsType(source, R.id.diamond_num_tv, "field 'diamondNumTv'", TextView.class);
        target.hiMoneyNumTv = Utils.findRequiredViewAsType(source, R.id.hi_money_num_tv, "field 'hiMoneyNumTv'", TextView.class);
        target.roomTitleTv = Utils.findRequiredViewAsType(source, R.id.room_title_tv, "field 'roomTitleTv'", TextView.class);
        target.title_view = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'title_view'", TitleView.class);
        target.roomList = Utils.findRequiredViewAsType(source, R.id.room_list, "field 'roomList'", RecyclerView.class);
        // Both buttons call the same onViewCLick and pass the clicked view, so the handler can
        // tell them apart. The debouncing listener drops a click that follows another too closely.
        view = Utils.findRequiredView(source, R.id.go_diamond_tv, "method 'onViewCLick'");
        goDiamondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewCLick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_hi_money_tv, "method 'onViewCLick'");
        goHiMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewCLick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineWalletActivity target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.diamondNumTv = null;
        target.hiMoneyNumTv = null;
        target.roomTitleTv = null;
        target.title_view = null;
        target.roomList = null;

        goDiamondView.setOnClickListener(null);
        goDiamondView = null;
        goHiMoneyView.setOnClickListener(null);
        goHiMoneyView = null;
    }
}

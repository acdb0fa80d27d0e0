/*
 * Looks up the gift dialog's views by id, stores them in the dialog's fields and routes the clicks
 * of five views to its onViewClicked. The constructor needs the inflated layout, because each
 * required lookup fails when its id is absent. unbind later nulls every field and detaches the
 * listeners, and it can run only once.
 */
package ltd.zucp.happy.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MineGiftDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private MineGiftDialog target;

    /**
     * Views that carry click listeners, kept so that unbind can detach each one.
     */
    private View selectAllUserView;
    private View sendGiftView;
    private View giftTitleUrlView;
    private View rechargeView;
    private View giftNumView;

    public MineGiftDialog_ViewBinding(final MineGiftDialog target, View source) {
        this.target = target;

        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicatorView'", MagicIndicator.class);
        target.userSelectRc = Utils.findRequiredViewAsType(source, R.id.gift_select_user_rv, "field 'userSelectRc'", RecyclerView.class);
        View view;
        // The description string names both the field and the click method, and it only appears in
        // the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.select_all_user, "field 'selectAllUser' and method 'onViewClicked'");
        // castView checks the found view against RadioButton and fails with the field description
        // if the type does not match.
        target.selectAllUser = Utils.castView(view, R.id.select_all_user, "field 'selectAllUser'", RadioButton.class);
        selectAllUserView = view;
        // The debouncing listener lets one click through and ignores further clicks until the main
        // thread runs its next posted task, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All five click targets report to the same method, and the clicked view passed
                // along is what tells them apart.
                target.onViewClicked(clickedView);
            }
        });
        target.roomUserChooseView = Utils.findRequiredViewAsType(source, R.id.select_room_user_layout, "field 'roomUserChooseView'", ConstraintLayout.class);
        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.view_pager_gift, "field 'viewPager2'", ViewPager2.class);
        target.userMoneyTv = Utils.findRequiredViewAsType(source, R.id.gift_dollar_tv, "field 'userMoneyTv'", TextView.class);
        target.selectGiftNum = Utils.findRequiredViewAsType(source, R.id.gift_selected_gift_number, "field 'selectGiftNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.send_gift_tv, "field 'sendGiftTv' and method 'onViewClicked'");
        target.sendGiftTv = Utils.castView(view, R.id.send_gift_tv, "field 'sendGiftTv'", TextView.class);
        sendGiftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.giftTitleIcon = Utils.findRequiredViewAsType(source, R.id.gift_title_icon, "field 'giftTitleIcon'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.gift_title_url, "field 'giftTitleUrl' and method 'onViewClicked'");
        target.giftTitleUrl = Utils.castView(view, R.id.gift_title_url, "field 'giftTitleUrl'", ImageView.class);
        giftTitleUrlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.giftTitleName = Utils.findRequiredViewAsType(source, R.id.gift_title_name, "field 'giftTitleName'", TextView.class);
        target.giftTitleIntro = Utils.findRequiredViewAsType(source, R.id.gift_title_intro, "field 'giftTitleIntro'", TextView.class);
        target.giftTitle = Utils.findRequiredViewAsType(source, R.id.gift_title_view, "field 'giftTitle'", ConstraintLayout.class);
        // The recharge entry and the gift count have no field in the dialog, so this binding holds
        // the only reference to them.
        view = Utils.findRequiredView(source, R.id.gift_bag_icon, "method 'onViewClicked'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.gift_num, "method 'onViewClicked'");
        giftNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MineGiftDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the binding counts as released before the fields below are nulled.
        this.target = null;

        // Nulling the fields keeps the dialog from holding views of a layout it no longer shows.
        target.indicatorView = null;
        target.userSelectRc = null;
        target.selectAllUser = null;
        target.roomUserChooseView = null;
        target.viewPager2 = null;
        target.userMoneyTv = null;
        target.selectGiftNum = null;
        target.sendGiftTv = null;
        target.giftTitleIcon = null;
        target.giftTitleUrl = null;
        target.giftTitleName = null;
        target.giftTitleIntro = null;
        target.giftTitle = null;

        // Listeners are removed as well, because each one holds the dialog and would keep it
        // reachable from the views.
        selectAllUserView.setOnClickListener(null);
        selectAllUserView = null;
        sendGiftView.setOnClickListener(null);
        sendGiftView = null;
        giftTitleUrlView.setOnClickListener(null);
        giftTitleUrlView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
        giftNumView.setOnClickListener(null);
        giftNumView = null;
    }
}

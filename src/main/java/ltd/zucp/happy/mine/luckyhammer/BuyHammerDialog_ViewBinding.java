/*
 * Wires the purchase dialog to its layout. The constructor finds the count field and the price,
 * balance and title labels by id, then attaches a click listener to each of the four buttons. Each
 * listener forwards to onViewClicked, which tells the buttons apart by id. The button views are
 * kept so unbind can detach their listeners before the dialog's view fields and these references
 * are set to null.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ltd.zucp.happy.R;

public class BuyHammerDialog_ViewBinding implements Unbinder {
    private BuyHammerDialog target;

    /**
     * Kept only so unbind can remove the listeners from these exact views.
     */
    private View decreaseView;

    private View increaseView;

    private View cancelView;

    private View buyView;

    public BuyHammerDialog_ViewBinding(final BuyHammerDialog target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has another type, so a layout
        // change fails at bind time rather than on first use.
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", EditText.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.decrease_button, "method 'onViewClicked'");
        decreaseView = view;
        // DebouncingOnClickListener ignores a click that follows another before the main thread
        // re-enables clicks. This holds across all four buttons, so a double tap on buy calls
        // onBuy once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view on, so onViewClicked can switch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.increase_button, "method 'onViewClicked'");
        increaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_button, "method 'onViewClicked'");
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BuyHammerDialog target = this.target;
        // A second unbind fails here because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numTv = null;
        target.priceTv = null;
        target.tvMoney = null;
        target.tvTitle = null;

        // Removing the listeners stops a later click on a still-attached view from calling back
        // into the cleared dialog.
        decreaseView.setOnClickListener(null);
        decreaseView = null;
        increaseView.setOnClickListener(null);
        increaseView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        buyView.setOnClickListener(null);
        buyView = null;
    }
}

/*
 * A bottom dialog for buying a quantity at a fixed unit price. The caller sets the price, balance
 * and listener, and the user edits the count by typing or with the minus and plus buttons. The buy
 * button passes count, price and balance to the listener. A text watcher keeps the typed count
 * between 0 and 9999 and keeps the total price label in step. A unit price of -1 marks the price
 * as unknown and blocks changes and buying.
 */
package ltd.zucp.happy.mine.luckyhammer;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class BuyHammerDialog extends BindingDialogFragment {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.num_tv)
    EditText numTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    private BuyListener listener;
    private int unitPrice = -1;
    private long balance = 0;

    /**
     * Starts at 1 and is reset to 1 on dismiss, so each showing of the same instance starts from
     * one.
     */
    private int count = 1;
    private boolean boldTitle = false;
    private int hammerType;

    private TextWatcher countWatcher = new TextWatcher() {

        // Set while the watcher rewrites the text, because the clear and append below fire
        // afterTextChanged again; the nested call returns at once.
        private boolean editing = false;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editing) {
                return;
            }
            editing = true;
            try {
                // Empty or non-numeric text parses to 0, and leading zeros fall away: "007" is
                // rewritten as "7".
                count = Integer.parseInt(editable.toString().trim());
            } catch (Exception e) {
                e.printStackTrace();
                count = 0;
            }

            if (unitPrice == -1) {
                ToastUtils.showShort("单价信息异常");
                count = 0;
            }

            // "-3" becomes 0 and "12345" becomes 9999 with a toast; the field is always rewritten,
            // so it shows the clamped value.
            if (count < 1) {
                count = 0;
            } else if (count >= 10000) {
                ToastUtils.showShort("一次最大购买9999个");
                count = 9999;
            }
            editable.clear();
            editable.append(String.valueOf(count));

            if (unitPrice != -1) {
                // Count 3 at unit price 20 shows 60.
                priceTv.setText(String.valueOf(count * unitPrice));
            }

            editing = false;
        }
    };

    /**
     * Receives the chosen count, the unit price and the balance as set on the dialog; the dialog
     * itself does not compare cost with balance.
     */
    public static interface BuyListener {
        public abstract void onBuy(int count, int price, long balance);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        count = 1;
    }

    public BuyHammerDialog setCount(int count) {
        // Caps the count by how many whole units the balance buys, but never below 1: balance 250
        // at price 100 caps at 2, and balance 50 still allows 1. Set the price and balance before
        // calling.
        this.count = (int) Math.min(count, Math.max(balance / unitPrice, 1));
        if (numTv != null) {
            numTv.setText(String.valueOf(this.count));
        }
        return this;
    }

    public void setHintCount(int count) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the value last given to setBalance or showBalance.
        this.tvMoney.setText(String.valueOf(balance));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_hammer;
    }

    @Override
    protected int getThemeResId() {
        return R.style.BottomDialogFullTransparent;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // The initial text is written with the watcher detached, so it is not clamped or toasted;
        // the watcher is then attached once.
        numTv.removeTextChangedListener(countWatcher);
        if (unitPrice != -1) {
            numTv.setText(String.valueOf(count));
            // The price label starts at one unit's price.
            priceTv.setText(String.valueOf(unitPrice));
        }
        numTv.addTextChangedListener(countWatcher);

        if (!boldTitle) {
            this.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
            this.tvTitle.setTypeface(Typeface.SANS_SERIF, Typeface.ITALIC);
        }
    }

    @OnClick({R.id.cancel_button, R.id.decrease_button, R.id.increase_button, R.id.buy_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.decrease_button:
                if (unitPrice == -1) {
                    return;
                }
                // Decrease stops at 0; setText here also runs the watcher, which re-parses and
                // rewrites the same value.
                if (count > 0) {
                    count -= 1;
                    numTv.setText(String.valueOf(count));
                    priceTv.setText(String.valueOf(count * unitPrice));
                }
                break;
            case R.id.increase_button:
                if (unitPrice == -1) {
                    return;
                }
                // No limit here: the setText below runs the watcher, which clamps 10000 back to
                // 9999 with a toast before the price is recomputed.
                count += 1;
                numTv.setText(String.valueOf(count));
                priceTv.setText(String.valueOf(count * unitPrice));
                break;
            case R.id.buy_button:
                if (unitPrice == -1) {
                    ToastUtils.showShort("单价信息异常");
                    return;
                }
                // A count of 0, such as from empty input, is refused.
                if (count == 0) {
                    ToastUtils.showShort("请输入正确的数量");
                    return;
                }
                if (listener != null) {
                    listener.onBuy(count, unitPrice, balance);
                }
                break;
            case R.id.cancel_button:
                dismissNow();
                break;
            default:
                break;
        }
    }

    public void setUnitPrice(int buyUnitPrice) {
        this.unitPrice = buyUnitPrice;
    }

    public void setHammerType(int hammerType) {
        this.hammerType = hammerType;
    }

    public void setBuyListener(BuyListener buyListener) {
        this.listener = buyListener;
    }

    /**
     * Only stores the value; the label picks it up in onResume.
     */
    public void setBalance(long balance) {
        this.balance = balance;
    }

    /**
     * Updates the label through a post on the label's queue; run re-checks the field because
     * unbinding can null it before the post runs.
     */
    public void showBalance(final long balance) {
        this.balance = balance;
        if (tvMoney != null) {
            tvMoney.post(new Runnable() {
                @Override
                public void run() {
                    if (tvMoney == null) {
                        return;
                    }
                    tvMoney.setText(String.valueOf(balance));
                }
            });
        }
    }

    public void setBoldTitle(boolean bold) {
        this.boldTitle = bold;
    }
}

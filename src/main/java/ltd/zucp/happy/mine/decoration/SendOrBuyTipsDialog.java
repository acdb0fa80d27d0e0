/*
 * Confirmation dialog for buying or gifting a decoration. setup stores the choice and, once the
 * views exist, builds a highlighted message from it. onViewCreated calls setup again with the
 * stored values, so setup may be called before or after the dialog is shown. Confirming passes the
 * stored values to the ConfirmListener, and either button closes the dialog.
 */
package ltd.zucp.happy.mine.decoration;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class SendOrBuyTipsDialog extends BindingDialogFragment {
    @BindView(R.id.title)
    TextView title;

    /**
     * Holds setup's buyOrSend value: 2 means a gift to user, and any other value means a purchase.
     */
    private int sendType;
    private DecorationModel decoration;
    private User user;
    private int timeType;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_send_or_buy;
    }

    public SendOrBuyTipsDialog setup(int buyOrSend, DecorationModel decoration, int timeType, User user) {
        this.user = user;
        this.sendType = buyOrSend;
        this.timeType = timeType;
        this.decoration = decoration;
        // Views are not bound yet; onViewCreated fills them in later.
        if (!showing) {
            return this;
        }
        String goodType = "";
        // Goods types 1, 2 and 3 each pick a label; any other type leaves the label empty.
        switch (decoration.getGoodsType()) {
            case 1:
                goodType = "头饰";
                break;
            case 2:
                goodType = "座驾";
                break;
            case 3:
                goodType = "气泡";
                break;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String content = "";
        if (buyOrSend == 2) {
            title.setText("赠送提示");
            content = "您将赠送 " + user.getNickName() + ":  ";
        } else {
            title.setText("购买提示");
            content = "您将购买:  ";
        }
        // start and end bracket the goods name, which follows the prefix directly. With the
        // 7-character purchase prefix and a 4-character name, the span runs from 7 to 11.
        int start = content.length();
        int end = start + decoration.getGoodsName().length();
        builder.append(content)
                .append(decoration.getGoodsName())
                .append(" ")
                .append(goodType)
                .append(",有效期");
        // The validity number starts right after ',有效期', so its span runs from the current length
        // for as many characters as the number's text has.
        int startTime = builder.length();
        String timeStr = "";
        // timeType 2 or 3 picks the matching time limit; every other value falls back to the first
        // limit.
        if (timeType == 2) {
            timeStr = String.valueOf(decoration.getTimeLimit2());
        } else if (timeType == 3) {
            timeStr = String.valueOf(decoration.getTimeLimit3());
        } else {
            timeStr = String.valueOf(decoration.getTimeLimit1());
        }
        int endTime = startTime + timeStr.length();
        // Goods sub-type 2 adds a notice to check that both genders match the goods type, because
        // it cannot be changed after purchase.
        if (decoration.getGoodsSubType() == 2) {
            builder.append(timeStr).append("天。请先确认双方性别与").append(goodType).append("是否匹配，购买后将无法进行更换");
        } else {
            builder.append(timeStr).append("天");
        }
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA3600")), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FA3600")), startTime, endTime, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        goodName.setText(builder);
        return this;
    }

    @BindView(R.id.good_name)
    TextView goodName;
    @BindView(R.id.good_time)
    TextView goodTime;

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // The listener is skipped when it is unset or when setup never ran; the dialog is
                // still dismissed.
                if (listener != null && decoration != null) {
                    listener.onConfirm(sendType, timeType, user, decoration.getGoodsId(), decoration.getCpLeft(),decoration);
                }
                // falls through: the dialog closes after confirming too
            case R.id.btn_cancel:
                dismissNow();
                break;
        }
    }

    private ConfirmListener listener;

    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public interface ConfirmListener {
        void onConfirm(int sendType, int timeType, User receiver, int goodId, int cpLeft, DecorationModel decoration);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // decoration is null only when setup has not been called yet, and then there is nothing to
        // render.
        if (decoration != null) {
            setup(sendType, decoration, timeType, user);
        }
    }
}

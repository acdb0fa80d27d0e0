/*
 * Shows a popup under an anchor view with a PK punishment rule. The constructor inflates and binds
 * the layout, fixes the width at 135dp and makes the window close on outside touches without
 * taking focus. showRule prefixes the text with the punishment label and shows the window 30dp
 * left of the anchor.
 */
package ltd.zucp.happy.chatroom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ltd.zucp.happy.R;
import ltd.zucp.happy.utils.ScreenUtils;

public class PkRulePopupWindow extends PopupWindow {

    private View rootView;

    @BindView(R.id.tv_rule)
    TextView tvRule;

    public PkRulePopupWindow(Context context) {
        super(context);
        initView(context);
    }

    public void initView(final Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_pk_rule, null, false);
        ButterKnife.bind(this, rootView);
        setContentView(rootView);
        setWidth(ScreenUtils.dpToPx(135));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景
        setOutsideTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setTouchable(true);
    }

    public void showRule(View view, String rule) {
        int diff = ScreenUtils.dpToPx(30);
        // The rule follows the label on a new line, and a null rule would show as the text "null"
        // through string concatenation.
        tvRule.setText("惩罚：\n" + rule);
        showAsDropDown(view, -diff, 0);
    }
}

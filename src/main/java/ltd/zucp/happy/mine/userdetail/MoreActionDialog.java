/*
 * An action sheet for another user's profile, offering remove relation, share, report, block or
 * unblock, follow or unfollow, and remove fan. Callers pass state through chainable setters: once
 * the dialog's views are bound, the matching one is updated at once; before that the value is only
 * stored, and onViewCreated applies it. Each tap except cancel passes the stored state to the
 * OnActionListener if one is set, and every tap then dismisses the dialog. The flags go back
 * unchanged, so the listener decides which action follows from the current state.
 */
package ltd.zucp.happy.mine.userdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class MoreActionDialog extends BindingDialogFragment {

    // relation type
    // 1 cp,2闺蜜3死党
    private int relation = -1;
    /**
     * Set with setListener; when it is null, taps only dismiss the dialog.
     */
    private OnActionListener listener;
    /**
     * Each flag is reported back to the listener unchanged. blocked and attention also choose the
     * toggle labels, and fans decides whether the remove-fan row appears.
     */
    private boolean blocked;
    private boolean attention;
    private boolean fans;

    @BindView(R.id.relation_tv)
    TextView relationTv;
    @BindView(R.id.share_tv)
    TextView shareTv;
    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.black_tv)
    TextView blackTv;
    @BindView(R.id.attention_tv)
    TextView attentionTv;
    @BindView(R.id.fans_tv)
    TextView fansTv;

    /**
     * A positive value shows the row, and 1, 2 and 3 each pick a label. Another positive value,
     * for example 4, shows the row with whatever text the layout provides, because no case matches
     * it. Zero or a negative value hides the row.
     */
    public MoreActionDialog setRelation(int relation) {
        this.relation = relation;
        if (relationTv != null) {
            relationTv.setVisibility(relation > 0 ? View.VISIBLE : View.GONE);
            if(relation > 0){
                switch (relation) {
                    case 1:
                        relationTv.setText("解除CP关系");
                        break;
                    case 2:
                        relationTv.setText("解除闺蜜关系");
                        break;
                    case 3:
                        relationTv.setText("解除死党关系");
                        break;
                }
            }
        }
        return this;
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    public MoreActionDialog setAttention(boolean attention) {
        this.attention = attention;
        if (attentionTv != null) {
            // The label names the action a tap would take: true shows the unfollow text and false
            // shows the follow text.
            attentionTv.setText(attention ? "取消关注" : "关注");
        }
        return this;
    }

    public MoreActionDialog setBlocked(boolean blocked) {
        this.blocked = blocked;
        if (blackTv != null) {
            // As with follow, true shows "remove from blacklist" and false shows "block".
            blackTv.setText(blocked ? "移出黑名单" : "拉黑");
        }
        return this;
    }

    public MoreActionDialog setFans(boolean fans){
        this.fans = fans;
        if(fansTv != null){
            // The row appears only when fans is true, and its text never changes.
            fansTv.setVisibility(fans ? View.VISIBLE : View.GONE);
            fansTv.setText("移除粉丝");
        }
        return this;
    }

    @OnClick({R.id.relation_tv, R.id.share_tv, R.id.report_tv, R.id.cancel_tv,
            R.id.black_tv, R.id.attention_tv, R.id.fans_tv})
    public void onViewClicked(View view) {
        // cancel_tv and any unmatched id skip the listener, but they still reach dismissNow, so
        // every tap closes the dialog.
        switch (view.getId()) {
            case R.id.relation_tv:
                if (listener != null) {
                    // Passes the stored relation, for example 2, so the listener knows which
                    // relation the user asked to remove.
                    listener.onRelationClicked(relation);
                }
                break;
            case R.id.share_tv:
                if (listener != null) {
                    listener.onShareClicked();
                }
                break;
            case R.id.report_tv:
                if (listener != null) {
                    listener.onReportClicked();
                }
                break;
            case R.id.black_tv:
                if (listener != null) {
                    listener.onBlackClicked(blocked);
                }
                break;
            case R.id.attention_tv:
                if (listener != null) {
                    listener.onAttentionClicked(attention);
                }
                break;
            case R.id.fans_tv:
                if(listener != null){
                    listener.onFansClicked(fans);
                }
                break;
            default:
        }
        dismissNow();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_more_action_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Repeats the setters' view updates because setters called before inflation only store
        // their values. The two places must stay consistent when either one changes.
        blackTv.setText(blocked ? "移出黑名单" : "拉黑");
        attentionTv.setText(attention ? "取消关注" : "关注");
        relationTv.setVisibility(relation > 0 ? View.VISIBLE : View.GONE);
        fansTv.setVisibility(fans ? View.VISIBLE : View.GONE);
        fansTv.setText("移除粉丝");
        if(relation > 0){
            switch (relation) {
                case 1:
                    relationTv.setText("解除CP关系");
                    break;
                case 2:
                    relationTv.setText("解除闺蜜关系");
                    break;
                case 3:
                    relationTv.setText("解除死党关系");
                    break;
            }
        }
    }

    /**
     * Each callback runs before the dialog is dismissed and receives the state that was current
     * when it was tapped.
     */
    public interface OnActionListener {
        /**
         * 解除关系
         * @param relation
         */
        void onRelationClicked(int relation);

        /**
         * 分享
         */
        void onShareClicked();

        /**
         * 举报
         */
        void onReportClicked();

        /**
         * 拉黑或取消拉黑
         *
         * @param blocked
         */
        void onBlackClicked(boolean blocked);

        /**
         * 关注或取消关注
         *
         * @param attention
         */
        void onAttentionClicked(boolean attention);

        /**
         * 移除粉丝
         */
        void onFansClicked(boolean fans);

    }
}

/*
 * Lists rule strings as checkboxes with single selection held in the adapter, not in the views.
 * setSelectedPosition stores the index and redraws every row, and bindItemViewHolder checks only
 * the row whose position equals it. getSelectedItem reads the item at that stored index.
 */
package ltd.zucp.happy.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class PkRuleAdapter extends BaseRecyclerAdapter<String, PkRuleAdapter.RuleHolder> {

    /**
     * Defaults to the first rule, so getSelectedItem returns item 0 until setSelectedPosition is
     * called.
     */
    private int selectedPosition = 0;

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    public String getSelectedItem() {
        return getItem(this.selectedPosition);
    }

    @Override
    protected RuleHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RuleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pk_rule, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RuleHolder holder, String rule, int position) {
        holder.bindData(rule, position);
        // Set on every bind, after bindData, so a recycled row that was checked for an earlier
        // position is unchecked here.
        holder.cbRule.setChecked(position == selectedPosition);
    }

    public static class RuleHolder extends BaseViewHolder<String> {
        @BindView(R.id.cb_rule)
        CheckBox cbRule;

        public RuleHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String rule, int position) {
            this.cbRule.setText(rule);
        }
    }
}

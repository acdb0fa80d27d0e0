/*
 * A bottom action sheet that lists titled actions in a RecyclerView, with a cancel button. Callers
 * chain setActions and setActionListener. onViewCreated builds the adapter from the stored list,
 * and setActions also refreshes an existing adapter. Tapping a row reports its id, position and
 * title to the listener and dismisses, and cancel just dismisses.
 */
package ltd.zucp.happy.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class NormalMoreActionDialog extends BindingDialogFragment {
    /**
     * The dialog's own copy; setActions clears and refills it, so later edits to the caller's list
     * do not show here.
     */
    private List<ActionItem> actions = new ArrayList<>();
    private ActionAdapter actionAdapter;
    private OnActionSelectedListener actionListener;

    /**
     * A null list leaves the sheet empty. Once the view exists, the adapter is refreshed right
     * away. Returns this for chaining.
     */
    public NormalMoreActionDialog setActions(List<ActionItem> actions) {
        this.actions.clear();
        if (actions != null) {
            this.actions.addAll(actions);
        }
        if (actionAdapter != null) {
            actionAdapter.setItemsAndNotify(this.actions);
        }
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_normal_more_action;
    }

    @BindView(R.id.action_rc)
    RecyclerView actionRc;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;

    /**
     * Bound to cancel_tv by the generated binding. dismissNow removes the dialog at once instead
     * of later.
     */
    @OnClick
    public void onViewClicked() {
        dismissNow();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCancelOnTouchOutside(true);
        actionAdapter = new ActionAdapter();
        actionAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener a tap does nothing and the sheet stays open.
                if (actionListener != null) {
                    // The position is checked against actions, so an index outside the list is
                    // ignored.
                    if (position >= 0 && position < actions.size()) {
                        ActionItem action = actions.get(position);
                        actionListener.onActionSelected(action.getActionId(), position, action.getTitle());
                        dismissNow();
                    }
                }
            }
        });
        actionAdapter.setItemsAndNotify(actions);
        actionRc.setAdapter(actionAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(view.getContext());
        actionRc.setLayoutManager(layoutManager);
        // Rows are split by a 0.5dp light grey divider.
        actionRc.addItemDecoration(new ListDividerItemDecoration(view.getContext(),
                DividerItemDecoration.VERTICAL, ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5")));
    }

    public NormalMoreActionDialog setActionListener(OnActionSelectedListener listener) {
        this.actionListener = listener;
        return this;
    }

    /**
     * An immutable title and id pair. The id is what the listener receives to tell actions apart.
     */
    public static final class ActionItem {
        private String title;
        private int actionId;

        public ActionItem(String title, int actionId) {
            this.title = title;
            this.actionId = actionId;
        }

        public int getActionId() {
            return actionId;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Inflates item_normal_more_action for each row and hands the item to ViewHolder.bindData.
     */
    public static final class ActionAdapter extends BaseRecyclerAdapter<ActionItem, ViewHolder> {

        @Override
        protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_normal_more_action, parent, false);
            return new ViewHolder(view);
        }

        @Override
        protected void bindItemViewHolder(ViewHolder holder, ActionItem model, int position) {
            holder.bindData(model, position);
        }
    }

    public static final class ViewHolder extends BaseViewHolder<ActionItem> {
        @BindView(R.id.title_tv)
        TextView titleTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ActionItem model, int position) {
            titleTv.setText(model.getTitle());
        }
    }

    /**
     * action carries the row's title; actionId and position come from the same ActionItem.
     */
    public interface OnActionSelectedListener {
        void onActionSelected(int actionId, int position, String action);
    }
}

/*
 * RecyclerView adapter that lists mute log entries. Each row is inflated from the shared log
 * layout, and the holder writes one sentence naming the user, the date and time, whether they were
 * muted or unmuted, and the operator. The base adapter keeps the items; this class supplies row
 * creation and binding.
 */
package ltd.zucp.happy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.BanWordLogResponse;

public class BanWordLogAdapter extends BaseRecyclerAdapter<BanWordLogResponse.ListBean, BanWordLogAdapter.LogHolder> {

    private Context context;

    /**
     * Copies the given entries into the base item list. The roomId argument is accepted but not
     * kept.
     */
    public BanWordLogAdapter(Context context, List<BanWordLogResponse.ListBean> list, long roomId) {
        this.context = context;
        items.addAll(list);
    }

    @Override
    protected LogHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_banword_log, parent, false);
        return new LogHolder(view);
    }

    @Override
    protected void bindItemViewHolder(LogHolder holder, BanWordLogResponse.ListBean model, int position) {
        holder.bindData(model, position);
    }

    public static class LogHolder extends BaseViewHolder<BanWordLogResponse.ListBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_adminType)
        TextView tvAdminType;

        public LogHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(BanWordLogResponse.ListBean data, int position) {
            // A banWordType of 1 renders as muted, and any other value renders as the mute being
            // lifted.
            tvName.setText(String.format("%s于%s %s被%s",
                    data.getNickName(), data.getDate(), data.getTime(),
                    data.getBanWordType() == 1 ? "禁言" : "解除禁言"));
            tvAdminType.setText(String.format("%s执行此操作", data.getOperateName()));
        }

    }
}

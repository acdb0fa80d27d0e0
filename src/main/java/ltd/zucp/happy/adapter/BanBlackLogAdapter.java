/*
 * RecyclerView adapter that lists kick-list log entries. Each row is inflated from the shared log
 * layout, and its holder writes one sentence: who was kicked or removed from the kick list, on
 * which date and time, and which operator did it. The item list belongs to the base adapter, so
 * this class only creates and binds rows.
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

public class BanBlackLogAdapter extends BaseRecyclerAdapter<BanWordLogResponse.ListBean, BanBlackLogAdapter.LogHolder> {

    private Context context;

    /**
     * Copies the given entries into the base adapter's item list. The roomId argument is accepted
     * but not kept.
     */
    public BanBlackLogAdapter(Context context, List<BanWordLogResponse.ListBean> list, long roomId) {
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
            // A blackType of 1 reads as kicked out, and any other value reads as removed from the
            // kick list. The nickname, date and time fill the first three slots in that order.
            tvName.setText(String.format("%s于%s %s被%s",
                    data.getNickName(), data.getDate(), data.getTime(), data.getBlackType() == 1 ? "踢出" : "移除踢人列表"));
            tvAdminType.setText(String.format("%s执行此操作", data.getOperateName()));
        }

    }
}

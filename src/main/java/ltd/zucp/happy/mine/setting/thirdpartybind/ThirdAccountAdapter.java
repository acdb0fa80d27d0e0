/*
 * Renders the third-party account list: each ThirdAccountItemModel becomes one row inflated from
 * item_third_account and held by a ThirdAccountVH. The adapter hands each model and position to
 * the holder's bindData, and onBind fills the title, icon and status text from the model. Storing
 * the data and handling clicks come from BaseRecyclerAdapter.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class ThirdAccountAdapter extends BaseRecyclerAdapter<ThirdAccountItemModel, ThirdAccountAdapter.ThirdAccountVH> {
    @Override
    protected ThirdAccountVH createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView, not the inflater, adds the row to
        // parent.
        return new ThirdAccountVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_third_account, parent, false));
    }

    @Override
    protected void bindItemViewHolder(@NonNull ThirdAccountVH holder, ThirdAccountItemModel model, int position) {
        holder.bindData(model, position);
    }


    public static class ThirdAccountVH extends BaseViewHolder<ThirdAccountItemModel> {
        @BindView(R.id.item_third_account_title)
        TextView title;
        @BindView(R.id.item_third_account_link_tv)
        TextView noticeTv;
        @BindView(R.id.item_third_account_icon)
        ImageView iconIm;

        public ThirdAccountVH(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(ThirdAccountItemModel data, int position) {
            title.setText(data.getBindType().getTitle());
            iconIm.setImageResource(data.getSrc());
            // Unbound rows show the not-bound label in #CDCDCD, and bound rows show the linked
            // account's nickname in #FA3600. A bound model must carry a non-null source, or the
            // getNick_name call fails.
            if (!data.isBind()) {
                noticeTv.setTextColor(Color.parseColor("#CDCDCD"));
                noticeTv.setText("未绑定");
            } else {
                noticeTv.setTextColor(Color.parseColor("#FA3600"));
                noticeTv.setText(data.getSource().getNick_name());
            }
        }
    }
}

/*
 * Lists the users who tried to open a magic box, one row per record. Each row shows the user's
 * name, the number of tries, and a success or failure status. A row is highlighted when
 * open_status is 1. Tapping the name opens that user's profile, using the record's user_id.
 */
package ltd.zucp.happy.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.MagicRecordResponse;
import ltd.zucp.happy.utils.IntentNavigator;

/**
 * 试开记录
 */
public class MagicBoxRecordAdapter extends BaseRecyclerAdapter<MagicRecordResponse, MagicBoxRecordAdapter.MagicRecordHolder> {

    @Override
    protected MagicRecordHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // No viewType handling is needed, because every row uses the same layout.
        return new MagicRecordHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_magic_box_record, parent, false));
    }

    @Override
    protected void bindItemViewHolder(MagicRecordHolder holder, MagicRecordResponse model, int position) {
        holder.bindData(model, position);
    }

    /**
     * 试开名单
     */
    public static class MagicRecordHolder extends BaseViewHolder<MagicRecordResponse> implements View.OnClickListener {

        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_try_open)
        TextView tvOpenCount;
        @BindView(R.id.tv_status)
        TextView tvOpenStatus;
        @BindView(R.id.img_status)
        ImageView imgStatus;

        /**
         * Computed once per holder, so each rebind can reuse the parsed color instead of parsing
         * the string again.
         */
        private int highlightColor;

        public MagicRecordHolder(View itemView) {
            super(itemView);
            highlightColor = Color.parseColor("#B5FFFD");
        }

        @SuppressLint("DefaultLocale")
        @Override
        protected void onBind(MagicRecordResponse model, int position) {
            // Records without a user object leave the row as it was, including any colors and text
            // left from the previous item in a recycled view.
            if (model.getUser() == null) {
                return;
            }

            // Only a value of 1 counts as success. Any other value, including 0 or an unknown
            // code, is shown as a failure in white.
            if (model.getOpen_status() == 1) {
                // All three texts are colored on every bind, so a recycled row never keeps the
                // highlight from an earlier successful record.
                tvUserName.setTextColor(highlightColor);
                tvOpenCount.setTextColor(highlightColor);
                tvOpenStatus.setTextColor(highlightColor);
                tvOpenStatus.setText("成功");
                imgStatus.setImageResource(R.drawable.ic_magic_record_success);
            } else {
                tvUserName.setTextColor(Color.WHITE);
                tvOpenCount.setTextColor(Color.WHITE);
                tvOpenStatus.setTextColor(Color.WHITE);
                tvOpenStatus.setText("失败");
                imgStatus.setImageResource(R.drawable.ic_magic_record_fail);
            }

            tvUserName.setText(model.getUser().getNickName());
            // For example, an open_times of 4 shows "试开x4".
            tvOpenCount.setText(String.format("试开x%d", model.getOpen_times()));
        }

        @OnClick(R.id.tv_user_name)
        @Override
        public void onClick(View v) {
            // The profile lookup uses data.getUser_id, not the nested user object. A zero or
            // negative id shows a toast and does not navigate.
            if (data.getUser_id() <= 0) {
                ToastUtils.showShort("未找到用户!");
                return;
            }
            IntentNavigator.openUserDetailByContext(context, data.getUser_id());
        }
    }
}

/*
 * Shows system notices in a list with a single row layout. Each row displays the notice text, an
 * optional jump label and the update time. Tapping the row background opens the notice's command
 * URL when one is set.
 */
package ltd.zucp.happy.message.systemmessage;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.SystemNoticeModel;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.WebUrlActionUtil;

public class SystemMessageAdapter extends BaseRecyclerAdapter<SystemNoticeModel, SystemMessageAdapter.ViewHolder> {

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored because every row uses the same layout.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_system_notice_layout, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder viewHolder, SystemNoticeModel item, int position) {
        viewHolder.bindData(item, position);
    }

    public static class ViewHolder extends BaseViewHolder<SystemNoticeModel> {

        @BindView(R.id.content_tv)
        TextView content_tv;
        @BindView(R.id.goto_tv)
        TextView goto_tv;
        @BindView(R.id.content_bg_view)
        LinearLayout content_bg_view;
        @BindView(R.id.time_text)
        TextView time_text;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only the content background is clickable, and the notice is read when tapped, so the
            // command of the notice last bound is used.
            content_bg_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty command makes the tap do nothing.
                    if (TextUtils.isEmpty(data.getNoticeCmd())) return;
                    WebUrlActionUtil.openUrl(((Activity) context), data.getNoticeCmd());
                }
            });
        }

        @Override
        protected void onBind(SystemNoticeModel item, int position) {
            content_tv.setText(item.getNotice());
            goto_tv.setText(getGotoText(item));
            // The label text is always set, but the view is hidden when the jump title is empty,
            // so rows without a jump title show no label.
            goto_tv.setVisibility(TextUtils.isEmpty(item.getJumpTitle()) ? View.GONE : View.VISIBLE);
            time_text.setText(DateUtils.formatTime(item.getUpdateTime()));
        }

        private String getGotoText(SystemNoticeModel item) {
              // Example: a jump title of View gives View >>>.
              return item.getJumpTitle() + " >>>";
        }

    }


}

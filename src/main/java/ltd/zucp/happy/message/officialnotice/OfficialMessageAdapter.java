/*
 * Shows official notices in a list that picks one of two row layouts per notice: a text-only row
 * when the notice has no banner image, and an image row otherwise. getItemViewType picks the type,
 * createItemViewHolder inflates the matching layout, and bindItemViewHolder hands the notice to
 * the holder to fill its views. Both holders open the notice's command URL on tap unless the
 * notice has passed its end time.
 */
package ltd.zucp.happy.message.officialnotice;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.OfficeNoticeModel;
import ltd.zucp.happy.utils.DateUtils;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.WebUrlActionUtil;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 官方消息adapter
 */
public class OfficialMessageAdapter extends BaseRecyclerAdapter<OfficeNoticeModel, BaseViewHolder> {

    /**
     * Returns 1 (text row) when the banner image is null or empty and 2 (image row) otherwise;
     * createItemViewHolder depends on exactly these values.
     */
    @Override
    public int getItemViewType(int position) {
        int viewTyp;
        OfficeNoticeModel officeNoticeModel = items.get(position);
        if (officeNoticeModel.getBannerImg() == null || officeNoticeModel.getBannerImg().isEmpty()) {
            viewTyp = 1;
        } else {
            viewTyp = 2;
        }
        return viewTyp;
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only type 1 selects the text layout; any other type, including 2, falls through to the
        // image layout.
        if (viewType == 1) {
            return new ViewHolderText(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_text, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notice_img, parent, false));
        }
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder viewHolder, OfficeNoticeModel item, int position) {
        // Both holder types extend BaseViewHolder, so binding goes through the same call whichever
        // layout was chosen.
        viewHolder.bindData(item, position);
    }

    /**
     * 带图片的显示
     */
    public static class ViewHolder extends BaseViewHolder<OfficeNoticeModel> {

        @BindView(R.id.official_message_title_tv)
        TextView official_message_title_tv;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.official_message_im)
        CircleImageView officialMessageIm;

        /**
         * The listener is set once per holder and reads data when tapped rather than when created.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the end timestamp is in seconds; expired notices are not opened
                    if (data == null || data.getEndTimeStamp() * 1000L < System.currentTimeMillis()) {
                        // Example: with an end time of 100 seconds the limit is 100000 ms, so a
                        // tap at 150000 ms returns here and opens nothing.
                        return;
                    }
                    // The context is cast to Activity, so the list must be hosted in an Activity
                    // for a tap to work.
                    WebUrlActionUtil.openUrl(((Activity) context), data.getCommandUrl());
                }
            });
        }

        @Override
        protected void onBind(OfficeNoticeModel item, int position) {
            // The banner is loaded into the round image view through the shared image engine.
            official_message_title_tv.setText(item.getNotice());
            timeText.setText(DateUtils.formatTime(item.getUpdateTime()));
            GlideImageEngine.getInstance().loadGridImage(context, item.getBannerImg(), officialMessageIm);
        }
    }

    /**
     * 不带图片的显示
     */
    public static class ViewHolderText extends BaseViewHolder<OfficeNoticeModel> {
        @BindView(R.id.notice_view_tv)
        TextView notice_view_tv;
        @BindView(R.id.title_view_tv)
        TextView title_view_tv;
        @BindView(R.id.time_text)
        TextView timeText;

        /**
         * Same tap rule as the image holder: with no bound notice or an expired end time, the tap
         * is ignored.
         */
        public ViewHolderText(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the end timestamp is in seconds; expired notices are not opened
                    if (data == null || data.getEndTimeStamp() * 1000L < System.currentTimeMillis()) {
                        return;
                    }
                    WebUrlActionUtil.openUrl(((Activity) context), data.getCommandUrl());
                }
            });
        }


        @Override
        protected void onBind(OfficeNoticeModel item, int position) {
            // Body and title go into separate views; unlike the image row, no image is loaded.
            notice_view_tv.setText(item.getNotice());
            title_view_tv.setText(item.getTitle());

            timeText.setText(DateUtils.formatTime(item.getUpdateTime()));
        }
    }
}

/*
 * Lists family search results. Each row shows the cover image through GlideImageEngine, the name
 * and the family number, with a separate highlighted style for entries whose isLiang flag is set.
 * Tapping a row opens the family detail screen for that row's model.
 */
package ltd.zucp.happy.search;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Locale;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.FamilyDataModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.utils.ScreenUtils;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @des 搜索公会适配器
 */
public class SearchFamilyAdapter extends BaseRecyclerAdapter<FamilyDataModel, SearchFamilyAdapter.ViewHolder> {
    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_family_item, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, FamilyDataModel data, int position) {
        holder.bindData(data, position);
    }

    public static class ViewHolder extends BaseViewHolder<FamilyDataModel> {
        @BindView(R.id.room_head_im)
        CircleImageView roomHeadIm;
        @BindView(R.id.user_name_tv)
        TextView userNameTv;
        @BindView(R.id.familyId)
        TextView familyId;
        @BindView(R.id.specialFamilyIcon)
        ImageView specialFamilyIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The listener is set once per holder and reads data and context only when clicked; it
            // does nothing if either is null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data != null && context != null) {
                        // Passes both the model's getIncrId value and the whole model.
                        IntentNavigator.openFamilyDetailWithData(context, data.getIncrId(), data);
                    }
                }
            });
        }

        @Override
        protected void onBind(FamilyDataModel data, int index) {
            GlideImageEngine.getInstance().loadUrlImage(context, data.getCover(), roomHeadIm);
            userNameTv.setText(data.getName());
            // Both branches set visibility, background, text, size, colour and padding, because a
            // recycled holder keeps whatever the previous row set. Dropping a setter from one
            // branch would let the other style leak in.
            if (data.isLiang()) {
                specialFamilyIcon.setVisibility(View.VISIBLE);
                // Special numbers are shown bare, for example 1234 gives "1234", on the
                // adapter_input_resource background with 15dp of left padding.
                familyId.setText(String.valueOf(data.getFamily_num()));
                familyId.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                familyId.setBackgroundResource(R.drawable.adapter_input_resource);
                familyId.setTextColor(Color.parseColor("#FFE972"));
                familyId.setPadding(ScreenUtils.dpToPx(15f),0, ScreenUtils.dpToPx(8f),0);
            } else {
                specialFamilyIcon.setVisibility(View.GONE);
                // Resource id 0 removes any background left over from a special row.
                familyId.setBackgroundResource(0);
                // Plain numbers get a prefix, for example 1234 gives "ID:1234"; the default locale
                // decides which digits are used.
                familyId.setText(String.format(Locale.getDefault(), "ID:%d", data.getFamily_num()));
                familyId.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                familyId.setTextColor(Color.parseColor("#666666"));
                familyId.setPadding(0,0,ScreenUtils.dpToPx(8f),0);
            }
        }
    }
}

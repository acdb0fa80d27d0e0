/*
 * Shows one relationship entry. The avatar is loaded from getAvatar() through GlideImageEngine,
 * the name line comes from getBackname() and the description from getRelationship().
 */
package ltd.zucp.happy.adapter;

import android.widget.TextView;

import butterknife.BindView;

import de.hdodenhof.circleimageview.CircleImageView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeLoveItem;
import ltd.zucp.happy.utils.GlideImageEngine;

public class HomePageLoveItemAdapter$LoveItemHolder extends BaseViewHolder<HomeLoveItem> {

        @BindView(R.id.img_user_head_1)
        CircleImageView imgUserHead1;
        @BindView(R.id.tv_user_name_1)
        TextView tvUserName1;
        @BindView(R.id.tv_user_desc1)
        TextView tvUserDesc1;

        protected HomePageLoveItemAdapter$LoveItemHolder() {
            super(null);
        }

        @Override
        protected void bind(HomeLoveItem data, int position) {
            // All three views are reassigned on every bind, so a recycled row gets the current
            // item's avatar, name and description.
            GlideImageEngine.getInstance().loadImage(context, data.getAvatar(), imgUserHead1);
            tvUserName1.setText(data.getBackname());
            tvUserDesc1.setText(data.getRelationship());
        }
    }

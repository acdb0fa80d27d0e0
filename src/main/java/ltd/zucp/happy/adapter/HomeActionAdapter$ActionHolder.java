/*
 * Shows one home action item as a title, a description and a background picture taken from a
 * drawable resource id.
 */
package ltd.zucp.happy.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.home.HomeActionItem;

public class HomeActionAdapter$ActionHolder extends BaseViewHolder<HomeActionItem> {

        @BindView(R.id.img_title_1)
        TextView imgTitle1;
        @BindView(R.id.tv_desc1)
        TextView tvDesc1;
        @BindView(R.id.img_bg1)
        ImageView imgBg1;

        protected HomeActionAdapter$ActionHolder() {
            super(null);
        }

        @Override
        protected void bind(HomeActionItem data, int position) {
            imgTitle1.setText(data.getTitle());
            tvDesc1.setText(data.getDesc());
            // getIcon() must return a drawable resource id, not a URL, because it is applied with
            // setImageResource.
            imgBg1.setImageResource(data.getIcon());
        }
    }

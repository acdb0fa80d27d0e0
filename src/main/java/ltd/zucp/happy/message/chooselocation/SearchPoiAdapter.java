/*
 * Recycler adapter that shows a list of PoiInfo entries, one row each, inflated from
 * poi_item_layout. Each row's holder fills its single text view with the place name, and the base
 * adapter hands every item to its holder together with its position.
 */
package ltd.zucp.happy.message.chooselocation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;

public class SearchPoiAdapter extends BaseRecyclerAdapter<PoiInfo, SearchPoiAdapter.ViewHolder> {

    @Override
    protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_item_layout, parent,
                false));
    }

    @Override
    protected void bindItemViewHolder(ViewHolder holder, PoiInfo item, int position) {
        holder.bindData(item, position);
    }

    public static class ViewHolder extends BaseViewHolder<PoiInfo> {

        @BindView(R.id.poi_text_tv)
        TextView poi_text_tv;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PoiInfo item, int adapterPosition) {
            // Only the name is shown; the address and coordinates of the PoiInfo are not
            // displayed.
            poi_text_tv.setText(item.getName());
        }
    }
}

/*
 * Shows the rings as grid cells, each with a name, an icon and, for type 1 items, a level badge.
 * Tapping a cell's icon works out whether the ring is worn, obtained or not obtained. It then
 * passes that status and the ring to the RingClickListener, which the activity uses to open the
 * ring dialog.
 */
package ltd.zucp.happy.mine.userdetail.gratuityandrelation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.LoveProveModel;
import ltd.zucp.happy.helper.UserManager;

public class LoveProveAdapter extends BaseRecyclerAdapter<LoveProveModel.ListRingDTO, BaseViewHolder> {

    /**
     * Must be set before any icon is tapped, since the click handler calls it without a null
     * check.
     */
    private LoveProveAdapter.RingClickListener listener;

    public void setRingClickListener(LoveProveAdapter.RingClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new LoveProveAdapter.BannerHolder(LayoutInflater
                .from(parent.getContext()).inflate(R.layout.item_ring_item, parent, false));
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, LoveProveModel.ListRingDTO data, int position) {
        holder.bindData(data, position);
    }

    public class BannerHolder extends BaseViewHolder<LoveProveModel.ListRingDTO> implements View.OnClickListener {

        @BindView(R.id.ring_name)
        TextView ring_name;
        @BindView(R.id.ring_icon)
        ImageView ring_icon;
        @BindView(R.id.ring_lv_tv)
        TextView ring_lv_tv;
        @BindView(R.id.ring_lv_title_bg)
        ImageView ring_lv_title_bg;

        private String statusText;
        /**
         * Rewritten on every tap before the listener reads it.
         */
        private int statusCode;

        public BannerHolder(View itemView) {
            super(itemView);

            // ring_icon is already bound when super returns. onBind later replaces this listener
            // with one tied to the row's data.
            ring_icon.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            v.getId();
        }

        @Override
        protected void onBind(LoveProveModel.ListRingDTO data, int position) {

            if (data.getItemType() == 1) {
                ring_lv_title_bg.setVisibility(View.VISIBLE);
                // The level is the item id modulo 100: an id of 1203 shows 3, and 1215 shows 15.
                ring_lv_tv.setText(data.getItemId() % 100 + "级");
            } else {
                ring_lv_title_bg.setVisibility(View.GONE);
                // Rows are reused, so the badge text is cleared for items that are not type 1.
                ring_lv_tv.setText("");
            }

            ring_name.setText(data.getItemName());
            Glide.with(context).load(data.getItemIcon()).into(ring_icon);
            ring_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status is chosen in order. isUse 1 means worn if the relation in
                    // UserManager has a CP, and obtained otherwise. Failing that, a positive ring
                    // user id means obtained, and anything else means not obtained.
                    if (data.getIsUse() == 1) {
                        if (UserManager.getInstance().getRelation().isHasCp()) {
                            statusText = "已佩戴";
                            statusCode = 2;
                        } else {
                            statusText = "已获得";
                            statusCode = 1;
                        }
                    } else if (data.getUserId() > 0) {
                        statusText = "已获得";
                        statusCode = 1;
                    } else {
                        statusText = "未获得";
                        statusCode = 0;
                    }
                    listener.onRingClick(data, statusText, statusCode);
                    // Rebinds every row once the listener has run.
                    notifyDataSetChanged();
                }
            });
        }
    }


    public interface RingClickListener {
        void onRingClick(LoveProveModel.ListRingDTO ring, String statusText, int statusCode);
    }
}

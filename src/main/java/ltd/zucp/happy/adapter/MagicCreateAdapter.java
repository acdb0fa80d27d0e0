/*
 * Shows the gifts that can be placed in a new magic box, sized as three cells per row, and lets
 * the user pick at most one. The click listener registered in the constructor changes the
 * selection. It clears the old item's select flag, sets the new one, rebinds both rows and
 * remembers the position. The selected gift's icon and on-screen position go to an
 * OnGiftSelectListener. getSelectedGiftId reads the remembered position back, returning -1 while
 * nothing is selected.
 */
package ltd.zucp.happy.adapter;

import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.response.MagicGiftModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ScreenUtil;
import ltd.zucp.happy.utils.ScreenUtils;

/**
 * 创建神奇宝盒时可选的礼物
 */
public class MagicCreateAdapter extends BaseRecyclerAdapter<MagicGiftModel, MagicCreateAdapter.MagicCreateHolder> {

    /**
     * A value of -1 means no selection. Otherwise it indexes items, so it must be reset if items
     * is replaced or shortened, or getSelectedGiftId would read a stale or out-of-range position.
     */
    private int selectedPosition = -1;
    private OnGiftSelectListener listener;

    public long getSelectedGiftId() {
        if (selectedPosition < 0) {
            return -1;
        }
        // The id comes from items at the remembered index, so it follows the list's current
        // contents at that position.
        return items.get(selectedPosition).getGiftId();
    }

    public void setListener(OnGiftSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected MagicCreateHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new MagicCreateHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_give_magic, parent, false));
    }

    @Override
    protected void bindItemViewHolder(MagicCreateHolder holder, MagicGiftModel model, int position) {
        holder.bindData(model, position);
    }

    public MagicCreateAdapter() {
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 已选中则忽略
                if (selectedPosition == position) {
                    return;
                }
                // 取消之前的选中
                if (selectedPosition >= 0) {
                    // The select flag lives in the model, and onBind picks the background from it,
                    // so both the old and new rows must be rebound to show the change.
                    items.get(selectedPosition).setSelect(false);
                    notifyItemChanged(selectedPosition);
                }
                // 将当前条目选中
                MagicGiftModel model = items.get(position);
                model.setSelect(true);
                notifyItemChanged(position);
                selectedPosition = position;
                if (listener != null) {
                    // The position is the tapped cell's top-left corner in window coordinates,
                    // sent along with the gift's icon URL.
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    listener.onGiftSelected(model.getGiftIcon(), new Point(location[0], location[1]));
                }
            }
        });
    }

    public interface OnGiftSelectListener {
        void onGiftSelected(String iconUrl, Point point);
    }

    public static class MagicCreateHolder extends BaseViewHolder<MagicGiftModel> {

        @BindView(R.id.img_gift_icon)
        ImageView imgGiftIcon;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_prize)
        TextView tvGiftPrice;

        /**
         * 12 dp converted to pixels once, at construction.
         */
        private int itemPadding;

        public MagicCreateHolder(View itemView) {
            super(itemView);
            itemPadding = ScreenUtils.dpToPx(12f);
        }

        @Override
        protected void onBind(MagicGiftModel model, int position) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // The screen width minus six paddings is split evenly between three cells. For
            // example, a 1080 px screen with 36 px padding gives (1080 - 216) / 3 = 288 px per
            // cell.
            params.width = (ScreenUtil.getScreenWidth() - (itemPadding * 6)) / 3;
            // The background follows the model's select flag, which the adapter's click listener
            // keeps in step with selectedPosition.
            itemView.setBackgroundResource(model.isSelect() ? R.drawable.shape_magic_box_select : R.drawable.shape_magic_box_default);
            GlideImageEngine.getInstance().loadImage(context, model.getGiftIcon(), imgGiftIcon);
            tvGiftName.setText(model.getGiftName());
            tvGiftPrice.setText(String.valueOf(model.getGiftPrice()));
        }
    }
}

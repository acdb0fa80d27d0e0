/*
 * Shows up to three achievement badges in a horizontal row, using the three ImageViews that init
 * inflates, binds and collects into an ordered list. setShowCount caps how many slots are visible.
 * setData fills each visible slot with a remote image, which gets padding and a true tag, or with
 * that slot's own placeholder, which gets no padding and a false tag. A click on a slot reaches
 * notifyItemClick, which reads that slot's tag so the listener learns the position and whether
 * real data is there. setData touches only the first visibleCount slots, so calling setShowCount
 * afterwards leaves any newly shown slot holding its old content.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.mine.achievement.AchievementItemDataModel;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.ListUtils;
import ltd.zucp.happy.utils.ScreenUtils;

public class AchievementWearView extends LinearLayout {
    @BindView(R.id.wear_1_im)
    ImageView wear1Im;
    @BindView(R.id.wear_2_im)
    ImageView wear2Im;
    @BindView(R.id.wear_3_im)
    ImageView wear3Im;
    private ItemClickListener itemClickListener;
    /**
     * Kept from the constructor and used both to inflate the layout and to load images in setData.
     */
    private Context context;
    /**
     * 最多显示数量
     */
    private int maxShowCount = 3;
    /**
     * 实际展示数量
     */
    private int visibleCount = 3;
    /**
     * Slots in on-screen order; index i is both the position reported to the listener and the
     * index into the list passed to setData.
     */
    private List<ImageView> imageViews = new ArrayList<>();

    public AchievementWearView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public AchievementWearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AchievementWearView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The order matters: the layout must be inflated and bound before the three fields are
     * non-null and can be added to imageViews, and the list must be filled before updateVisibility
     * reads its size.
     */
    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        inflate(context, R.layout.layout_achievement_wears, this);
        ButterKnife.bind(this);
        imageViews.add(wear1Im);
        imageViews.add(wear2Im);
        imageViews.add(wear3Im);
        updateVisibility();
    }

    /**
     * 按显示数量更新各图标的可见性
     */
    private void updateVisibility() {
        // With the default cap of 3, all three slots stay visible; after setShowCount(2),
        // visibleCount becomes 2 and the third slot becomes GONE, so it takes no space in the row.
        visibleCount = Math.min(maxShowCount, imageViews.size());
        for (int i = 0; i < imageViews.size(); i++) {
            imageViews.get(i).setVisibility(i < visibleCount ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @OnClick({R.id.wear_1_im, R.id.wear_2_im, R.id.wear_3_im})
    public void onViewClicked(View view) {
        // Maps each bound view id to a fixed slot index, so this mapping must match the order of
        // imageViews.
        switch (view.getId()) {
            case R.id.wear_1_im:
                notifyItemClick(0);
                break;
            case R.id.wear_2_im:
                notifyItemClick(1);
                break;
            case R.id.wear_3_im:
                notifyItemClick(2);
                break;
        }
    }

    /**
     * Slot i takes dates.get(i) only when the list is non-empty and long enough; otherwise it
     * shows its placeholder. For example, with visibleCount 3 and a one-item list, slot 0 loads
     * that item's small image and slots 1 and 2 show placeholders tagged false.
     */
    public void setData(List<AchievementItemDataModel> dates) {
        boolean empty = ListUtils.isListEmpty(dates);
        for (int i = 0; i < visibleCount; i++) {
            if (!empty && i < dates.size()) {
                final int padding = ScreenUtils.dpToPx(10);
                imageViews.get(i).setPadding(padding, padding, padding, padding);
                // notifyItemClick reads this tag to fill hasData.
                imageViews.get(i).setTag(R.id.key_view, true);
                GlideImageEngine.getInstance().loadImage(context, dates.get(i).getSmallImg(), imageViews.get(i));
            } else {
                imageViews.get(i).setTag(R.id.key_view, false);
                imageViews.get(i).setPadding(0, 0, 0, 0);
                switch (i) {
                    case 0: {
                        imageViews.get(i).setImageResource(R.drawable.achievement_default1);
                        break;
                    }
                    case 1: {
                        imageViews.get(i).setImageResource(R.drawable.achievement_default_3);
                        break;
                    }
                    case 2: {
                        imageViews.get(i).setImageResource(R.drawable.achievement_default_2);
                        break;
                    }
                }
            }

        }
    }

    public void setItemClick(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Values above 3 are clamped to the three slots, and the result becomes the cap that
     * updateVisibility applies.
     */
    public void setShowCount(int count) {
        count = Math.min(3, count);
        maxShowCount = count;
        updateVisibility();
    }

    /**
     * 通知点击事件
     *
     * @param index 点击位置
     */
    private void notifyItemClick(int index) {
        // A slot that setData never filled has no Boolean tag, so hasData stays false; with no
        // listener set, the click is dropped.
        if (index < imageViews.size()) {
            boolean hasData = false;
            if (imageViews.get(index).getTag(R.id.key_view) instanceof Boolean) {
                hasData = (boolean) imageViews.get(index).getTag(R.id.key_view);
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(index, hasData);
            }
        }
    }

    public interface ItemClickListener {
        /**
         * 点击事件
         *
         * @param position 点击位置
         * @param hasData  是否有数据
         */
        void onItemClick(int position, boolean hasData);
    }
}

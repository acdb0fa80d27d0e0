/*
 * Stacks up to three cards at the top-left corner. The card at adapter position 0 is added last,
 * so it draws on top, and each card behind it is dimmer, 10% smaller and shifted down by a tenth
 * of its height per layer. A touch listener on the front card starts an ItemTouchHelper swipe as
 * soon as it is pressed. The nested callback removes the swiped item and tells a listener about
 * it. While the card is dragged, the callback rotates it and moves the cards behind it toward the
 * next layer forward. The ItemTouchHelper passed in should use a CardSwipeCallback, because
 * automatic swipe detection is turned off.
 */
package ltd.zucp.happy.view;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.base.BaseRecyclerAdapter;

/**
 * 文字卡片的堆叠布局 最上层的卡片按下时开始滑动
 */

public class TextCardLayoutManager extends RecyclerView.LayoutManager {
    private RecyclerView recyclerView;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Number of layers laid out when the adapter has more items; the alpha steps below are defined
     * only for layers 0 to 2.
     */
    private int visibleCount = 3;//当adapter 总数不大于visibleCount 则显示adapter总数的布局
    /**
     * Vertical offset per layer is height / offsetDivisor; for a 300px card, layer 2 sits 60px
     * lower.
     */
    private float offsetDivisor = 10;
    private View.OnTouchListener touchListener;

    public TextCardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        // Finds the holder of the touched card and starts the swipe on ACTION_DOWN. It returns
        // false, so the card still receives the event.
        this.touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startSwipe(holder);
                }
                return false;
            }
        };
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scrapping every attached view first means a relayout, such as the one after
        // notifyDataSetChanged, re-adds the cards instead of duplicating them.
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // With more items than visibleCount, only positions 0 to visibleCount-1 get views; later
        // items are not laid out until earlier ones are removed.
        if (itemCount > visibleCount) {
            //从最里层开始朝外循环
            for (int i = visibleCount - 1; i >= 0; i--) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                // Every card is placed at (0,0) at its own measured size; the stacked look comes
                // only from scale, alpha and translationY.
                layoutDecorated(view, 0, 0, width, height);
                // Only the front card gets the touch listener, so only it can start a swipe.
                if (i == 0) {
                    view.setOnTouchListener(touchListener);
                    view.setAlpha(1f);
                } else if (i == 1) {
                    view.setAlpha(0.6f);
                } else if (i == 2) {
                    view.setAlpha(0.3f);
                }
                // Layer i is scaled to 1 - 0.1*i; for example, layer 2 is drawn at 80%.
                float perc = 1 - (0.1f * (i));//view缩放的百分比
                view.setScaleX(perc);
                view.setScaleY(perc);
                //按层级在y轴上错开
                view.setTranslationY((height * i) / offsetDivisor);
            }
        } else {
            // Same layering for every item when there are visibleCount items or fewer; with zero
            // items nothing is added.
            for (int i = itemCount - 1; i >= 0; i--) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                layoutDecorated(view, 0, 0, width, height);
                layoutDecorated(view, 0, 0, width, height);
                if (i == 0) {
                    view.setOnTouchListener(touchListener);
                    view.setAlpha(1f);
                } else if (i == 1) {
                    view.setAlpha(0.6f);
                } else if (i == 2) {
                    view.setAlpha(0.3f);
                }
                float perc = 1 - (0.1f * (i));//view缩放的百分比
                view.setScaleX(perc);
                view.setScaleY(perc);
                //按层级在y轴上错开
                view.setTranslationY((height * i) / offsetDivisor);
            }
        }
    }

    /**
     * Card 滑动回调
     */
    public static class CardSwipeCallback<T> extends ItemTouchHelper.Callback {
        /**
         * Adapter whose items are removed on swipe; the constructor takes it as a raw type.
         */
        private final BaseRecyclerAdapter<T, RecyclerView.ViewHolder> adapter;
        private CardLayoutManager.CardSwipeListener<T> listener;

        public CardSwipeCallback(BaseRecyclerAdapter adapter) {
            this.adapter = adapter;
        }

        /**
         * 滑动距离   实际是宽度的倍数
         */
        private float getSwipeDistance(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Swipe distance is the RecyclerView width times the swipe threshold, so a 1080px list
            // with a 0.5 threshold gives 540.
            return recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        }

        public void setListener(CardLayoutManager.CardSwipeListener<T> listener) {
            this.listener = listener;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Returning false means items are never reordered by dragging; the drag flags are 0
            // anyway.
            return false;
        }

        /**
         * 当用户滑动item时触发
         */
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The swiped view will be recycled, so its listener is cleared; the next layout gives
            // a listener to the new front card.
            viewHolder.itemView.setOnTouchListener(null);
            int layoutPosition = viewHolder.getLayoutPosition();
            // The item is removed at its layout position, then a full data change triggers
            // onLayoutChildren to rebuild the stack.
            T remove = adapter.removeItemAt(layoutPosition);
            adapter.notifyDataSetChanged();
            if (null != listener) {
                // A swipe in ItemTouchHelper.LEFT (4) is reported as 1, and any other direction as
                // 4.
                listener.onCardSwiped(viewHolder, remove, direction == 4 ? 1 : 4, layoutPosition);
            }
            // Checked after removal, so onCardsEmpty fires on the swipe that removes the last
            // item.
            if (adapter.getItemCount() == 0 && null != listener) {
                listener.onCardsEmpty();
            }
        }

        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder source) {
            // Left and right swipes are allowed only while this layout manager is in use; any
            // other layout manager gets no movement flags.
            return makeMovementFlags(0, recyclerView.getLayoutManager() instanceof TextCardLayoutManager
                    ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0);
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            // Swipes never start from touch slop; they start only through startSwipe in the front
            // card's touch listener.
            return false;
        }

        /**
         * item滑动时触发
         */
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            //滑动比例  限制在-1到1之间
            View itemView = viewHolder.itemView;
            // Runs only for swipes, so other action states get just the default drawing.
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Ratio of dX to the swipe distance, clamped to [-1, 1]. With a distance of 540
                // and dX 270, ratio is 0.5 and the rotation is 7.5 degrees.
                float ratio = dX / getSwipeDistance(recyclerView, viewHolder);
                if (ratio > 1) {
                    ratio = 1;
                } else if (ratio < -1) {
                    ratio = -1;
                }
                // Rotation reaches at most ±15 degrees once the card has moved a full swipe
                // distance.
                float rotation = 15f * ratio;
                itemView.setRotation(rotation);
                int childCount = recyclerView.getChildCount();
                // Goes over every child except the last one added, which is the card being swiped.
                // For the front card, childCount - i - 1 gives 1 for the card just behind it and 2
                // for the card behind that.
                for (int i = 0; i < childCount - 1; i++) {
                    View childAt = recyclerView.getChildAt(i);
                    float perc = Math.abs(ratio);
                    int level = childCount - i - 1;
                    // Each back card grows toward the next layer's scale; a level-2 card at perc
                    // 0.5 gets 1 - 0.2 + 0.05 = 0.85.
                    float scale = 1 - 0.1f * (level) + 0.1f * perc;
                    //缩放 透明度进行调整
                    childAt.setScaleX(scale);
                    childAt.setScaleY(scale);
                    // Alpha eases from the layer's resting value toward the next layer's value:
                    // level 2 goes from 0.3 to 0.6, and level 1 goes from 0.6 to 1.
                    if (level == 2) {
                        childAt.setAlpha(0.3f + perc * 0.3f);
                    } else if (level == 1) {
                        childAt.setAlpha(0.6f + perc * 0.4f);
                    } else if (i == 2) {
                        childAt.setAlpha(1f);
                    }
                    // At perc 0 this matches the offset from layout, height*level/10. It uses the
                    // swiped card's height for every layer.
                    childAt.setTranslationY((level - perc) * itemView.getMeasuredHeight() / 10);
                }
                if (listener != null) {
                    if (ratio != 0) {
                        // The sign of ratio gives the reported direction: negative is 4, positive
                        // is 8, and 1 is sent while the card is centered.
                        listener.onCardSwiping(viewHolder, ratio, ratio < 0 ? 4 : 8);
                    } else {
                        listener.onCardSwiping(viewHolder, ratio, 1);
                    }
                }
            }
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // onChildDraw sets the rotation and the default clearView does not undo it, so it is
            // reset here when the swipe ends or is cancelled.
            viewHolder.itemView.setRotation(0);
        }
    }
}

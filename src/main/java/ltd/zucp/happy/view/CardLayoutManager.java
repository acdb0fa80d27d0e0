/*
 * Stacks a RecyclerView's items as cards and lets the top card be swiped left or right to remove
 * it. The layout manager places at most two items at the origin: the first on top at full size,
 * the second behind it, smaller and raised. Touching the top card hands it to the ItemTouchHelper.
 * CardSwipeCallback tilts the card while it moves and grows the card beneath toward the top slot.
 * On a completed swipe it removes the item from the adapter, and the stack is laid out again.
 */
package ltd.zucp.happy.view;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import ltd.zucp.happy.base.BaseRecyclerAdapter;

public class CardLayoutManager extends RecyclerView.LayoutManager {

    private RecyclerView recyclerView;
    /**
     * Swipes start only through this helper's startSwipe, because CardSwipeCallback turns off the
     * helper's own swipe detection.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Checked only when a touch goes down, so switching it off does not stop a swipe that has
     * already started.
     */
    private boolean swipeEnabled = true;

    public CardLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.recyclerView = recyclerView;
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // With more than two items only positions 1 and 0 are laid out, so at most two cards exist
        // as children. With two or fewer items the loop covers them all, and zero items adds
        // nothing.
        if (itemCount > 2) {
            // Cards are added back to front, so position 0 is added last, drawn on top and ends up
            // as the last child, which onChildDraw relies on.
            for (int position = 1; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                int viewType = getItemViewType(view);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                layoutDecorated(view, 0, 0, width, height);
                // Only the top card gets the touch listener, and not if its view type is 1. Other
                // views get null, so a recycled view does not keep a listener from when it was on
                // top.
                if (position == 0 && viewType != 1) {
                    view.setOnTouchListener(touchListener);
                } else {
                    view.setOnTouchListener(null);
                }
                // Position 0 keeps scale 1 and offset 0. Position 1 shrinks to 0.9 and moves up a
                // fourteenth of its height, so a 700 px card moves up 50 px.
                float scale = 1 - (position) * 0.1f;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationY(-(position) * height / 14f);
            }
        } else {
            // Same per-card setup as above, for a stack of two or fewer.
            for (int position = itemCount - 1; position >= 0; position--) {
                View view = recycler.getViewForPosition(position);
                int viewType = getItemViewType(view);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                int width = getDecoratedMeasuredWidth(view);
                int height = getDecoratedMeasuredHeight(view);
                layoutDecorated(view, 0, 0, width, height);
                if (position == 0 && viewType != 1) {
                    view.setOnTouchListener(touchListener);
                } else {
                    view.setOnTouchListener(null);
                }
                float scale = 1 - (position) * 0.1f;
                view.setScaleX(scale);
                view.setScaleY(scale);
                view.setTranslationY(-(position) * height / 14f);
            }
        }
    }

    public void setSwipeEnabled(boolean enable) {
        this.swipeEnabled = enable;
    }

    /**
     * Returns false so the card still receives the touch after the swipe has started.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
            if (swipeEnabled && motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                itemTouchHelper.startSwipe(viewHolder);
            }
            return false;
        }
    };

    /**
     * Drives the swipes. Items are removed from the adapter passed in, and the reported positions
     * are its layout positions.
     */
    public static class CardSwipeCallback<T> extends ItemTouchHelper.Callback {
        private final BaseRecyclerAdapter<T, RecyclerView.ViewHolder> adapter;
        private CardSwipeListener<T> listener;

        public CardSwipeCallback(BaseRecyclerAdapter adapter) {
            this.adapter = adapter;
        }

        public void setListener(CardSwipeListener<T> listener) {
            this.listener = listener;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            return false;
        }

        // removes the swiped card from the adapter and reports it
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            // The listener is detached first so the outgoing view cannot start another swipe. The
            // position is read before the item is removed.
            viewHolder.itemView.setOnTouchListener(null);
            int position = viewHolder.getLayoutPosition();
            CardSwipeListener<T> listener = this.listener;
            T removeItem = adapter.removeItemAt(position);
            // A full data change makes onLayoutChildren run again, which turns the next item into
            // the top card with its own touch listener.
            adapter.notifyDataSetChanged();
            if (null != listener) {
                listener.onCardSwiped(viewHolder, removeItem, (direction == ItemTouchHelper.LEFT) ? 1 : 4, position);
            }
            if (adapter.getItemCount() == 0) {
                if (null != listener) {
                    listener.onCardsEmpty();
                }
            }
        }

        @Override
        public boolean isItemViewSwipeEnabled() {
            return false;
        }

        // horizontal swipes only, and only under CardLayoutManager
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            int swipeFlags = 0;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof CardLayoutManager) {
                swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            }
            return makeMovementFlags(0, swipeFlags);
        }

        private float getSwipeDistance(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // With the helper's default threshold of 0.5 and a 1080 px wide list, this is 540 px.
            return recyclerView.getWidth() * getSwipeThreshold(viewHolder);
        }

        // tilts the swiped card and lifts the cards below it while swiping
        @Override
        public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            View itemView = viewHolder.itemView;
            if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                // Clamped to the range -1 to 1. With a 540 px distance, a dX of 270 gives 0.5 and
                // a 7.5-degree tilt, and any dX past 540 gives the full 15 degrees.
                float ratioIn = (dX / (getSwipeDistance(recyclerView, viewHolder)));
                if (ratioIn > 1.0F) {
                    ratioIn = 1.0F;
                } else if (ratioIn < -1.0F) {
                    ratioIn = -1.0F;
                }
                float degrees = ratioIn * 15F;
                itemView.setRotation(degrees);
                int childCount = recyclerView.getChildCount();
                int i = 0;
                // Skips the last child, which is the card being swiped. Each card beneath moves
                // toward the slot above it in step with ratio. With two children and ratio 1,
                // child 0 goes from scale 0.9 to 1.0 and from offset -h/14 to 0, which is the top
                // card's resting layout.
                for (int topIndex = childCount - 1; i < topIndex; i++) {
                    View childViewAt = recyclerView.getChildAt(i);
                    float ratio = Math.abs(ratioIn);
                    float scale = (1 - (childCount - i - 1) * 0.1f) + ratio * 0.1f;
                    childViewAt.setScaleX(scale);
                    childViewAt.setScaleY(scale);
                    float translationY = -(childCount - i - ratio - 1) * itemView.getMeasuredHeight() / 14f;
                    childViewAt.setTranslationY(translationY);
                }
                CardSwipeListener<T> listener = this.listener;
                if (null != listener) {
                    if (ratioIn != 0.0F) {
                        listener.onCardSwiping(viewHolder, ratioIn, (ratioIn < 0) ? 4 : 8);
                    } else {
                        listener.onCardSwiping(viewHolder, ratioIn, 1);
                    }
                }
            }
        }

        // resets the card's tilt
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Only the rotation is undone here. The cards beneath keep the scale and offset the
            // last onChildDraw gave them.
            viewHolder.itemView.setRotation(0f);
        }
    }

    /**
     * 滑动监听
     */
    public interface CardSwipeListener<T> {
        /**
         * direction is 1 for a left swipe and 4 for any other. position is the card's layout
         * position before removal.
         */
        void onCardSwiped(RecyclerView.ViewHolder viewHolder, T removeItem, int direction, int position);

        /**
         * ratio runs from -1 to 1 and is negative while moving left. direction is 4 for left, 8
         * for right and 1 when ratio is zero.
         */
        void onCardSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction);

        /**
         * Called after onCardSwiped when the adapter has no items left.
         */
        void onCardsEmpty();
    }

}

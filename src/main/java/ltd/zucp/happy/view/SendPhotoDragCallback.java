/*
 * ItemTouchHelper callback that lets the adapter's photos be reordered by dragging in four
 * directions, with swiping disabled. Long-press drag is off, so a drag must be started explicitly
 * through ItemTouchHelper.startDrag. The dragged item is enlarged to 1.2 while selected and
 * restored to normal size in clearView.
 */
package ltd.zucp.happy.view;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import ltd.zucp.happy.adapter.SendPhotoAdapter;

public class SendPhotoDragCallback extends ItemTouchHelper.Callback {

    SendPhotoAdapter adapter;


    public SendPhotoDragCallback(SendPhotoAdapter adapter) {
        super();
        this.adapter = adapter;

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The idle state passes a null holder, so only the non-idle (drag) state touches the view.
        if(actionState != ItemTouchHelper.ACTION_STATE_IDLE){
            viewHolder.itemView.setScaleX(1.2f);
            viewHolder.itemView.setScaleY(1.2f);
        }
        super.onSelectedChanged(viewHolder,actionState);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        final int fromPosition = viewHolder.getAdapterPosition();
        final int toPosition = target.getAdapterPosition();
        // items of view type 1 are not drop targets
        if (target.getItemViewType() == 1) {
            return false;
        }
        // Stepwise adjacent swaps shift every item in between by one place. Moving from 1 to 4
        // swaps (1,2), (2,3) and (3,4), so the dragged item ends at 4 and the items previously at
        // 2–4 move back one, which matches notifyItemMoved.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(adapter.getItems(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(adapter.getItems(), i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        final int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the scale set when the drag began, after the item is dropped.
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
    }
}

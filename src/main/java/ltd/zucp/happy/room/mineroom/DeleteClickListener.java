/*
 * Handles a tap on a row's delete label: hides it, shows the confirm label, re-lays out the swipe
 * row, then posts a task that expands its menu.
 */
package ltd.zucp.happy.room.mineroom;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final RoomAdapter.ViewHolder holder;

    DeleteClickListener(RoomAdapter roomAdapter, RoomAdapter.ViewHolder viewHolder) {
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        holder.delete_tv.setVisibility(View.GONE);
        holder.sure_delete.setVisibility(View.VISIBLE);
        holder.swipe_layout.requestLayout();

        holder.swipe_layout.post(new DeleteSwipeTask(this));
    }
}

/*
 * Jumps a RecyclerView to its last adapter position; scrollToLatest is another name for
 * scrollToBottom.
 */
package ltd.zucp.happy.utils;

import androidx.recyclerview.widget.RecyclerView;

/** Scrolls a message list to its newest (last) item. */
public class RecyclerScrollHelper {

    private final RecyclerView recyclerView;

    public RecyclerScrollHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void scrollToBottom() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Nothing happens without an adapter or with no items; scrollToPosition jumps without
        // animation.
        if (adapter != null && adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void scrollToLatest() {
        scrollToBottom();
    }
}

/*
 * Posted by the delete click; when run, it opens the swipe menu of that click's row.
 */
package ltd.zucp.happy.room.mineroom;

class DeleteSwipeTask implements Runnable {
    final DeleteClickListener clickListener;

    DeleteSwipeTask(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.holder.swipe_layout.expandMenu();
    }
}

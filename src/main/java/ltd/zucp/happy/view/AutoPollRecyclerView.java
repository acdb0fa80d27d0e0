/*
 * Scrolls a RecyclerView on its own. startPolling posts a PollTask, which moves the list down 2 px
 * and posts itself again after 20 ms while running is set. Each time the last visible item
 * position changes, the task adds a 3000 ms pause. The task holds the view only weakly, so a
 * queued run does nothing once the view is collected. The layout manager must be a
 * LinearLayoutManager, because the task casts to it.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

/**
 * @Description: 自动滚动的列表视图
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * 滚轮开始
     */
    private boolean started;
    /**
     * stopPolling clears running; started only ever becomes true, so after the first start the
     * task's check depends on running alone.
     */
    private boolean running;

    /**
     * Last visible position seen by the previous run; a change means a new item has come into
     * view.
     */
    private int lastVisiblePosition;

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 停止自动滚动
     */
    public void stopPolling() {
        running = false;
        removeCallbacks(pollTask);
    }

    /**
     * 开始自动滚动
     */
    public void startPolling() {
        // Removing the pending task first keeps a single chain of posts alive, so repeated starts
        // do not double the scroll speed.
        if (running) stopPolling();
        started = true;
        running = true;
        postDelayed(pollTask, 20);
    }

    /**
     * 手指触摸，不进行处理
     *
     * @param e event
     * @return 不进行处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Reports every touch as unhandled, so the list does not respond to drags itself.
        return false;
    }

    PollTask pollTask = new PollTask(this);

    static class PollTask implements Runnable {

        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollTask(AutoPollRecyclerView recyclerView) {
            viewRef = new WeakReference<>(recyclerView);
        }

        @Override
        public void run() {
            AutoPollRecyclerView recyclerView = viewRef.get();
            if (recyclerView == null) return;
            if (!recyclerView.running || !recyclerView.started) {
                return;
            }
            //控制等待时长
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Example: if the last visible position moved from 4 to 5 since the previous run, the
            // next run waits 3020 ms; if it is still 5, it waits 20 ms.
            int delayTime = recyclerView.lastVisiblePosition == lastVisiblePosition ? 0 : 3000;
            if (lastVisiblePosition == Integer.MAX_VALUE - 1) {
                recyclerView.scrollToPosition(0);
            }
            recyclerView.scrollBy(0, 2);
            recyclerView.postDelayed(recyclerView.pollTask, 20 + delayTime);
            recyclerView.lastVisiblePosition = lastVisiblePosition;
        }

    }

}

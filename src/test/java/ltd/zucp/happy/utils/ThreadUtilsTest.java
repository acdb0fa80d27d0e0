/*
 * Posts a task that throws to ThreadUtils' dedicated thread and checks that this thread has ended
 * within five seconds.
 */
package ltd.zucp.happy.utils;

import static org.junit.Assert.assertFalse;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's own looper thread for background tasks. */
@RunWith(RobolectricTestRunner.class)
public class ThreadUtilsTest {

    @Test
    public void aTaskThatThrows_letsItsThreadEnd() throws Exception {
        // ran captures the worker thread and started releases the test once the task runs, so join
        // waits on that thread and no other.
        final AtomicReference<Thread> ran = new AtomicReference<>();
        final CountDownLatch started = new CountDownLatch(1);
        ThreadUtils.postToDedicated(new Runnable() {
            @Override
            public void run() {
                ran.set(Thread.currentThread());
                started.countDown();
                throw new IllegalStateException("task failed");
            }
        });
        started.await();
        // join gives up after five seconds; the assertion then tells whether the thread really
        // ended.
        ran.get().join(5000);
        assertFalse("the dying thread does not wait on itself", ran.get().isAlive());
    }
}

/*
 * Gives the app four places to run work: a bounded worker pool, two background looper threads
 * named DedicatedThread and HappyForeground reached through Handlers, and the main looper.
 * getDedicatedHandler and getForegroundHandler start a new looper thread whenever the stored one
 * is missing or its queue is not ready, and the start methods are synchronized and check again.
 * When the pool and its queue are full, extra tasks are posted to the dedicated thread instead of
 * failing. After an uncaught exception a looper thread clears its static references, so the next
 * request for its Handler starts a replacement.
 */
package ltd.zucp.happy.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Core size is the CPU count minus one, kept between 2 and 8: 4 CPUs give 3, 1 CPU gives 2,
     * and 16 CPUs give 8.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 8));
    /**
     * 4 CPUs give 9. Threads above the core size are added only once the 16-slot queue is full.
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public static class PriorityThread extends Thread {
        private int priority = 8;

        public PriorityThread(Runnable runnable, String name) {
            super(runnable, name);
        }

        /**
         * Process.setThreadPriority(int) applies to the calling thread, so it is set here at the
         * start of run, on the new thread, and not in the constructor.
         */
        public void run() {
            Process.setThreadPriority(this.priority);
            super.run();
        }
    }

    /**
     * Created once, on the first call to getMainHandler, under the class lock.
     */
    private static Handler mainHandler;
    private static LooperThread dedicatedThread;
    private static Handler dedicatedHandler;
    private static LooperThread foregroundThread;
    private static Handler foregroundHandler;
    private static ThreadPoolExecutor workExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(16), new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            return new PriorityThread(r, "WorkThread#" + this.threadCounter.getAndIncrement());
        }
    }, new RejectedExecutionHandler() {
        // Rejected tasks still run, but one after another on the dedicated looper thread, behind
        // any work already posted there.
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            ThreadUtils.postToDedicated(r);
        }
    });

    static {
        // Idle core threads also end after 30 seconds, so the pool can shrink to no threads and
        // start new ones on demand.
        workExecutor.allowCoreThreadTimeOut(true);
    }

    /**
     * queue is non-null only while the looper is running. It is set on the thread itself once the
     * looper is prepared, and cleared when run returns or when clearQueue is called.
     */
    public static class LooperThread extends HandlerThread {
        private MessageQueue queue;

        public LooperThread(String name, int priority) {
            super(name, priority);
        }

        public void clearQueue() {
            this.queue = null;
        }

        public boolean isQueueReady() {
            return this.queue != null && isAlive();
        }

        protected void onLooperPrepared() {
            super.onLooperPrepared();
            this.queue = Looper.myQueue();
        }

        public void run() {
            super.run();
            this.queue = null;
        }
    }

    public static Handler getDedicatedHandler() {
        // The first check is unsynchronized; startDedicatedThread repeats it under the class lock
        // so that two callers start at most one thread.
        if (dedicatedHandler == null || dedicatedThread == null || !dedicatedThread.isQueueReady()) {
            startDedicatedThread();
        }
        return dedicatedHandler;
    }

    public static Handler getForegroundHandler() {
        if (foregroundHandler == null || foregroundThread == null || !foregroundThread.isQueueReady()) {
            startForegroundThread();
        }
        return foregroundHandler;
    }

    static void restartDedicatedThread() {
        startDedicatedThread();
    }

    private static synchronized void startDedicatedThread() {
        if (dedicatedHandler == null || dedicatedThread == null || !dedicatedThread.isQueueReady()) {
            dedicatedHandler = null;
            // The local variable shadows the static field so the exception handler below keeps
            // referring to this thread after the field is cleared.
            final LooperThread dedicatedThread = new LooperThread("DedicatedThread", 8);
            dedicatedThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                public void uncaughtException(Thread t, Throwable e) {
                    if (e != null) {
                        e.printStackTrace();
                    }
                    ThreadUtils.dedicatedHandler = null;
                    ThreadUtils.dedicatedThread = null;
                    try {
                        dedicatedThread.quit();
                        // Joining from the thread itself would wait forever, so the join happens
                        // only when the handler runs on another thread.
                        if (Thread.currentThread() != dedicatedThread) {
                            dedicatedThread.join();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        dedicatedThread.clearQueue();
                        // A replacement thread and Handler are started before the exception
                        // handler returns.
                        ThreadUtils.restartDedicatedThread();
                    }
                }
            });
            dedicatedThread.start();
            ThreadUtils.dedicatedThread = dedicatedThread;
            // getLooper() waits until the new thread has prepared its looper, so the Handler is
            // bound to a running loop.
            dedicatedHandler = new Handler(dedicatedThread.getLooper());
        }
    }

    private static synchronized void startForegroundThread() {
        if (foregroundHandler == null || foregroundThread == null || !foregroundThread.isQueueReady()) {
            foregroundHandler = null;
            final LooperThread foregroundThread = new LooperThread("HappyForeground", 8);
            foregroundThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                public void uncaughtException(Thread t, Throwable e) {
                    if (e != null) {
                        e.printStackTrace();
                    }
                    // Clearing both fields makes the next getForegroundHandler call start a new
                    // thread.
                    ThreadUtils.foregroundHandler = null;
                    ThreadUtils.foregroundThread = null;
                    try {
                        foregroundThread.quit();
                        if (Thread.currentThread() != foregroundThread) {
                            foregroundThread.join();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        foregroundThread.clearQueue();
                        ThreadUtils.restartDedicatedThread();
                    }
                }
            });
            foregroundThread.start();
            ThreadUtils.foregroundThread = foregroundThread;
            foregroundHandler = new Handler(foregroundThread.getLooper());
        }
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            synchronized (ThreadUtils.class) {
                if (mainHandler == null) {
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return mainHandler;
    }

    public static void execute(Runnable r) {
        workExecutor.execute(r);
    }

    public static void postToMain(Runnable r) {
        getMainHandler().post(r);
    }

    public static void postToForeground(Runnable r) {
        getForegroundHandler().post(r);
    }

    public static void postToMainDelayed(Runnable r, long delayMillis) {
        getMainHandler().postDelayed(r, delayMillis);
    }

    public static void postToDedicatedDelayedWithUnit(Runnable r, long delay, TimeUnit timeUnit) {
        // The delay is converted to milliseconds, so for example 2 SECONDS becomes 2000.
        getDedicatedHandler().postDelayed(r, timeUnit.toMillis(delay));
    }

    public static void postToDedicated(Runnable r) {
        getDedicatedHandler().post(r);
    }

    public static void postToDedicatedDelayed(Runnable r, long delayMillis) {
        postToDedicatedDelayedWithUnit(r, delayMillis, TimeUnit.MILLISECONDS);
    }
}

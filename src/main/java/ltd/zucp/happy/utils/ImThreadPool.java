/*
 * Holds one executor with a single thread and an unbounded queue, so tasks run one at a time in
 * the order they were submitted.
 */
package ltd.zucp.happy.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImThreadPool {

    //单线程的线程池
    public static final Executor imExecutor = new ThreadPoolExecutor(1, 1, 120L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    // Because the core thread may time out, a thread left idle for 120 seconds
                    // ends, and the next task gets a fresh thread with the same name.
                    return new Thread(r, "IM_DEFAULT_EXECUTOR");
                }
            });

    static {
        ((ThreadPoolExecutor) imExecutor)
                .allowCoreThreadTimeOut(true);
        new Handler(Looper.getMainLooper());
    }
}

/*
 * Runs submitted Runnables on a thread pool whose threads are named android_0, android_1 and so
 * on, in creation order.
 */
package com.calravik.lotus.data.executor;

import com.calravik.lotus.domain.executor.WorkExecutor;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutor implements WorkExecutor {
    private final ThreadPoolExecutor executor;

    BackgroundExecutor() {
        // The LinkedBlockingQueue is unbounded, so tasks beyond three busy threads wait in the
        // queue instead of starting new threads, and the pool stays at its three core threads.
        executor = new ThreadPoolExecutor(
                3,
                5,
                10,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new NamedThreadFactory()
        );
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    private static class NamedThreadFactory implements ThreadFactory {
        private int count = 0;

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "android_" + (count++));
        }
    }
}

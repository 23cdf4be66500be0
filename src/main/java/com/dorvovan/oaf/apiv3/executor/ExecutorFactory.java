/*
 * Eagerly created singleton wrapping one thread pool, to which execute hands every job; all
 * callers share the same workers and queue.
 */
package com.dorvovan.oaf.apiv3.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The SDK's shared background executor for device jobs that report through listeners.
 */
public class ExecutorFactory {

    private static final ExecutorFactory INSTANCE = new ExecutorFactory();

    /**
     * With an unbounded LinkedBlockingQueue, ThreadPoolExecutor queues extra tasks instead of
     * adding threads. At most 2 threads ever run, the maximum of 4 is never reached, and the
     * 60-second idle timeout touches no thread.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(2, 4, 60, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>());

    private ExecutorFactory() {
    }

    public static ExecutorFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Returns at once and the job runs later on a pool thread. An exception thrown by the runnable
     * ends that worker, which the pool replaces, and is not passed back to the caller.
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}

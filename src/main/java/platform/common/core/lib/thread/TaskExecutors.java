/*
 * Runs SDK work on one fixed pool of four daemon threads named sdk-task. The pool is built when
 * the class loads. execute and executeWithPriority both submit to it, and the latter first
 * overwrites the task's priority field.
 */
package platform.common.core.lib.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's one shared pool. Its threads are daemons, so they never keep the process alive.
 */
public final class TaskExecutors {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "sdk-task");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Exposed so callers can inspect the pool. The tests cast it to ThreadPoolExecutor and wait
     * until every submitted task has completed.
     */
    public static ExecutorService executor() {
        return EXECUTOR;
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void executeWithPriority(PriorityTask task, int priority) {
        task.priority = priority;
        EXECUTOR.execute(task);
    }
}

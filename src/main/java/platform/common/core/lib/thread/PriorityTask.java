/*
 * Subclasses supply run(). The priority is volatile because TaskExecutors.executeWithPriority
 * overwrites it from the submitting thread.
 */
package platform.common.core.lib.thread;

/**
 * A named Runnable with a priority; 5 is the normal priority.
 */
public abstract class PriorityTask implements Runnable {
    public final String name;
    public volatile int priority;

    public PriorityTask(String name) {
        this(name, 5);
    }

    public PriorityTask(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }
}

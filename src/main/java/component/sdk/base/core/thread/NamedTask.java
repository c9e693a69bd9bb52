/*
 * Base class for runnables that need a label; subclasses supply run, and the name is fixed at
 * construction.
 */
package component.sdk.base.core.thread;

/**
 * A Runnable that carries a name, so a load task can be told apart on the executor.
 */
public abstract class NamedTask implements Runnable {
    public final String name;

    public NamedTask(String name) {
        this.name = name;
    }
}

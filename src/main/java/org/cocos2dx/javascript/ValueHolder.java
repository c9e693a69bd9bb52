/*
 * The field is volatile, so a value set on one thread is seen by later get calls.
 */
package org.cocos2dx.javascript;

/**
 * Holds one value: set(x) stores it, get() reads it back.
 */
public class ValueHolder<T> {
    private volatile T value;

    public void set(T v) {
        value = v;
    }

    public T get() {
        return value;
    }
}

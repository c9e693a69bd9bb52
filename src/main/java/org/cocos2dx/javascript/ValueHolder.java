package org.cocos2dx.javascript;

/**
 * Holds one value: a(x) stores it, a() reads it back.
 */
public class ValueHolder {
    private volatile Object value;

    public void a(Object v) {
        value = v;
    }

    public Object a() {
        return value;
    }
}

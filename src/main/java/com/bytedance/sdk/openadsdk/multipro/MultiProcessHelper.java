/*
 * Holds the process-mode switch; the field is volatile so a change made on one thread is seen by
 * every thread that calls isMultiProcess.
 */
package com.bytedance.sdk.openadsdk.multipro;

public class MultiProcessHelper {
    /**
     * On: dialog and permission listeners are routed through the listener manager of the binder
     * pool instead of the local maps.
     */
    public static volatile boolean multiProcess;

    public static boolean isMultiProcess() {
        return multiProcess;
    }
}

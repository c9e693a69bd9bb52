/*
 * Holds the shared usage flag; an AtomicBoolean lets AdManager.start on caller threads and readers
 * such as ActivityResumeHook see each other's writes.
 */
package com.bytedance.sdk.openadsdk.loader;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkStatus {
    /**
     * Set when the SDK loads an ad, cleared when the use time is reported.
     */
    public static final AtomicBoolean usageFlag = new AtomicBoolean(false);
}

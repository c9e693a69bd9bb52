/*
 * Logs on each activity resume whether SdkStatus.usageFlag is set, reading the flag without
 * clearing it.
 */
package com.bytedance.sdk.openadsdk.loader;

import platform.common.core.lib.log.Logger;

public class ActivityResumeHook {
    public static void onResume() {
        Logger.debug("ActivityResumeHook", "activity resumed, sdk used: " + SdkStatus.usageFlag.get());
    }
}

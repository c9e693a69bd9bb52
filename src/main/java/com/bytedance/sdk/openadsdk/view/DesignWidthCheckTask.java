/*
 * Background task that reads the host app's manifest metadata and marks AdViewUtil as having a
 * design width when the design_width_in_dp key is present.
 */
package com.bytedance.sdk.openadsdk.view;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.bytedance.sdk.openadsdk.loader.AppContext;

import platform.common.core.lib.thread.PriorityTask;

public final class DesignWidthCheckTask extends PriorityTask {
    public DesignWidthCheckTask(String key) {
        super(key);
    }

    @Override
    public void run() {
        try {
            ApplicationInfo applicationInfo = AppContext.get().getPackageManager()
                .getApplicationInfo(AppContext.get().getPackageName(), PackageManager.GET_META_DATA);

            // The flag is only ever set to true here; a missing key or a failed lookup leaves it
            // as it was.
            if (applicationInfo != null && (applicationInfo.metaData != null) && (applicationInfo.metaData
                .containsKey("design_width_in_dp"))) {
                AdViewUtil.setHasDesignWidth(true);
            }
        } catch (Exception ignore) {

        }
    }
}

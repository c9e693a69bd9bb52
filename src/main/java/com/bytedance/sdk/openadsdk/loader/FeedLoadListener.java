/*
 * Turns a native load response into NativeAd objects for the callback of the TimedNativeLoadTask
 * that created this listener. Errors pass straight through. On success, entries are filtered by
 * isValid and wrapped as NativeAdView, and a load event is reported before the callback gets the
 * list.
 */
package com.bytedance.sdk.openadsdk.loader;

import com.bytedance.sdk.openadsdk.NativeAd;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdResponse;
import com.bytedance.sdk.openadsdk.stats.LoadEventReporter;
import com.bytedance.sdk.openadsdk.view.AdUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedLoadListener implements NativeAdLoader.AdLoadListener {
    public final TimedNativeLoadTask task;

    public FeedLoadListener(TimedNativeLoadTask task) {
        this.task = task;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        task.callback.onError(errCode, errMsg);
    }

    @Override
    public void onAdLoaded(NativeAdResponse nativeAdResponse) {
        // A null or empty list is reported as -3.
        if (nativeAdResponse.getNativeAdDataList() != null && !nativeAdResponse.getNativeAdDataList().isEmpty()) {
            List<NativeAdData> dataList = nativeAdResponse.getNativeAdDataList();
            List<NativeAd> ads = new ArrayList<>(dataList.size());
            for (NativeAdData data : dataList) {
                if (data.isValid()) {
                    // Entries failing isValid are dropped silently; each kept entry gets the
                    // task's slot and its ad count.
                    ads.add(new NativeAdView(this, AdManager.getContext(task.adManager), data, task.adSlot.getAdCount(), task.adSlot));
                }
            }
            if (!ads.isEmpty()) {
                // The event uses the first raw entry, which may have failed isValid, together with
                // the task's timeout.
                LoadEventReporter.reportLoaded(AdManager.getContext(task.adManager), dataList.get(0), AdUtils.buildSlotInfo(task.adSlot.getCodeId()), task.timeoutMs);
                task.callback.onNativeAdLoad(ads);
            } else {
                // Reached when entries arrived but none were valid, for example two entries that
                // both fail isValid.
                task.callback.onError(-4, ErrorCodes.getErrorMessage(-4));
            }
        } else {
            task.callback.onError(-3, ErrorCodes.getErrorMessage(-3));
        }
    }
}

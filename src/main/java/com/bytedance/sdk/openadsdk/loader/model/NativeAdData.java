/*
 * An immutable record for one ad. Validity needs a non-empty id and a non-empty title, so ("a1",
 * "", 5) is invalid and ("a1", "Title", 5) is valid.
 */
package com.bytedance.sdk.openadsdk.loader.model;

import android.text.TextUtils;

/**
 * One ad as the loader returns it. It is valid when it has both an id and a title.
 */
public class NativeAdData {
    private final String adId;
    private final String title;
    private final int adType;

    public NativeAdData(String adId, String title, int adType) {
        this.adId = adId;
        this.title = title;
        this.adType = adType;
    }

    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a missing field fails in the same way as
        // a blank one.
        return !TextUtils.isEmpty(adId) && !TextUtils.isEmpty(title);
    }

    public String getAdId() {
        return adId;
    }

    public String getTitle() {
        return title;
    }

    public int getAdType() {
        return adType;
    }
}

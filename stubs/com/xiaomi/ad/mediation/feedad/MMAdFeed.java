// Stand-in for the mediation SDK's feed ad loader (an ad service: not rebuilt here). A load
// answers one ad made from the tag id, or an empty list for an empty tag id.
package com.xiaomi.ad.mediation.feedad;

import android.text.TextUtils;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.ArrayList;
import java.util.List;

public class MMAdFeed {
    private final String tagId;

    public MMAdFeed(String tagId) {
        this.tagId = tagId;
    }

    public void load(FeedAdListener listener) {
        List<MMFeedAd> ads = new ArrayList<>();
        if (!TextUtils.isEmpty(tagId)) {
            ads.add(new MMFeedAd(tagId));
        }
        listener.onFeedAdLoaded(ads);
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }
}

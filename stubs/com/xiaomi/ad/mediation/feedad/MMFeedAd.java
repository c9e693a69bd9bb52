// Stand-in for a mediation feed ad (an ad service: not rebuilt here). Its texts and urls are
// made from the tag id it was loaded for. Binding it to a view reports onAdShown, and a click on
// that view reports onAdClicked.
package com.xiaomi.ad.mediation.feedad;

import android.view.View;

import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    private final String tagId;

    public MMFeedAd(String tagId) {
        this.tagId = tagId;
    }

    public String getTitle() {
        return "Ad " + tagId;
    }

    public String getDescription() {
        return "Feed ad for " + tagId;
    }

    public String getBrand() {
        return "MiMo";
    }

    public String getCTAText() {
        return "Open";
    }

    public MMAdImage getIcon() {
        return new MMAdImage("mimo://" + tagId + "/icon");
    }

    public List<MMAdImage> getImageList() {
        return Collections.singletonList(new MMAdImage("mimo://" + tagId + "/image"));
    }

    public int getPatternType() {
        return 1;
    }

    public int getInteractionType() {
        return 1;
    }

    public void registerView(View adView, FeedAdInteractionListener listener) {
        adView.setOnClickListener(v -> listener.onAdClicked(this));
        listener.onAdShown(this);
    }

    public interface FeedAdInteractionListener {
        void onAdShown(MMFeedAd ad);

        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}

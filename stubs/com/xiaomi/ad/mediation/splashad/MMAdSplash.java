// Stand-in for the mediation SDK's splash ad (an ad service: not rebuilt here). A load shows a
// plain label in the container and reports onAdShow, then onAdDismissed on the main looper;
// an empty tag id reports onError.
package com.xiaomi.ad.mediation.splashad;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash {
    private final String tagId;

    public MMAdSplash(String tagId) {
        this.tagId = tagId;
    }

    public void load(ViewGroup container, SplashAdInteractionListener listener) {
        if (TextUtils.isEmpty(tagId)) {
            listener.onError(new MMAdError(-1));
            return;
        }
        TextView label = new TextView(container.getContext());
        label.setText("Ad " + tagId);
        container.addView(label);
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).post(listener::onAdDismissed);
    }

    public interface SplashAdInteractionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdShow();

        void onAdSkip();

        void onError(MMAdError error);
    }
}

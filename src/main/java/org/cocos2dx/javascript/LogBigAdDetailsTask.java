/*
 * Builds and debug-logs a summary of a loaded big native ad; BigFeedAdListener runs it on the UI
 * thread after a load succeeds. Title, description, brand, call-to-action text, icon URL and
 * interaction type come from the ad, while the activity supplies the main image URL and a name for
 * the pattern type.
 */
package org.cocos2dx.javascript;

import android.util.Log;

import com.xiaomi.ad.mediation.feedad.MMFeedAd;

class LogBigAdDetailsTask implements Runnable {
    final BigFeedAdListener listener;

    final MMFeedAd ad;

    LogBigAdDetailsTask(final BigFeedAdListener l, final MMFeedAd a) {
        listener = l;
        ad = a;
    }

    @Override
    public void run() {
        String title = ad.getTitle();
        String desc = ad.getDescription();
        String imageUrl = listener.activity.getImageUrl(ad);
        String brand = ad.getBrand();
        String buttonText = ad.getCTAText();
        String iconSrc = ad.getIcon().getUrl();
        // The pattern type is printed as its number plus a space, followed by the activity's style
        // name for it.
        String patternType = ad.getPatternType() + " ";
        String adStyle = listener.activity.getAdStyleName(ad.getPatternType());
        String interactionType = ad.getInteractionType() + "";

        String message =
                "广告标题:" + title +
                        "\n广告描述:" + desc +
                        "\n广告主图:" + imageUrl +
                        "广告标识:" + brand +
                        "\n操作按钮文案:" + buttonText +
                        "\n广告图标:" + iconSrc +
                        "\n广告类别:" + patternType + adStyle +
                        "\n广告类型:" + interactionType + "\n";
        Log.d("AppActivity", message);
    }
}

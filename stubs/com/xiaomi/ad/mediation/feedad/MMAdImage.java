// Stand-in for an image of a mediation feed ad (an ad service: not rebuilt here).
package com.xiaomi.ad.mediation.feedad;

public class MMAdImage {
    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Carries one ad request through a load. The code id is fixed at construction. The count,
 * orientation and ad type can be rewritten afterwards, as AdManager's prepare methods do for type
 * and count.
 */
package com.bytedance.sdk.openadsdk;

/**
 * One ad request: the code id of the ad position and how many ads are wanted. The load tasks
 * set its orientation and ad type.
 */
public class AdSlot {
    private final String codeId;
    /**
     * Not final because AdManager.prepareNativeSlot can lower it, so the same slot reports the
     * capped count after a native load starts.
     */
    private int adCount;
    /**
     * Stays 0 until a setter runs; the same holds for adType.
     */
    private int orientation;
    private int adType;

    public AdSlot(String codeId, int adCount) {
        this.codeId = codeId;
        this.adCount = adCount;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }
}

/*
 * Formats the slot fragment of a load event: code id 123 gives code_id=123, and null gives
 * code_id=null.
 */
package com.bytedance.sdk.openadsdk.view;

public class AdUtils {
    /**
     * The slot part of a load event.
     */
    public static String buildSlotInfo(String codeId) {
        return "code_id=" + codeId;
    }
}

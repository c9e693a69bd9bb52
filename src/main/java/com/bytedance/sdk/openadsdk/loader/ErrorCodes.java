/*
 * Maps the SDK's numeric error codes to the text passed with AdCallback.onError; any code not
 * listed gets the generic unknown-error text.
 */
package com.bytedance.sdk.openadsdk.loader;

public class ErrorCodes {
    public static String getErrorMessage(int code) {
        switch (code) {
            case 110:
                return "ad slot is invalid";
            case -3:
                return "no ads returned";
            case -4:
                return "no valid ads returned";
            case 4000:
                return "ad load failed";
            default:
                return "unknown error";
        }
    }
}

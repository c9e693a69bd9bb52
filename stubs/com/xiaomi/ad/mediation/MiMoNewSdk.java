// Stand-in for the ad mediation SDK's entry (an ad service: not rebuilt here). Init answers
// onSuccess, or onFailed for an empty app id.
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static void init(Context context, String appId, IMediationConfigInitListener listener) {
        if (TextUtils.isEmpty(appId)) {
            listener.onFailed(-1);
        } else {
            listener.onSuccess();
        }
    }
}

/*
 * Receives the outcome of the ad mediation config initialisation and only logs it through the ad
 * SDK's MLog; a failure ignores its code and triggers no retry.
 */
package org.cocos2dx.javascript;

import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

//定义混合配置初始化监听
class MediationConfigInitListener implements IMediationConfigInitListener {
    final AppActivity activity;

    MediationConfigInitListener(final AppActivity act) {
        activity = act;
    }

    @Override
    public void onSuccess() {
        MLog.d("AppActivity", "mediation config init success");
    }

    @Override
    public void onFailed(int code) {
        MLog.d("AppActivity", "mediation config init failed");
    }
}

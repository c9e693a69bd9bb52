/*
 * Confirms the user agreement: tells the Mi game center SDK the user agreed, stores "privacy" as
 * "1" through DataUtils, and notifies JavaScript before any of the activity's follow-up steps run.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

class AgreeUserAgreementClickListener implements View.OnClickListener {
    final AppActivity activity;
    final Dialog dialog;

    AgreeUserAgreementClickListener(final AppActivity act, final Dialog dlg) {
        activity = act;
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        //已确认用户协议
        MiCommplatform.getInstance().onUserAgreed(activity);
        DataUtils.put(activity, "privacy", "1");
        Log.i("AppActivity", "btn_enter useragree onClick");

        // 用户同意用户协议时通知js
        activity.SendUserAgreeToJS();

        // The dialog is closed first, then login, ad SDK setup, the age-appropriateness page and
        // exit-popup hookup start on the activity in that order.
        dialog.dismiss();//退出当前弹窗
        activity.MILogin();
        activity.initMiMoNewSdk();

        //适龄提示
        activity.GotoHealthPage();


        //退出弹窗接入
        activity.MiExit();
    }
}

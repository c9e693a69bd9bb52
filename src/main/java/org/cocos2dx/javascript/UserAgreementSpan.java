/*
 * Clickable span for the user agreement text: a tap shows the agreement on the UI thread, and the
 * span is drawn in the text_hight colour without underline.
 */
package org.cocos2dx.javascript;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class UserAgreementSpan extends ClickableSpan {


    //用户协议文字
    @Override
    public void onClick(View widget) {
        activity.runOnUiThread(() -> activity.ShowUserAgreement());
    }


    UserAgreementSpan(final AppActivity act)
    {
        super();
        activity = act;
    }
    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Super applies the default link style first, so the colour and underline changes below
        // take effect over it.
        super.updateDrawState(textPaint);
        textPaint.setColor(activity.getResources().getColor(R.color.text_hight));
        textPaint.setUnderlineText(false);
    }


    final AppActivity activity;
}

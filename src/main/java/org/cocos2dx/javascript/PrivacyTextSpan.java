/*
 * Clickable span for the privacy policy text: a tap shows the privacy text on the UI thread, and
 * the span is drawn in the text_hight colour without underline.
 */
package org.cocos2dx.javascript;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class PrivacyTextSpan extends ClickableSpan {


    //隐私政策
    @Override
    public void onClick(View widget) {
        activity.runOnUiThread(() -> activity.ShowPrivacyText());
    }


    PrivacyTextSpan(final AppActivity act)
    {
        super();
        activity = act;
    }
    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Calling super first applies the default link style, so the colour and underline set
        // below override it.
        super.updateDrawState(textPaint);
        textPaint.setColor(activity.getResources().getColor(R.color.text_hight));
        textPaint.setUnderlineText(false);
    }

    final AppActivity activity;
}

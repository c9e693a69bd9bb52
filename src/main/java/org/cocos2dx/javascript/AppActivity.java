/*
 * This is the game's main Cocos activity. It gates startup on the privacy agreement, then logs in
 * to the game centre, starts the mediation ad SDK and loads a big and a small feed ad. It keeps
 * four ad overlays on top of the game view and exposes static entry points that the game script
 * calls; each one posts its work to the UI thread through _appInstance. Close events travel back
 * to the script on the GL thread. Ready flags and curAdType are shared state between the ad
 * listeners and the show handlers.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MiMoNewSdk;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMAdImage;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import java.util.List;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Set in onCreate; every static entry point goes through it, so they can run only after the
     * activity has been created.
     */
    public static AppActivity _appInstance;

    /**
     * Overlays added by addAdLayout. The big, middle and middle2 overlays use the same feed
     * layout; the small one sits at the bottom.
     */
    public ViewGroup mNativeAdBigLayout;
    public ViewGroup mNativeAdSmallLayout;
    public ViewGroup mNativeAdMiddleLayout;
    public ViewGroup mNativeAdMiddle2Layout;

    /**
     * Hold the result of closeButtonMode: false when the close button was made unclickable.
     */
    public boolean mIsClickButtonToClose_NativeBig;
    public boolean mIsClickButtonToClose_NativeSmall;
    // 1: the big feed ad is on show, 2: the small one.
    public int curAdType;
    /**
     * Remembered separately from the view so the intended visibility is known even when
     * mNativeAdBigLayout is null.
     */
    public int mNativeAdBigVisible = View.INVISIBLE;
    /**
     * readyAd returns nothing for a size until its flag is true.
     */
    public boolean mNativeBigReady;
    public boolean mNativeSmallReady;

    /**
     * Each size has one holder for the ad and one for its error; readyAd reads the ad holders.
     */
    public final ValueHolder<MMFeedAd> mFeedBigAd = new ValueHolder<>();
    public final ValueHolder<MMAdError> mFeedBigAdError = new ValueHolder<>();
    public final ValueHolder<MMFeedAd> mFeedSmallAd = new ValueHolder<>();
    public final ValueHolder<MMAdError> mFeedSmallAdError = new ValueHolder<>();

    // Set by MiExit(): from then on the back key asks the game centre to exit.
    boolean mMiExitReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored first so the static methods have an instance to post to before anything else
        // runs.
        _appInstance = this;

        // All four overlays start INVISIBLE and are stacked over the game view in mFrameLayout.
        mNativeAdBigLayout = addAdLayout(R.layout.native_ad_feed, Gravity.CENTER);
        mNativeAdMiddleLayout = addAdLayout(R.layout.native_ad_feed, Gravity.CENTER);
        mNativeAdMiddle2Layout = addAdLayout(R.layout.native_ad_feed, Gravity.CENTER);
        mNativeAdSmallLayout = addAdLayout(R.layout.native_ad_small, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        mNativeAdBigLayout.findViewById(R.id.ad_feed_close_rl).setOnClickListener(new BigAdCloseClickListener(this));
        mNativeAdMiddleLayout.findViewById(R.id.ad_feed_close_rl).setOnClickListener(new MiddleAdCloseClickListener(this));
        // The middle2 close button passes true, which also notifies the game; see
        // OnNativeMiddle2CloseButtonClicked.
        mNativeAdMiddle2Layout.findViewById(R.id.ad_feed_close_rl).setOnClickListener(v -> OnNativeMiddle2CloseButtonClicked(true));
        mNativeAdSmallLayout.findViewById(R.id.bt_close_native_small_ad).setOnClickListener(v -> OnNativeSmallCloseButtonClicked());

        // A stored "1" means the agreement was accepted earlier, so startup proceeds at once;
        // otherwise login, SDK start and ad loading wait for the dialog.
        if ("1".equals(DataUtils.get(this, "privacy"))) {
            Log.i("AppActivity", "user agreement already accepted");
            // Runs in order: login, ad SDK start with its two loads, the health page, then
            // back-key handling.
            MILogin();
            initMiMoNewSdk();
            GotoHealthPage();
            MiExit();
        } else {
            ShowUserAgreementDialog();
        }
    }

    ViewGroup addAdLayout(int layoutId, int gravity) {
        // Inflating without attaching lets addView apply its own LayoutParams, which carry the
        // gravity.
        ViewGroup layout = (ViewGroup) getLayoutInflater().inflate(layoutId, mFrameLayout, false);
        mFrameLayout.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        layout.setVisibility(View.INVISIBLE);
        return layout;
    }

    // 首次启动弹出用户协议与隐私政策
    void ShowUserAgreementDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_user_agreement);
        // Not cancelable, so the dialog can close only through the agree or disagree buttons.
        dialog.setCancelable(false);

        String content = getString(R.string.user_agreement_content);
        String agreementLink = getString(R.string.user_agreement_link);
        String privacyLink = getString(R.string.privacy_link);
        SpannableString text = new SpannableString(content);
        // Each link text must appear inside the content string; indexOf returns -1 otherwise, and
        // setSpan rejects that range.
        int agreementStart = content.indexOf(agreementLink);
        int privacyStart = content.indexOf(privacyLink);
        text.setSpan(new UserAgreementSpan(this), agreementStart, agreementStart + agreementLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new PrivacyTextSpan(this), privacyStart, privacyStart + privacyLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView textView = dialog.findViewById(R.id.tv_user_agreement);
        textView.setText(text);
        // LinkMovementMethod is what makes the clickable spans respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        dialog.findViewById(R.id.btn_agree).setOnClickListener(new AgreeUserAgreementClickListener(this, dialog));
        dialog.findViewById(R.id.btn_disagree).setOnClickListener(new ExitDialogClickListener(this, dialog));
        dialog.show();
    }

    public void SendUserAgreeToJS() {
        // The script engine runs on the GL thread, so evalString is posted there rather than
        // called from the UI thread.
        runOnGLThread(() -> {
            String jsString = "cc.gameManager.getManisSDK().UserAgreed();";
            Log.i("AppActivity", jsString);
            Cocos2dxJavascriptJavaBridge.evalString(jsString);
        });
    }

    public void MILogin() {
        MiCommplatform.getInstance().miLogin(this, code -> Log.i("AppActivity", "MILogin finishLoginProcess " + code));
    }

    public void initMiMoNewSdk() {
        // Both feed loads start right after init is called, without waiting for
        // MediationConfigInitListener.
        MiMoNewSdk.init(getApplicationContext(), getString(R.string.mimo_app_id), new MediationConfigInitListener(this));
        LoadNativeAdBig();
        LoadNativeAdSmall();
    }

    public void GotoHealthPage() {
        startActivity(new Intent(this, HealthActivity.class));
    }

    public void MiExit() {
        // Until this runs, the back key keeps its default Cocos handling.
        mMiExitReady = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once MiExit has run, back is handed to the game centre's exit flow, and returning true
        // stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mMiExitReady) {
            MiCommplatform.getInstance().miAppExit(this, new ExitErrorLogListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void LoadNativeAdBig() {
        // Each load builds a fresh MMAdFeed for the tag id kept in resources; the outcome arrives
        // at BigFeedAdListener.
        new MMAdFeed(getString(R.string.native_big_tag_id)).load(new BigFeedAdListener(this));
    }

    public void LoadNativeAdSmall() {
        new MMAdFeed(getString(R.string.native_small_tag_id)).load(new SmallFeedAdListener(this));
    }

    // 以下静态方法供游戏脚本调用，在UI线程执行
    public static void ShowNativeBigAd(String tag, String type, String closeButtonMode) {
        // The script calls these from a non-UI thread, so every view change is posted to the UI
        // thread through _appInstance.
        _appInstance.runOnUiThread(new ShowBigAdTask(tag, type, closeButtonMode));
    }

    public static void HideNativeBigAd() {
        _appInstance.runOnUiThread(new HideBigAdVisibilityTask());
    }

    public static void ReloadNativeBigAd() {
        _appInstance.runOnUiThread(new LoadBigAdTask());
    }

    public static void ReloadNativeSmallAd() {
        // ReloadNativeSmallAd and ShowNativeSmallAd use lambdas where the other entry points use
        // named task classes; the effect of posting to the UI thread is the same.
        _appInstance.runOnUiThread(() -> _appInstance.LoadNativeAdSmall());
    }

    public static void ShowNativeSmallAd(String tag, String closeButtonMode) {
        _appInstance.runOnUiThread(() -> _appInstance.HandleShowNativeSmallAd(tag, closeButtonMode));
    }

    public static void ShowNativeMiddleAd(String tag, String closeButtonMode) {
        _appInstance.runOnUiThread(new ShowMiddleAdTask(tag, closeButtonMode));
    }

    public static void HideNativeMiddleAd() {
        _appInstance.runOnUiThread(new HideMiddleAdTask());
    }

    public static void ShowNativeMiddle2Ad(String tag, String type, String closeButtonMode) {
        _appInstance.runOnUiThread(new ShowMiddle2AdTask(tag, type, closeButtonMode));
    }

    public static void HideNativeMiddle2Ad() {
        _appInstance.runOnUiThread(new HideMiddle2AdLayoutTask());
    }

    public static void OpenPrivacyText() {
        _appInstance.runOnUiThread(new ShowPrivacyTextTask());
    }

    public static void OpenUserAgreement() {
        _appInstance.runOnUiThread(new ShowUserAgreementTask());
    }

    /**
     * type "2" shows the small feed ad in the big layout, any other the big one. False when
     * that ad is not ready.
     */
    public boolean HandleShowNativeBigAd(String tag, String type) {
        // Binds the chosen ad's text into the big overlay and registers that view for clicks;
        // visibility is left unchanged here, and HandleNativeBigVisibility controls it.
        Log.i("AppActivity", "HandleShowNativeBigAd " + tag + " " + type);
        MMFeedAd ad = readyAd(type);
        if (ad == null) {
            return false;
        }
        bindFeedAd(mNativeAdBigLayout, ad);
        ad.registerView(mNativeAdBigLayout, new BigAdInteractionListener(this));
        return true;
    }

    public void HandleNativeBigVisibility(boolean visible) {
        // Example: visible false stores INVISIBLE, and the layout follows when it exists.
        mNativeAdBigVisible = visible ? View.VISIBLE : View.INVISIBLE;
        if (mNativeAdBigLayout != null) {
            mNativeAdBigLayout.setVisibility(mNativeAdBigVisible);
        }
    }

    void HandleShowNativeSmallAd(String tag, String closeButtonMode) {
        Log.i("AppActivity", "HandleShowNativeSmallAd " + tag);
        // Always asks for the small ad, since "2" selects it in readyAd; when it is not ready the
        // overlay stays as it was.
        MMFeedAd ad = readyAd("2");
        if (ad == null) {
            return;
        }
        bindFeedAd(mNativeAdSmallLayout, ad);
        ad.registerView(mNativeAdSmallLayout, new NativeSmallAdListener(this));
        mNativeAdSmallLayout.setVisibility(View.VISIBLE);
        Button closeButton = mNativeAdSmallLayout.findViewById(R.id.bt_close_native_small_ad);
        // The mode "CloseButtonToAD" makes the close button unclickable, so taps fall through to
        // the ad; any other mode keeps it as a close button.
        boolean isClickable = !closeButtonMode.equals("CloseButtonToAD");
        closeButton.setClickable(isClickable);
        mIsClickButtonToClose_NativeSmall = isClickable;
    }

    public void ShowNativeAdMiddle(String tag) {
        Log.i("AppActivity", "ShowNativeAdMiddle " + tag);
        // Always uses the big ad, since "1" is not "2", and only fills in the text.
        MMFeedAd ad = readyAd("1");
        if (ad != null) {
            bindFeedAd(mNativeAdMiddleLayout, ad);
        }
    }

    public void ShowNativeAdMiddle2(String tag, String type) {
        Log.i("AppActivity", "ShowNativeAdMiddle2 " + tag + " " + type);
        MMFeedAd ad = readyAd(type);
        if (ad != null) {
            bindFeedAd(mNativeAdMiddle2Layout, ad);
            ad.registerView(mNativeAdMiddle2Layout, new Middle2AdInteractionListener(this));
        }
    }

    /**
     * The loaded feed ad for type "2" (small) or any other (big), or null when it is not ready.
     * curAdType records which one is taken.
     */
    MMFeedAd readyAd(String type) {
        // Type null or anything but "2" takes the big path. Example: type "2" while
        // mNativeSmallReady is false returns null and leaves curAdType as it was; when the small
        // ad is ready, curAdType becomes 2.
        boolean small = "2".equals(type);
        if (!(small ? mNativeSmallReady : mNativeBigReady)) {
            return null;
        }
        curAdType = small ? 2 : 1;
        return (small ? mFeedSmallAd : mFeedBigAd).get();
    }

    void bindFeedAd(ViewGroup layout, MMFeedAd ad) {
        ((TextView) layout.findViewById(R.id.tv_ad_title)).setText(ad.getTitle());
        ((TextView) layout.findViewById(R.id.tv_ad_desc)).setText(ad.getDescription());
    }

    /**
     * Hides the big overlay first, then tells the script on the GL thread that the ad was closed.
     */
    public void OnNativeBigCloseButtonClicked() {
        HandleNativeBigVisibility(false);
        runOnGLThread(new BigAdClosedNotifier(this));
    }

    void OnNativeSmallCloseButtonClicked() {
        mNativeAdSmallLayout.setVisibility(View.INVISIBLE);
        runOnGLThread(new SmallAdClosedNotifier(this));
    }

    /**
     * Only hides the middle overlay; neither path reports the close to the script.
     */
    public void OnNativeMiddleCloseButtonClicked(boolean fromCloseButton) {
        Log.i("AppActivity", "OnNativeMiddleCloseButtonClicked " + fromCloseButton);
        mNativeAdMiddleLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The close button (true) tells the game; the ad's own click (false) only hides it.
     */
    public void OnNativeMiddle2CloseButtonClicked(boolean fromCloseButton) {
        mNativeAdMiddle2Layout.setVisibility(View.INVISIBLE);
        if (fromCloseButton) {
            runOnGLThread(new Middle2AdClosedNotifier(this));
        }
    }

    public void ShowPrivacyText() {
        // Both pages are bundled assets opened in WebViewActivity, so they load without a network
        // connection.
        WebViewActivity.open(this, "file:///android_asset/privacy.html");
    }

    public void ShowUserAgreement() {
        WebViewActivity.open(this, "file:///android_asset/user_agreement.html");
    }

    public String getImageUrl(MMFeedAd ad) {
        // Returns the first image's URL, or "" when the list is null or empty.
        List<MMAdImage> images = ad.getImageList();
        return images == null || images.isEmpty() ? "" : images.get(0).getUrl();
    }

    public String getAdStyleName(int patternType) {
        // Gives display labels for pattern types 1 to 4 and a fallback label for any other value.
        switch (patternType) {
            case 1:
                return "大图";
            case 2:
                return "小图";
            case 3:
                return "组图";
            case 4:
                return "视频";
            default:
                return "未知";
        }
    }
}

/*
 * Robolectric tests for AppActivity, the game shell: the first-run privacy dialog and the chain
 * that follows agreement, the agreement and privacy pages, the health page, the feed-ad slots and
 * the back-key exit flow. The game's calls into script are checked as log lines under the
 * Cocos2dxJavascriptJavaBridge tag, and the shell's own progress as lines under AppActivity. When
 * agreement is wanted, startGame stores the privacy flag before building the activity, so the
 * dialog is skipped and the post-agreement steps start at once. idle and idleFor then run the
 * paused main looper so posted and delayed work completes before each check.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    /**
     * With agreed true, the privacy key is set to "1" in DataUtils first, the same value that
     * agreeing in the dialog stores. With false nothing is written, so a value left by an earlier
     * start in the same test still applies.
     */
    static AppActivity startGame(boolean agreed) {
        if (agreed) {
            DataUtils.put(org.robolectric.RuntimeEnvironment.getApplication(), "privacy", "1");
        }
        return Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Advances the main looper clock by the given milliseconds, running every task that falls due
     * on the way. The reload checks use 2000 to reach the retry delay.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static List<String> js() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Checks the whole chain that agreement starts: login finished with code 0, mediation config
     * initialised, both native slots ready, the health page started next, and mMiExitReady set.
     * getNextStartedActivity removes the started intent from the queue, so each call to this
     * helper consumes one start.
     */
    static void assertAgreedSteps(AppActivity game) {
        assertTrue(logs("AppActivity").contains("MILogin finishLoginProcess 0"));
        assertTrue(logs("AppActivity").contains("mediation config init success"));
        assertTrue(game.mNativeBigReady && game.mNativeSmallReady);
        assertEquals(HealthActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.mMiExitReady);
    }

    /**
     * Agreeing closes the dialog, marks the user as agreed in MiCommplatform, stores privacy as
     * "1" and sends UserAgreed to script before the chain runs.
     */
    @Test
    public void firstRunAgreeRunsTheChainAndDisagreeEndsTheProcess() {
        AppActivity game = startGame(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_agree).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(MiCommplatform.getInstance().isUserAgreed());
        assertEquals("1", DataUtils.get(game, "privacy"));
        assertTrue(js().contains("cc.gameManager.getManisSDK().UserAgreed();"));
        assertAgreedSteps(game);

        // A second start with the stored flag shows no new dialog, since the latest dialog is
        // still the first one, and runs the chain directly.
        AppActivity other = Robolectric.buildActivity(AppActivity.class).setup().get();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertAgreedSteps(other);

        // Putting null for the privacy key makes the next start ask again. Disagreeing closes that
        // dialog and kills the current process, which ShadowProcess records instead of ending the
        // test JVM.
        DataUtils.put(game, "privacy", null);
        Robolectric.buildActivity(AppActivity.class).setup();
        Dialog second = ShadowDialog.getLatestDialog();
        second.findViewById(R.id.btn_disagree).performClick();
        assertFalse(second.isShowing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * The agreement text carries exactly two clickable spans, the user agreement first and the
     * privacy policy second. Each opens WebViewActivity with an asset page in EXTRA_URL. The
     * static OpenPrivacyText and OpenUserAgreement open the same two pages, started from the game
     * activity.
     */
    @Test
    public void agreementAndPrivacyPagesOpenInTheWebView() {
        AppActivity game = startGame(false);
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_user_agreement);
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(text);
        idle();
        Intent agreement = shadowOf(game).getNextStartedActivity();
        assertEquals("file:///android_asset/user_agreement.html", agreement.getStringExtra(WebViewActivity.EXTRA_URL));
        links[1].onClick(text);
        idle();
        assertEquals("file:///android_asset/privacy.html", shadowOf(game).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));

        AppActivity.OpenPrivacyText();
        idle();
        assertEquals("file:///android_asset/privacy.html", shadowOf(game).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));
        AppActivity.OpenUserAgreement();
        idle();
        assertEquals(agreement.getStringExtra(WebViewActivity.EXTRA_URL), shadowOf(game).getNextStartedActivity().getStringExtra(WebViewActivity.EXTRA_URL));

        // Built with the agreement intent, the web page loads that URL. A followed link stays
        // inside the page: shouldOverrideUrlLoading returns true and loads the new URL into the
        // same WebView.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, agreement).setup().get();
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(page.webview).getLastLoadedUrl());
        assertTrue(shadowOf(page.webview).getWebViewClient().shouldOverrideUrlLoading(page.webview, "file:///android_asset/privacy.html"));
        assertEquals("file:///android_asset/privacy.html", shadowOf(page.webview).getLastLoadedUrl());
    }

    /**
     * HealthActivity finishes itself once SHOW_MILLIS of looper time has passed, and not before.
     */
    @Test
    public void healthPageFinishesItselfAfterItsDelay() {
        AppActivity game = startGame(false);
        game.GotoHealthPage();
        Intent health = shadowOf(game).getNextStartedActivity();
        HealthActivity page = Robolectric.buildActivity(HealthActivity.class, health).setup().get();
        assertFalse(page.isFinishing());
        idleFor(HealthActivity.SHOW_MILLIS);
        assertTrue(page.isFinishing());
    }

    /**
     * After agreement both slots load and log their titles. An empty list and a null list both
     * count as a failed load: the slot stores an MMAdError with code -100 and clears its ready
     * flag. 2000 ms later each slot has loaded again.
     */
    @Test
    public void feedAdsLoadAndAnEmptyAnswerReloadsAfterTwoSeconds() {
        AppActivity game = startGame(true);
        idle();
        assertTrue(logs("AppActivity").stream().anyMatch(m -> m.startsWith("广告标题:Ad native_big")));
        assertTrue(logs("AppActivity").stream().anyMatch(m -> m.startsWith("广告标题:Ad native_small")));

        new BigFeedAdListener(game).onFeedAdLoaded(Collections.emptyList());
        new SmallFeedAdListener(game).onFeedAdLoaded(null);
        assertEquals(-100, game.mFeedBigAdError.get().errorCode);
        assertEquals(-100, game.mFeedSmallAdError.get().errorCode);
        assertFalse(game.mNativeBigReady || game.mNativeSmallReady);
        idleFor(2000);
        assertTrue(game.mNativeBigReady && game.mNativeSmallReady);
    }

    /**
     * In CloseButtonToAD mode the close area stays unclickable until the ad itself is clicked.
     * That click reports NativeAdClicked('big') to script, enables the close area, sets
     * mIsClickButtonToClose_NativeBig and replaces the shown ad with a new one.
     */
    @Test
    public void bigAdShowsClicksClosesHidesAndReloads() {
        AppActivity game = startGame(true);
        View close = game.mNativeAdBigLayout.findViewById(R.id.ad_feed_close_rl);
        AppActivity.ShowNativeBigAd("home", "1", "CloseButtonToAD");
        idle();
        assertEquals(View.VISIBLE, game.mNativeAdBigLayout.getVisibility());
        assertFalse(close.isClickable() || game.mIsClickButtonToClose_NativeBig);

        Object shown = game.mFeedBigAd.get();
        game.mNativeAdBigLayout.performClick();
        idle();
        assertTrue(js().contains("cc.gameManager.getManisSDK().NativeAdClicked('big');"));
        assertTrue(close.isClickable() && game.mIsClickButtonToClose_NativeBig);
        assertNotSame(shown, game.mFeedBigAd.get());

        // Closing hides the layout as INVISIBLE, not GONE, and reports NativeAdClosed('big').
        close.performClick();
        idle();
        assertEquals(View.INVISIBLE, game.mNativeAdBigLayout.getVisibility());
        assertTrue(js().contains("cc.gameManager.getManisSDK().NativeAdClosed('big');"));

        // In CloseButton mode the close area is clickable from the start. HideNativeBigAd hides
        // the layout without any click.
        AppActivity.ShowNativeBigAd("home", "1", "CloseButton");
        AppActivity.HideNativeBigAd();
        idle();
        assertEquals(View.INVISIBLE, game.mNativeAdBigLayout.getVisibility());
        assertTrue(close.isClickable());

        // An ad error reloads the slot after 2000 ms, leaving a different ad object in mFeedBigAd.
        Object before = game.mFeedBigAd.get();
        new BigAdInteractionListener(game).onAdError(null, new MMAdError(1));
        idleFor(2000);
        assertNotSame(before, game.mFeedBigAd.get());

        // With the slot marked not ready, a show request leaves the recorded visibility
        // mNativeAdBigVisible at INVISIBLE.
        game.mNativeBigReady = false;
        AppActivity.ShowNativeBigAd("home", "1", "CloseButton");
        idle();
        assertEquals(View.INVISIBLE, game.mNativeAdBigVisible);
    }

    /**
     * The small slot follows the same rules as the big one, with its own close button, flag and
     * script name 'small'. An ad error likewise brings a new ad after 2000 ms.
     */
    @Test
    public void smallAdShowsClicksClosesAndReloadsOnError() {
        AppActivity game = startGame(true);
        View close = game.mNativeAdSmallLayout.findViewById(R.id.bt_close_native_small_ad);
        AppActivity.ShowNativeSmallAd("home", "CloseButtonToAD");
        idle();
        assertEquals(View.VISIBLE, game.mNativeAdSmallLayout.getVisibility());
        assertFalse(close.isClickable());

        game.mNativeAdSmallLayout.performClick();
        idle();
        assertTrue(js().contains("cc.gameManager.getManisSDK().NativeAdClicked('small');"));
        assertTrue(close.isClickable() && game.mIsClickButtonToClose_NativeSmall);

        close.performClick();
        idle();
        assertEquals(View.INVISIBLE, game.mNativeAdSmallLayout.getVisibility());
        assertTrue(js().contains("cc.gameManager.getManisSDK().NativeAdClosed('small');"));

        Object before = game.mFeedSmallAd.get();
        new NativeSmallAdListener(game).onAdError(null, new MMAdError(1));
        idleFor(2000);
        assertNotSame(before, game.mFeedSmallAd.get());
    }

    /**
     * The middle slot's close area follows the same mode rule. Its close click hides the layout
     * without any looper idle, so that hiding runs at once.
     */
    @Test
    public void middleAdsShowHideCloseAndMiddle2ClickReloads() {
        AppActivity game = startGame(true);
        AppActivity.ShowNativeMiddleAd("level", "CloseButtonToAD");
        idle();
        assertEquals(View.VISIBLE, game.mNativeAdMiddleLayout.getVisibility());
        assertFalse(game.mNativeAdMiddleLayout.findViewById(R.id.ad_feed_close_rl).isClickable());
        AppActivity.HideNativeMiddleAd();
        idle();
        assertEquals(View.INVISIBLE, game.mNativeAdMiddleLayout.getVisibility());
        AppActivity.ShowNativeMiddleAd("level", "CloseButton");
        idle();
        game.mNativeAdMiddleLayout.findViewById(R.id.ad_feed_close_rl).performClick();
        assertEquals(View.INVISIBLE, game.mNativeAdMiddleLayout.getVisibility());

        // Middle2 reports NativeAdClosed('middle2') when closed and can also be hidden from
        // script.
        AppActivity.ShowNativeMiddle2Ad("level", "2", "CloseButton");
        idle();
        assertEquals(View.VISIBLE, game.mNativeAdMiddle2Layout.getVisibility());
        game.mNativeAdMiddle2Layout.findViewById(R.id.ad_feed_close_rl).performClick();
        idle();
        assertEquals(View.INVISIBLE, game.mNativeAdMiddle2Layout.getVisibility());
        assertTrue(js().contains("cc.gameManager.getManisSDK().NativeAdClosed('middle2');"));

        AppActivity.ShowNativeMiddle2Ad("level", "2", "CloseButton");
        idle();
        AppActivity.HideNativeMiddle2Ad();
        idle();
        assertEquals(View.INVISIBLE, game.mNativeAdMiddle2Layout.getVisibility());

        // Middle2 draws on mFeedSmallAd. Clicking it hides the layout and replaces that ad but
        // sends no further closed notice, which the counts taken before and after the click
        // confirm.
        AppActivity.ShowNativeMiddle2Ad("level", "2", "CloseButton");
        idle();
        Object shown = game.mFeedSmallAd.get();
        int closedNotices = Collections.frequency(js(), "cc.gameManager.getManisSDK().NativeAdClosed('middle2');");
        game.mNativeAdMiddle2Layout.performClick();
        idle();
        assertEquals(View.INVISIBLE, game.mNativeAdMiddle2Layout.getVisibility());
        assertEquals(closedNotices, Collections.frequency(js(), "cc.gameManager.getManisSDK().NativeAdClosed('middle2');"));
        assertNotSame(shown, game.mFeedSmallAd.get());
    }

    /**
     * With agreement done, MiExit is ready and the back key is consumed by showing an exit dialog.
     * The negative button keeps the process alive and logs 10002 under the tag errorCode===. A
     * second back key builds a new dialog, whose positive button kills the process.
     */
    @Test
    public void backKeyAfterMiExitAsksToExitAndOnly10001EndsTheProcess() {
        AppActivity game = startGame(true);
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog stay = ShadowAlertDialog.getLatestAlertDialog();
        stay.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(logs("errorCode===").contains("10002"));

        game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotSame(stay, ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        // Before MiExit() the back key does not ask the game centre.
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing the privacy flag means startGame(false) opens a game that has not reached
        // MiExit. Its back key must therefore leave the latest alert dialog unchanged.
        DataUtils.put(game, "privacy", null);
        startGame(false).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());
    }
}

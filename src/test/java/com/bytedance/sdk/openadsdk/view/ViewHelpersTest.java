/*
 * Robolectric tests for the ad SDK's view-side helpers: the activity lifecycle tracker and its
 * use-time report, the background-duration report read from saved preferences, the long-press copy
 * gesture, bitmap blurring, the design-width check, a hide-animation listener, a one-shot layout
 * listener, key lengths and the report annotations. Each test builds its own activities and drives
 * them through ActivityController or the paused main looper. Results are checked through public
 * fields, static state on AdViewUtil and ActivityLifecycleTracker, and log lines read back per tag
 * from ShadowLog. Before every test a fresh AdManager is bound to the test application.
 */
package com.bytedance.sdk.openadsdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.loader.AdKeys;
import com.bytedance.sdk.openadsdk.loader.AdManager;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;
import com.bytedance.sdk.openadsdk.report.api.annotation.ReportField;
import com.bytedance.sdk.openadsdk.report.download.DownloadReport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {
    Application app;
    AdManager manager;

    /**
     * The lifecycle test takes its tracker from the AdManager built here, so each test gets its
     * own tracker.
     */
    @Before
    public void createSdk() {
        app = RuntimeEnvironment.getApplication();
        manager = new AdManager(app);
    }

    /**
     * Returns the messages logged under one tag, in logging order.
     * DialogPermissionTest.drainExecutor runs first. Callers assert on log lines straight after
     * activity changes, so the log is read only after that call returns.
     */
    static List<String> logs(String tag) throws InterruptedException {
        DialogPermissionTest.drainExecutor();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Two activities are set up, so stopping the first still leaves one started. The tracker
     * therefore stays in the foreground and nothing is logged under EventReporter. Stopping the
     * second switches it to the background and writes the use-time line. Its times are the
     * tracker's static millisecond values cut to whole seconds by integer division; for example,
     * 12_345 ms gives first=12.
     */
    @Test
    public void lifecycleTrackerSeesBackgroundOnlyWhenTheLastActivityStops() throws Exception {
        List<String> events = new ArrayList<>();
        ActivityLifecycleTracker tracker = manager.lifecycleTracker;
        tracker.setBackgroundListener(() -> events.add("background"));
        tracker.setReportListener(new ActivityLifecycleTracker.LifecycleListener() {
            public void onCreated() { events.add("created"); }
            public void onStarted() { events.add("started"); }
            public void onStopped() { events.add("stopped"); }
            public void onResumed() { events.add("resumed"); }
            public void onPaused() { events.add("paused"); }
            public void onDestroyed() { events.add("destroyed"); }
        });
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(tracker.isActivityTracked(first.get()));
        first.pause().stop();
        assertFalse(tracker.isInBackground());
        assertTrue(logs("EventReporter").isEmpty());
        second.pause().stop();
        assertTrue(tracker.isInBackground());
        // The background callback is the second-to-last event, so one more listener event is
        // recorded after it during the same stop.
        assertEquals("background", events.get(events.size() - 2));
        String useTime = logs("EventReporter").get(0);
        assertEquals("use time first=" + ActivityLifecycleTracker.firstResumeTime / 1000 + " last="
                + ActivityLifecycleTracker.lastResumeTime / 1000 + " switch=1", useTime);
        // Destroying the first activity removes it from the tracker and gives the last event. The
        // first three events come from the first activity's setup, before the second activity
        // exists.
        first.destroy();
        assertFalse(tracker.isActivityTracked(first.get()));
        assertEquals("created started resumed", String.join(" ", events.subList(0, 3)));
        assertEquals("destroyed", events.get(events.size() - 1));
    }

    /**
     * The saved last-use time is 60 seconds back, so the start logs the gap in milliseconds. The
     * pattern accepts 60 followed by any three digits, from 60000 to 60999, which allows for the
     * time between writing the preference and the start. The event name and slot id are read back
     * from the same preferences file.
     */
    @Test
    public void startAfterARecentLastUseReportsItsDuration() throws Exception {
        app.getSharedPreferences(UsageTimeStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong("last_use_time", System.currentTimeMillis() - 60_000)
                .putString("event_name", "splash_show").putString("slot_id", "slot-1").commit();
        Robolectric.buildActivity(Activity.class).setup();
        assertTrue(logs("UsageStats").get(0).matches("background duration=60\\d{3} event=splash_show slot=slot-1"));

        // A last-use time 25 hours back adds no second UsageStats line: the count stays at one,
        // even though the event name and slot written above are still in the file.
        app.getSharedPreferences(UsageTimeStore.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong("last_use_time", System.currentTimeMillis() - 25 * 3600_000L).commit();
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(1, logs("UsageStats").size());
    }

    /**
     * The first three presses are each broken off: by lifting the finger, by moving 51 pixels from
     * the press point, and by a cancel. So 3000 ms of looper time start nothing. The last press
     * moves exactly 50 pixels and still counts as a hold. Nothing starts at 2999 ms, and
     * TTDelegateActivity is started on the next millisecond.
     */
    @Test
    public void holdingWithoutMovingShowsTheTextAfterThreeSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        activity.setContentView(view);
        LongClickUtil.bindCopyLongClick(view, "ad text");

        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_UP, 100);
        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_MOVE, 151);
        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_CANCEL, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(app).getNextStartedActivity());

        touch(view, MotionEvent.ACTION_DOWN, 100);
        touch(view, MotionEvent.ACTION_MOVE, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(TTDelegateActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Dispatches one touch at x, with y fixed at 100, down time and event time both set to the
     * current uptime, and no meta state. The gesture test varies only the action and x.
     */
    static void touch(View view, int action, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 100, 0));
    }

    /**
     * Blurring with factor 5 scales each side down by five, so 100 by 50 becomes 20 by 10, and the
     * source keeps its own width. ImageSetTask stores its result in AdViewUtil.adImages under the
     * ad id. With the blur flag true it stores a 20-wide blurred copy; with false it stores the
     * source bitmap.
     */
    @Test
    public void blurAndImageSetMakeABlurredCopyAtOneFifthOfEachSide() {
        Bitmap source = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        Bitmap blurred = BitmapBlurUtil.blurBitmap(app, source, 5);
        assertEquals(20, blurred.getWidth());
        assertEquals(10, blurred.getHeight());
        assertEquals(100, source.getWidth());

        new ImageSetTask("setImage", app, new NativeAdData("ad-7", "Title", 4), "Title", "Sub", source, true, 5).run();
        assertEquals(20, AdViewUtil.adImages.get("ad-7").getWidth());
        new ImageSetTask("setImage", app, new NativeAdData("ad-8", "Title", 4), "Title", "Sub", source, false, 5).run();
        assertEquals(source, AdViewUtil.adImages.get("ad-8"));
    }

    /**
     * hasDesignWidth is static on AdViewUtil and may keep a value from an earlier test, so it is
     * set false first. Without meta-data the check leaves it false. Once the application meta-data
     * holds design_width_in_dp, here 360, the same check sets it true.
     */
    @Test
    public void designWidthFlagFollowsTheAppMetaData() throws Exception {
        AdViewUtil.hasDesignWidth = false;
        new DesignWidthCheckTask("check").run();
        assertFalse(AdViewUtil.hasDesignWidth);
        Bundle metaData = new Bundle();
        metaData.putInt("design_width_in_dp", 360);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        new DesignWidthCheckTask("check").run();
        assertTrue(AdViewUtil.hasDesignWidth);
    }

    /**
     * Ending the animation hides the view as GONE and puts its alpha back to 1 from 0.3. The
     * listener is given a null Animator, so it must not read its argument. The main looper is
     * idled before the checks so any work posted to it has run.
     */
    @Test
    public void hideAnimatorHidesAndRestoresAlphaAndLayoutListenerFiresOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        activity.setContentView(view);
        view.setAlpha(0.3f);
        new HideAnimatorListener(view).onAnimationEnd(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1f, view.getAlpha(), 0f);

        List<View> laidOut = new ArrayList<>();
        // Two global-layout passes reach the listener, but the callback receives the view only
        // once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewLayoutListener(view, laidOut::add));
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(1, laidOut.size());
    }

    /**
     * Only the length of each key is checked, 16 characters; the values themselves are not
     * examined.
     */
    @Test
    public void adKeysAreSixteenCharacters() {
        assertEquals(16, AdKeys.getFirstKey().length());
        assertEquals(16, AdKeys.getSecondKey().length());
    }

    /**
     * A new report starts with an empty package list and no common info. The annotation lookups
     * use reflection, so they need public fields and a ReportField annotation retained at run
     * time. Otherwise getField throws or getAnnotation gives null.
     */
    @Test
    public void downloadReportCarriesItsReportKeysAtRunTime() throws Exception {
        DownloadReport report = new DownloadReport();
        assertTrue(report.packages.isEmpty());
        assertNull(report.commonInfo);
        assertEquals("common", DownloadReport.class.getField("commonInfo").getAnnotation(ReportField.class).name());
        assertEquals("access_key", DownloadReport.PackageStats.class.getField("accessKey").getAnnotation(ReportField.class).name());
        assertNotNull(DownloadReport.PackageStats.DownloadFailRecord.class.getField("reason").getAnnotation(ReportField.class));
    }
}

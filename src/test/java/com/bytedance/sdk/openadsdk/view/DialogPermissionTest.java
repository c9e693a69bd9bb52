/*
 * Robolectric tests for DialogManager and PermissionManager. Each SDK call starts a
 * TTDelegateActivity. The test builds that activity from the started intent, so it shows the
 * dialog or requests the permission, and then clicks, cancels or feeds back a result. Both
 * listeners write into one event queue. answered() waits for pool and main-thread work and checks
 * that exactly one event arrived. Static state such as dialogListeners, permissionListeners and
 * the multi-process flag is shared across calls, which is why the flag is reset after every test.
 */
package com.bytedance.sdk.openadsdk.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.dialog.impl.AdDialogImpl;
import com.bytedance.sdk.openadsdk.loader.AdManager;
import com.bytedance.sdk.openadsdk.loader.model.NativeAdData;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import platform.common.core.lib.thread.TaskExecutors;

@RunWith(RobolectricTestRunner.class)
public class DialogPermissionTest {
    final BlockingQueue<String> events = new LinkedBlockingQueue<>();
    Application app;

    /**
     * Each callback adds one word to events, so answered() can tell which one fired and that it
     * fired only once.
     */
    final DialogManager.DialogListener dialogListener = new DialogManager.DialogListener() {
        public void onConfirm() { events.add("confirm"); }
        public void onCancel() { events.add("cancel"); }
        public void onDismiss() { events.add("dismiss"); }
    };

    final PermissionManager.PermissionListener permissionListener = new PermissionManager.PermissionListener() {
        public void onPermissionGranted() { events.add("granted"); }
        public void onPermissionDenied(String permission) { events.add("denied " + permission); }
    };

    @Before
    public void createSdk() {
        app = RuntimeEnvironment.getApplication();
        new AdManager(app);
    }

    @After
    public void singleProcess() {
        // Reset so that a test that switches to multi-process does not leak that static flag into
        // later tests.
        MultiProcessHelper.multiProcess = false;
    }

    static void drainExecutor() throws InterruptedException {
        // Polls every 10 ms, with no time limit, until the completed count reaches the task count.
        // A task submitted during the wait raises the target.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) TaskExecutors.executor();
        while (pool.getCompletedTaskCount() < pool.getTaskCount()) {
            Thread.sleep(10);
        }
    }

    /** Runs the delegate activity that the last SDK call started; null when none was started. */
    TTDelegateActivity runDelegate() {
        // Takes the next intent off Robolectric's record of started activities, so each call uses
        // up one start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        assertEquals(TTDelegateActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so whatever it shows or
        // requests is in place when this returns.
        return Robolectric.buildActivity(TTDelegateActivity.class, intent).setup().get();
    }

    String answered() throws InterruptedException {
        // Pool work is drained first because it may post to the main looper, and idle() then runs
        // what it posted.
        drainExecutor();
        shadowOf(Looper.getMainLooper()).idle();
        String event = events.poll(5, TimeUnit.SECONDS);
        // Drained again, then polled without waiting. A second event queued by late work then
        // fails the "answered once" check.
        drainExecutor();
        assertNull("answered once", events.poll());
        return event;
    }

    @Test
    public void eachDialogAnswersItsListenerOnce() throws Exception {
        // The seven-argument form sets the positive button's label to "Go", as the next line
        // checks.
        DialogManager.showDialog(app, "k1", "Title", dialogListener, "Message", "Go", false);
        runDelegate();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Go", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("confirm", answered());

        DialogManager.showDialog(app, "k2", "Title", dialogListener, "Message", true);
        runDelegate();
        // Cancelling the dialog itself, not a button, answers onCancel.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        assertEquals("cancel", answered());

        DialogManager.showDialog(app, "k3", "Title", "Subtitle", dialogListener);
        runDelegate();
        // A plain dismiss answers onDismiss, kept apart from cancel.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assertEquals("dismiss", answered());

        DialogManager.showDialog(app, "k4", "Title", "Subtitle", "Yes", "No", dialogListener);
        runDelegate();
        // The negative button of the Yes/No form answers onCancel.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("cancel", answered());

        // An empty key or a null listener starts no delegate, so runDelegate returns null.
        DialogManager.showDialog(app, "", "Title", "Subtitle", dialogListener);
        DialogManager.showDialog(app, "k5", "Title", "Subtitle", null);
        assertNull(runDelegate());
        // The empty map also shows that the listeners for k1 to k4 were removed once they had
        // answered.
        assertTrue(DialogManager.dialogListeners.isEmpty());
    }

    @Test
    public void adDialogOpensNonCancelableOnConfirmForType4Only() throws Exception {
        DialogManager.showAdDialog(new NativeAdData("ad-4", "Game", 4), app, "download");
        // The ad's id is the key its listener waits under until the dialog answers.
        assertTrue(DialogManager.dialogListeners.containsKey("ad-4"));
        runDelegate();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The question quotes the ad's title.
        assertEquals("Open \"Game\"?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog adDialog = ShadowDialog.getLatestDialog();
        // Confirming for type 4 data opens an AdDialogImpl once the main looper has run.
        assertTrue(adDialog instanceof AdDialogImpl && adDialog.isShowing());
        assertFalse(shadowOf(adDialog).isCancelable());
        assertEquals("Game", shadowOf((AlertDialog) adDialog).getTitle().toString());
        assertEquals("Open \"Game\"?", shadowOf((AlertDialog) adDialog).getMessage().toString());
        // Back leaves it showing, since it is not cancelable. Its positive button then closes it.
        adDialog.onBackPressed();
        assertTrue(adDialog.isShowing());
        ((AlertDialog) adDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(adDialog.isShowing());

        // Type 1 data goes through the same confirm but opens no AdDialogImpl.
        DialogManager.showAdDialog(new NativeAdData("ad-1", "Page", 1), app, "open");
        runDelegate();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AdDialogImpl);
    }

    @Test
    public void showTextShowsAndReportsTheText() {
        DialogManager.showText(app, "copied text");
        runDelegate();
        assertEquals("copied text", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The shown text is also logged under EventReporter as "show text " followed by the text.
        assertEquals("show text copied text", ShadowLog.getLogsForTag("EventReporter").get(0).msg);
    }

    @Test
    public void multiProcessRoutesDialogsAndPermissionsThroughTheListenerManager() throws Exception {
        // In multi-process mode the listener does not enter the local map, yet the confirm still
        // reaches it exactly once.
        MultiProcessHelper.multiProcess = true;
        DialogManager.showDialog(app, "mk", "Title", "Subtitle", dialogListener);
        drainExecutor();
        assertFalse(DialogManager.dialogListeners.containsKey("mk"));
        runDelegate();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("confirm", answered());

        PermissionManager.requestPermissions("mp", new String[]{Manifest.permission.CAMERA}, permissionListener);
        drainExecutor();
        assertFalse(PermissionManager.permissionListeners.containsKey("mp"));
        // The denied result arrives at the delegate with request code 1 and answers the CAMERA
        // denial.
        runDelegate().onRequestPermissionsResult(1, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied " + Manifest.permission.CAMERA, answered());
    }

    @Test
    public void permissionsAnswerGrantedOrTheFirstDeniedOnce() throws Exception {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        PermissionManager.requestPermissions("p1", permissions, permissionListener);
        TTDelegateActivity delegate = runDelegate();
        // Both permissions go to the system request in the order given.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(delegate).getLastRequestedPermission().requestedPermissions[1]);
        delegate.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Both the all-granted result and confirmPermission point to granted, yet answered() sees
        // exactly one event.
        PermissionManager.confirmPermission("p1");
        assertEquals("granted", answered());

        PermissionManager.requestPermissions("p2", permissions, permissionListener);
        runDelegate().onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        // The result denies RECORD_AUDIO, then denyPermission names CAMERA. Only the first report,
        // RECORD_AUDIO, is answered.
        PermissionManager.denyPermission("p2", Manifest.permission.CAMERA);
        assertEquals("denied " + Manifest.permission.RECORD_AUDIO, answered());
    }
}

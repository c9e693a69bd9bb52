/*
 * Checks the start path from the launcher onward: the package manager resolves the launcher
 * activity, the splash screen hands over to AppActivity and finishes, and the game shows the
 * agreement dialog. The second test pins down when the splash may jump. It jumps only when its
 * canJump gate is open and the activity is resumed, or at once when the ad fails.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.xiaomi.ad.mediation.MMAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/**
 * Starts the app as Android would: the launcher activity, its splash ad, the jump into the game
 * and the first-run agreement dialog. `mvn -q test -Dtest=AppStartTest` is the start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Robolectric keeps log lines in memory; pointing ShadowLog.stream at standard output also
     * prints them during the run.
     */
    @Before
    public void printLogs() {
        ShadowLog.stream = System.out;
    }

    @Test
    public void launcherShowsSplashThenGameWithAgreementDialog() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity matching MAIN and LAUNCHER in this package must be SplashHorActivity.
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(SplashHorActivity.class.getName(), launchers.get(0).activityInfo.name);

        SplashHorActivity splash = Robolectric.buildActivity(SplashHorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's intent with no privacy stored, the game shows the agreement
        // dialog and records itself as _appInstance.
        AppActivity game = Robolectric.buildActivity(AppActivity.class, next).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_agree));
        assertEquals(game, AppActivity._appInstance);
    }

    @Test
    public void splashJumpsOnlyThroughTheCanJumpGateAndAtOnceOnError() {
        // Dismissed during create, before the first resume: the gate opens, the resume jumps.
        ActivityController<SplashHorActivity> controller = Robolectric.buildActivity(SplashHorActivity.class).create();
        SplashHorActivity splash = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.start().resume();
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // Skipped while paused: only the gate opens; the jump waits for the resume.
        ActivityController<SplashHorActivity> paused = Robolectric.buildActivity(SplashHorActivity.class).setup();
        // Removes the jump made during setup, so the checks below see only later starts.
        shadowOf(paused.get()).getNextStartedActivity();
        paused.pause();
        assertFalse(paused.get().canJump);
        new SplashAdListener(paused.get()).onAdSkip();
        assertNull(shadowOf(paused.get()).getNextStartedActivity());
        paused.resume();
        assertNotNull(shadowOf(paused.get()).getNextStartedActivity());

        // This splash is only constructed, never created; an ad error still finishes it at once.
        SplashHorActivity other = Robolectric.buildActivity(SplashHorActivity.class).get();
        new SplashAdListener(other).onError(new MMAdError(-1));
        assertTrue(other.isFinishing());
    }
}

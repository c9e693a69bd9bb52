/*
 * Loads a splash ad into the splash container through SplashAdListener, and goDummyHomePage leads
 * on to AppActivity. onPause clears canJump, and onResume sets it only after checking it. So a
 * resume jumps only when other code has set canJump to true after the last pause. The first resume
 * never jumps, because the flag starts false.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.splashad.MMAdSplash;

// 横屏开屏广告页，广告结束后进入游戏
public class SplashHorActivity extends Activity {
    // False while the activity is paused, so the jump waits until the user is back.
    public boolean canJump = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ViewGroup container = findViewById(R.id.splash_ad_container);
        new MMAdSplash(getString(R.string.splash_tag_id)).load(container, new SplashAdListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            goDummyHomePage();
        }
        canJump = true;
    }

    /**
     * finish() takes the splash off the back stack, so pressing back in the game does not return
     * here.
     */
    public void goDummyHomePage() {
        startActivity(new Intent(this, AppActivity.class));
        finish();
    }
}

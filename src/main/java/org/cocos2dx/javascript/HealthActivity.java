/*
 * Shows the health notice layout, then posts a FinishHealthActivityTask to the main looper. The
 * task is given this activity and SHOW_MILLIS, and it runs 3000 ms after creation.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

// 适龄提示页，展示后自动关闭
public class HealthActivity extends Activity {
    static final long SHOW_MILLIS = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health);
        new Handler(Looper.getMainLooper()).postDelayed(new FinishHealthActivityTask(this, SHOW_MILLIS), SHOW_MILLIS);
    }
}

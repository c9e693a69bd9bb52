// Stand-in for the Cocos2d-x JavaScript bridge. There is no JS engine in this build: the script
// the game would have run is written to the log, so a run shows what the game script was told.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}

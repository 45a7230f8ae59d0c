// Stand-in for the JPush (Jiguang push service) Android client, cn.jpush.android.api.JPushInterface.
// No push service is reached: init and setAlias only record what the app hands over.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;
    private static String alias;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d("JPushInterface", "init");
        }
    }

    /** Keeps the alias this device is known by; sequence only tags the request. */
    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        if (debugMode) {
            Log.d("JPushInterface", "setAlias " + sequence + ": " + newAlias);
        }
    }
}

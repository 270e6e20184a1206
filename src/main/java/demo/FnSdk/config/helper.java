/*
 * Small static helpers: logging under the tag FnSdk, switched by Constant.IS_LOG, and hiding the
 * navigation bar.
 */
package demo.FnSdk.config;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import demo.Constant;

public class helper {
    private static final String TAG = "FnSdk";

    public static void printMessage(String msg) {
        // Only the value 1 enables logging; any other value drops every message silently.
        if (Constant.IS_LOG == 1) {
            Log.i(TAG, msg);
        }
    }

    /**
     * Hides the navigation bar; a swipe shows it for a moment (immersive, sticky).
     */
    public static void hideVirtualButton(Activity activity) {
        // This replaces all system UI flags on the decor view, so other flags set earlier are
        // cleared.
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}

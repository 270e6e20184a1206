/*
 * Shared set-up for the Robolectric tests. reset puts the static state of the test SDK classes,
 * MainActivity and Constant back to defaults; launch resets and builds a set-up MainActivity;
 * agree clicks the agreement and advances the main looper. Calls must go launch, then agree,
 * because agree clicks whatever dialog is newest, and that must be the agreement AlertDialog.
 * logged and shown let tests check log output and visible views afterwards.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.example.hwgamesdklibrary.HuaWeiSDKController;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.account.AccountAuthManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import demo.Ad.AdUnits;

/**
 * Test helper: starts the app as a player does and resets what it keeps in statics between tests.
 */
public final class TestApp {
    /** Nothing listens here, so fetches fail at once. */
    public static final String CLOSED_URL = "http://127.0.0.1:9/";

    /**
     * Defaults are signed in, no init error, ads filling and empty online JSON, with both URLs on
     * CLOSED_URL so fetches fail instead of reaching a server.
     */
    public static void reset() throws Exception {
        AccountAuthManager.signedIn = true;
        JosApps.nextInitError = 0;
        JosApps.initialized = false;
        HwAds.fill = true;
        // hw is a private static field, so it is opened by reflection and set with a null
        // receiver, which empties it before each test.
        Field hw = HuaWeiSDKController.class.getDeclaredField("hw");
        hw.setAccessible(true);
        hw.set(null, null);
        AdUnits.renew();
        MainActivity.configJson_online = new JSONObject();
        MainActivity.iplocJson_online = new JSONObject();
        Constant.apiUrl = CLOSED_URL;
        Constant.ipUrl = CLOSED_URL;
    }

    /** MainActivity launched from the manifest, showing the agreement. */
    public static ActivityController<MainActivity> launch() throws Exception {
        reset();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Agrees to the agreement and runs the main looper past the splash. */
    public static void agree() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Advances the looper clock by 5 s and runs posts delayed by less than that, such as
        // SplashView's 3000 ms dismissal.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /** Launches, agrees and returns the activity with the game started. */
    public static ActivityController<MainActivity> start() throws Exception {
        ActivityController<MainActivity> controller = launch();
        agree();
        return controller;
    }

    /**
     * True if any message logged under tag contains text as a substring.
     */
    public static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The views of that type that a player can see. */
    public static <T extends View> List<T> shown(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // isShown also needs every ancestor to be visible, so the children of a hidden group are
        // walked but never added.
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        // The walk is depth-first, parent before children, so the list follows view tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}

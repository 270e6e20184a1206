/*
 * Robolectric tests of JSBridge's static calls made after TestApp.start has taken the app through
 * agreement. They cover vibration, the loading screen, the ad units and their one-at-a-time rule,
 * the interstitial delay, reward results, toasts, document links and the online config checks.
 * Most bridge calls post UI work, so tests idle the main looper before checking views, and some
 * read results from log lines.
 */
package demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.ads.BannerView;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.nativead.NativeView;
import com.lydgame.xiongdibietangping.huawei.R;

import demo.FnSdk.web.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.util.concurrent.TimeUnit;

/**
 * The calls the game makes through JSBridge once the engine is up.
 */
@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    @Test
    public void vibrateShortPlaysOnceAndVibrateLongStopsAfterTwoSeconds() throws Exception {
        // The activity from start is the one JSBridge uses, so its vibrator is the one to inspect.
        MainActivity activity = TestApp.start().get();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        JSBridge.vibrateShort("");
        // A short vibration uses the pattern 100, 10, 100, 1000 ms.
        assertArrayEquals(new long[] {100L, 10L, 100L, 1000L}, vibrator.getPattern());
        // A repeat index of -1 plays the pattern once.
        assertEquals(-1, vibrator.getRepeat());

        JSBridge.vibrateLong("");
        // Repeat index 0 loops from the start until cancelled, and the cancel has not happened
        // yet.
        assertEquals(0, vibrator.getRepeat());
        assertFalse(vibrator.isCancelled());
        // Two seconds later the long vibration has been cancelled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(vibrator.isCancelled());
    }

    @Test
    public void theLoadingScreenFollowsTheGame() throws Exception {
        TestApp.start();
        SplashDialog splash = MainActivity.mSplashDialog;
        TextView tips = splash.findViewById(R.id.splash_tips);
        TextView percent = splash.findViewById(R.id.splash_percent);
        // #FF0000 and #00FF00 parse to Color.RED and Color.GREEN, checked below.
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        JSBridge.setTips(new JSONArray("[\"tip one\",\"tip two\"]"));
        // 42.7 shows as "42%" below, so the fraction is dropped, not rounded.
        JSBridge.loading(42.7);
        // The bridge posts the dialog updates, so the looper must run before the views change.
        ShadowLooper.idleMainLooper();
        assertEquals(Color.RED, percent.getCurrentTextColor());
        assertEquals(Color.GREEN, ((ColorDrawable) splash.findViewById(R.id.splash_root).getBackground()).getColor());
        assertTrue(tips.getText().toString().contains("tip two"));
        assertEquals("42%", percent.getText().toString());

        // Hiding the text makes the views INVISIBLE, not GONE.
        JSBridge.showTextInfo(false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, percent.getVisibility());
        // hideSplash dismisses the dialog once the looper runs.
        JSBridge.hideSplash();
        ShadowLooper.idleMainLooper();
        assertFalse(splash.isShowing());
    }

    @Test
    public void bannerNativeBannerAndPasterShowOneAtATime() throws Exception {
        MainActivity activity = TestApp.start().get();
        // The banner is shown through BannerAd, putting one BannerView on screen.
        JSBridge.showBannerAd("");
        ShadowLooper.idleMainLooper();
        assertEquals(1, TestApp.shown(activity, BannerView.class).size());

        // Showing the native banner removes the banner, so only one bottom ad shows.
        JSBridge.showNativeBannerAd("");
        ShadowLooper.idleMainLooper();
        assertTrue(TestApp.shown(activity, BannerView.class).isEmpty());
        assertEquals(1, TestApp.shown(activity, NativeView.class).size());

        // The native paster ad replaces the native banner, leaving a single NativeView.
        JSBridge.showNativeAd("");
        ShadowLooper.idleMainLooper();
        assertEquals(1, TestApp.shown(activity, NativeView.class).size());
        JSBridge.hideNativeAd("");
        ShadowLooper.idleMainLooper();
        assertTrue(TestApp.shown(activity, NativeView.class).isEmpty());

        // Hidden while its request is still loading: the late ad stays hidden.
        JSBridge.showNativeAd("");
        JSBridge.hideNativeAd("");
        ShadowLooper.idleMainLooper();
        assertTrue(TestApp.shown(activity, NativeView.class).isEmpty());
    }

    @Test
    public void interstitialIsDroppedForThreeMinutesThenShown() throws Exception {
        TestApp.start();
        // Right after start, a show request is dropped and no interstitial is shown.
        JSBridge.showInsertAd("");
        ShadowLooper.idleMainLooper();
        assertFalse(TestApp.logged("HwAds", "interstitial testinsert"));

        // Three minutes later the same call shows the ad for slot testinsert.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        JSBridge.showInsertAd("");
        ShadowLooper.idleMainLooper();
        assertTrue(TestApp.logged("HwAds", "interstitial testinsert shown"));
    }

    @Test
    public void nativeInterstitialShowsUntilClosed() throws Exception {
        MainActivity activity = TestApp.start().get();
        JSBridge.showNativeInsertAd("");
        ShadowLooper.idleMainLooper();
        NativeView ad = TestApp.shown(activity, NativeView.class).get(0);
        // The close view hides the native interstitial at once, without idling the looper.
        ad.findViewById(R.id.close_view).performClick();
        assertTrue(TestApp.shown(activity, NativeView.class).isEmpty());
    }

    @Test
    public void rewardVideoReportsCodeZeroAfterTheReward() throws Exception {
        TestApp.start();
        JSBridge.showADVideo("");
        ShadowLooper.idleMainLooper();
        // The bridge reports the reward to the game as JSON with code 0, seen here in the log.
        assertTrue(TestApp.logged("ExportJavaFunction", "demo.JSBridge.showADVideo {\"code\":0"));
    }

    @Test
    public void rewardVideoWithNoAdReadyReportsMinusOne() throws Exception {
        TestApp.launch();
        // fill is turned off between launch and agree, so the ads loaded on agreement get no fill.
        HwAds.fill = false;
        TestApp.agree();
        JSBridge.showADVideo("");
        ShadowLooper.idleMainLooper();
        // With no video ready, the player sees a toast and the game gets code -1.
        assertEquals("暂无视频", ShadowToast.getTextOfLatestToast());
        assertTrue(TestApp.logged("ExportJavaFunction", "demo.JSBridge.showADVideo {\"code\":-1"));
    }

    @Test
    public void tipsToastsAndTheDocumentsOpen() throws Exception {
        MainActivity activity = TestApp.start().get();
        JSBridge.tips("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // openYinsi opens WebViewActivity, and openYonghu passes the user agreement's url.
        JSBridge.openYinsi();
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JSBridge.openYonghu();
        assertEquals(Constant.yonghu_url, shadowOf(activity).getNextStartedActivity().getStringExtra("linkUrl"));
    }

    @Test
    public void versionAndCityDecideIsVerify() throws Exception {
        // With the online config reset to empty, isVerify is false.
        TestApp.reset();
        assertFalse(JSBridge.isVerify());
        // A Version equal to Constant.version_local makes isCurrentVersion, and so isVerify, true.
        MainActivity.configJson_online = new JSONObject().put("Version", Constant.version_local);
        assertTrue(JSBridge.isCurrentVersion());
        assertTrue(JSBridge.isVerify());

        MainActivity.configJson_online = new JSONObject().put("Version", "0.0.1").put("Offcitys", new JSONArray("[\"北京\",\"深圳\"]"));
        // Neither entry of loc is in Offcitys, so this location does not count as an off city.
        MainActivity.iplocJson_online = new JSONObject().put("loc", new JSONArray("[1,\"广州\"]"));
        assertFalse(JSBridge.isCurrentVersion());
        assertFalse(JSBridge.isOffCitys());
        // The second entry, 深圳, is in Offcitys, so isOffCitys is true. It also sets
        // Constant.isOffCity and makes isVerify true even with an old version.
        MainActivity.iplocJson_online = new JSONObject().put("loc", new JSONArray("[\"广东\",\"深圳\"]"));
        assertTrue(JSBridge.isOffCitys());
        assertTrue(Constant.isOffCity);
        assertTrue(JSBridge.isVerify());
    }

    @Test
    public void isAutoClickAtTheFirstLevelThenEveryFewLevels() throws Exception {
        TestApp.reset();
        // GKRewardAd and CSRewardAd are strings; with 5 and 3 the level 5 counts, later 9 and 12
        // count, 6 and 10 do not, and 4, below 5, does not.
        MainActivity.configJson_online = new JSONObject().put("GKRewardAd", "5").put("CSRewardAd", "3");
        assertTrue(JSBridge.isAutoClick(5));
        assertTrue(JSBridge.isAutoClick(9));
        assertTrue(JSBridge.isAutoClick(12));
        assertFalse(JSBridge.isAutoClick(6));
        assertFalse(JSBridge.isAutoClick(10));
        assertFalse(JSBridge.isAutoClick(4));

        // A GKRewardAd that is not a number turns level 1 off.
        MainActivity.configJson_online = new JSONObject().put("GKRewardAd", "abc");
        assertFalse(JSBridge.isAutoClick(1));
    }

    @Test
    public void getCurentPlayerLetsTheGameEnter() throws Exception {
        MainActivity activity = TestApp.start().get();
        // Before getCurentPlayer, enterGame submits no begin event.
        activity.enterGame();
        assertFalse(TestApp.logged("HmsGames", "submitPlayerEvent GAMEBEGIN"));
        JSBridge.getCurentPlayer("");
        // After getCurentPlayer, the same enterGame call submits GAMEBEGIN.
        activity.enterGame();
        assertTrue(TestApp.logged("HmsGames", "submitPlayerEvent GAMEBEGIN"));
    }
}

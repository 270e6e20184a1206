/*
 * Robolectric tests of the app's start-up, from launch through the agreement dialog to the splash
 * ad, the SDK and the engine. They also cover the agreement's document links, the WebViewActivity
 * that shows them, the remote config and IP-location fetches, NetHelper's failure order, the
 * offline check before the engine starts and how lifecycle events reach the engine, float window,
 * player events and timer. Timed steps are driven by advancing the main looper, and network steps
 * by polling it while background threads finish.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.hwgamesdklibrary.HuaWeiSDKController;

import com.huawei.hms.ads.splash.SplashView;

import com.lydgame.xiongdibietangping.huawei.R;

import com.sun.net.httpserver.HttpServer;

import demo.FnSdk.web.WebViewActivity;
import demo.util.HttpListener;
import demo.util.NetHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Runs on the JVM under Robolectric, so activities, dialogs and the looper are simulated.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startShowsTheAgreementThenAgreeingRunsSplashSdkAndEngine() throws Exception {
        // TestApp.launch brings the activity up to the agreement dialog without answering it.
        MainActivity activity = TestApp.launch().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdSampleApplication);
        // The ads SDK is initialised at launch, before the player has agreed.
        assertTrue(TestApp.logged("HwAds", "init"));
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        // Agreeing starts the chain that this test then walks through in time.
        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second in, the splash ad view is up and the engine has not loaded yet.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, TestApp.shown(activity, SplashView.class).size());
        assertFalse(activity.isLoad);

        // After four more seconds, five in all, the splash ad is gone and the engine is loaded.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(activity.isLoad);
        assertTrue(TestApp.shown(activity, SplashView.class).isEmpty());
        // The loading dialog stays up once the engine starts, until the game hides it.
        assertTrue(MainActivity.mSplashDialog.isShowing());
        // The update check and the float window come after the engine start, so they are checked
        // last.
        assertTrue(TestApp.logged("HmsUpdate", "checkAppUpdate"));
        assertTrue(TestApp.logged("HmsGames", "showFloatWindow"));
    }

    @Test
    public void decliningFinishesAndTheDocumentsOpenInTheWebView() throws Exception {
        MainActivity activity = TestApp.launch().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        // The privacy link starts WebViewActivity with Constant.yinsi_url as linkUrl.
        agreement.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Constant.yinsi_url, privacy.getStringExtra("linkUrl"));
        agreement.findViewById(R.id.btn_user).performClick();
        assertEquals(Constant.yonghu_url, shadowOf(activity).getNextStartedActivity().getStringExtra("linkUrl"));

        // Declining finishes the activity, but only after the posted work runs, hence the idle
        // before the check.
        agreement.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aDocumentShowsItsTitleAndPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "用户协议").putExtra("linkUrl", Constant.yonghu_url);
        // setup runs create, start and resume, so onCreate has already read both extras.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("用户协议", page.getTitle());
        // The WebView is the only child of the content frame.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Constant.yonghu_url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void agreeingFetchesAndStoresTheRemoteConfigAndIpLocation() throws Exception {
        // Port 0 lets the OS pick a free port on the loopback address, so tests never clash on a
        // fixed port.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve(server, "/api.json", "{\"Version\":\"9.9.9\"}");
        serve(server, "/city", "{\"loc\":[\"深圳\"]}");
        server.start();
        try {
            TestApp.launch();
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // The URLs are replaced after launch but before agree, which works because the fetches
            // start only on agreement.
            Constant.apiUrl = base + "/api.json";
            Constant.ipUrl = base + "/city";
            TestApp.agree();
            // Waits up to 100 × 50 ms = 5 s, idling the looper each pass so NetHelper's posted
            // callbacks run on the test thread.
            for (int i = 0; i < 100 && MainActivity.iplocJson_online.length() == 0; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            // Only the IP location is polled, so this check expects the config request to have
            // finished by then too.
            assertEquals("9.9.9", MainActivity.configJson_online.optString("Version"));
            assertEquals("深圳", MainActivity.iplocJson_online.getJSONArray("loc").get(0));
        } finally {
            // stop(0) shuts the server down without waiting, even if an assertion failed.
            server.stop(0);
        }
    }

    /**
     * Answers every request on the path with status 200, the exact byte length and the fixed UTF-8
     * body.
     */
    private static void serve(HttpServer server, String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            // close ends the exchange, so the client's read sees the end of the body.
            exchange.close();
        });
    }

    @Test
    public void aFailedFetchReportsFailThenAnEmptyBodyAndKeepsTheEmptyDefaults() throws Exception {
        TestApp.start();
        List<String> calls = new ArrayList<>();
        // TestApp.CLOSED_URL is a URL whose fetch fails, so NetHelper takes the failure path.
        NetHelper.getUrl(TestApp.CLOSED_URL, new HttpListener() {
            @Override
            public void success(String msg) {
                calls.add("success");
            }

            @Override
            public void fail() {
                calls.add("fail");
            }

            @Override
            public void complete(String msg) {
                // The identity check passes because NetHelper passes the literal "", the same
                // interned object as this one.
                calls.add(msg == "" ? "complete empty" : "complete " + msg);
            }
        });
        // Stops once any callback has arrived; fail and complete are posted in one Runnable, so
        // both are present by then.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // fail comes before complete, and complete gets the empty string.
        assertEquals(Arrays.asList("fail", "complete empty"), calls);
        // With no fetch succeeding, the online config and IP location stay empty JSON objects.
        assertEquals(0, MainActivity.configJson_online.length());
        assertEquals(0, MainActivity.iplocJson_online.length());
    }

    @Test
    public void checkApkUpdateOfflineOffersNetworkSettingsAndOnlineStartsTheEngine() throws Exception {
        MainActivity activity = TestApp.launch().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored for the online half.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the activity treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.checkApkUpdate(activity);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(settings).getTitle());
        // The positive button opens the system wireless settings.
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The engine is not started while offline.
        assertFalse(activity.isLoad);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Back online, checkApkUpdate starts the engine before returning, with no idling needed.
        activity.checkApkUpdate(activity);
        assertTrue(activity.isLoad);
    }

    @Test
    public void lifecycleReachesTheEngineFloatWindowPlayerAndTimer() throws Exception {
        ActivityController<MainActivity> controller = TestApp.start();
        // silenceIn arms the 15-minute timer, so the last check shows that destroy stops it.
        HuaWeiSDKController.getInstance().silenceIn(controller.get());
        // Clearing the log means the assertions below see only lines written by the lifecycle
        // calls.
        ShadowLog.clear();

        // Pause reaches both the engine and the float window.
        controller.pause();
        assertTrue(TestApp.logged("GameEngine", "onPause"));
        assertTrue(TestApp.logged("HmsGames", "hideFloatWindow"));
        controller.resume();
        assertTrue(TestApp.logged("GameEngine", "onResume"));
        assertTrue(TestApp.logged("HmsGames", "showFloatWindow"));
        // Stop submits the end-of-game event.
        controller.pause().stop();
        assertTrue(TestApp.logged("HmsGames", "submitPlayerEvent GAMEEND"));
        controller.destroy();
        // The engine logs its destroy call as onDestory.
        assertTrue(TestApp.logged("GameEngine", "onDestory"));
        // Sixteen minutes after destroy, past the 15-minute interval, no extra-info report has
        // run.
        ShadowLooper.idleMainLooper(16, TimeUnit.MINUTES);
        assertFalse(TestApp.logged("HmsGames", "getPlayerExtraInfo"));
    }
}

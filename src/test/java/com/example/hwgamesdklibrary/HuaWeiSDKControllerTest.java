/*
 * Robolectric tests that drive HuaWeiSDKController and UpdateCallBack on an activity that TestApp
 * has already taken past start-up. Each test checks log lines under the controller's tag or the
 * HmsGames tag, started activities and shown dialogs. The looper is advanced by hand so that timed
 * work, such as the 15-minute extra-info timer, runs inside the test.
 */
package com.example.hwgamesdklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import demo.MainActivity;
import demo.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * HuaWeiSDKController and UpdateCallBack as a game's code calls them, once the app has started.
 */
@RunWith(RobolectricTestRunner.class)
public class HuaWeiSDKControllerTest {
    /**
     * The tag that HuaWeiSDKController logs under; TestApp.logged searches for lines with this
     * tag.
     */
    private static final String TAG = "HuaWeiSDKController";

    @Test
    public void silenceInEntersTheGameAndReportsExtraInfoEveryFifteenMinutes() throws Exception {
        // TestApp.start returns an ActivityController; get gives the activity that the SDK calls
        // need.
        MainActivity activity = TestApp.start().get();
        // silenceIn both submits the begin event and arms WeakReference_Timer, as the next checks
        // show.
        HuaWeiSDKController.getInstance().silenceIn(activity);
        assertTrue(TestApp.logged(TAG, "submitPlayerEvent traceId: {\"transactionId\""));
        // Advancing 15 minutes fires the timer's first run, which calls gamePlayExtra and so
        // getPlayerExtraInfo.
        ShadowLooper.idleMainLooper(15, TimeUnit.MINUTES);
        assertTrue(TestApp.logged("HmsGames", "getPlayerExtraInfo"));
        // No rtnCode line means the extra-info call reported no error code.
        assertFalse(TestApp.logged(TAG, "rtnCode"));
        HuaWeiSDKController.getInstance().ExitGame();
        // ExitGame submits the end-of-game event.
        assertTrue(TestApp.logged("HmsGames", "submitPlayerEvent GAMEEND"));
    }

    @Test
    public void preAddictionReportsTheRealNameResult() throws Exception {
        TestApp.start();
        List<Boolean> results = new ArrayList<>();
        // The anonymous class keeps every result so the test can check both count and value.
        HuaWeiSDKController.getInstance().PreAddiction(new AddictionCallBack() {
            @Override
            public void onTrialTimeout() {
            }

            @Override
            public void onCheckRealNameResult(boolean b) {
                results.add(b);
            }
        });
        // The callback ran once with true before PreAddiction returned, so no looper idling is
        // needed.
        assertEquals(List.of(true), results);
    }

    @Test
    public void purchasesOpenTheCheckoutAndNothingIsEverPaid() throws Exception {
        MainActivity activity = TestApp.start().get();
        HuaWeiSDKController sdk = HuaWeiSDKController.getInstance();
        // A signed-in player is the default here, so isSupportPay takes the supported-payment
        // branch.
        sdk.isSupportPay(activity);
        assertTrue(TestApp.logged(TAG, "isSupportPay-支持应用内支付"));
        sdk.showProduct(activity);
        assertTrue(TestApp.logged(TAG, "showProduct-商品详情信息"));
        sdk.buyProduct(activity);
        // buyProduct launches the checkout for a result, carrying the productId CProduct1.
        assertEquals("CProduct1", shadowOf(activity).getNextStartedActivityForResult().intent.getStringExtra("productId"));
        sdk.NonExpendableGoods(activity);
        // confirmBuy is given a purchase JSON with only a token; the failure log shows no purchase
        // is confirmed.
        sdk.confirmBuy(activity, "{\"purchaseToken\":\"token\"}");
        assertTrue(TestApp.logged(TAG, "confirmBuy-onFailure"));
    }

    @Test
    public void payingSignedOutOpensTheSignInPage() throws Exception {
        MainActivity activity = TestApp.start().get();
        // Clearing the sign-in flag before isSupportPay sends it down the sign-in branch.
        AccountAuthManager.signedIn = false;
        HuaWeiSDKController.getInstance().isSupportPay(activity);
        assertTrue(TestApp.logged(TAG, "isSupportPay-登录帐号"));
        // The sign-in page is started for a result with request code 6000, the code the activity's
        // result handling must match.
        assertEquals(6000, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void floatWindowAndAnOfferedUpdateShowADialog() throws Exception {
        MainActivity activity = TestApp.start().get();
        // Hide is called before show, and each logs its own line under the controller's tag.
        HuaWeiSDKController.getInstance().hideFloatWindow(activity);
        assertTrue(TestApp.logged(TAG, "hideFloatWindow---"));
        HuaWeiSDKController.getInstance().showFloatWindow(activity);
        assertTrue(TestApp.logged(TAG, "showFloatWindow---"));

        // The update_info extra carries the offered version; UpdateCallBack shows an AlertDialog
        // for it.
        new UpdateCallBack(activity).onUpdateInfo(new Intent().putExtra("updatesdk_update_info", new ApkUpgradeInfo("2.0.0")));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        // The dialog message includes the offered version, 2.0.0 here.
        assertTrue(shadowOf(update).getMessage().toString().contains("2.0.0"));
    }

    @Test
    public void aCancelledCompulsoryUpdateExits() throws Exception {
        MainActivity activity = TestApp.start().get();
        // System.exit is caught by a security manager that throws on checkExit, so the JVM running
        // the tests keeps going.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            new UpdateCallBack(activity).onUpdateInfo(new Intent().putExtra("compulsoryUpdateCancel", true));
            // Reached only if onUpdateInfo returns without trying to exit.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            // A cancelled compulsory update exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the previous manager in finally keeps later tests from having exit
            // blocked.
            System.setSecurityManager(previous);
        }
    }
}

/*
 * Robolectric tests of how MainActivity reacts when silent sign-in fails and when HMS init reports
 * an error. Each test starts the app through TestApp, sets a static flag on AccountAuthManager or
 * JosApps, and then agrees to the agreement, so start-up runs against that flag. The flag must be
 * set after launch, because launch calls TestApp.reset, which puts signedIn back to true and
 * nextInitError back to 0. Results are read from the latest toast, the latest dialog, the next
 * started intent and the activity's isLoad field.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.example.hwgamesdklibrary.HuaWeiSDKController;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.support.account.AccountAuthManager;
import com.lydgame.xiongdibietangping.huawei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Silent sign-in and HMS init failures.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String SIGN_IN_ACTION = "com.huawei.hms.account.SIGN_IN";

    @Test
    public void failedSignInOpensTheSignInPageAndReLoginStartsTheEngine() throws Exception {
        MainActivity activity = TestApp.launch().get();
        AccountAuthManager.signedIn = false;
        TestApp.agree();
        assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
        assertEquals(SIGN_IN_ACTION, shadowOf(activity).getNextStartedActivity().getAction());
        Dialog reLogin = ShadowDialog.getLatestDialog();
        assertTrue(reLogin.isShowing());
        assertFalse(activity.isLoad);

        // Sign-in is made to succeed before the click, so the retried sign-in ends with isLoad
        // true and the dialog closed.
        AccountAuthManager.signedIn = true;
        reLogin.findViewById(R.id.btn_reLogin).performClick();
        assertTrue(activity.isLoad);
        assertFalse(reLogin.isShowing());
        assertEquals("登录中.....", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void silenceInSignedOutOpensTheSignInPage() throws Exception {
        // start has already signed in with signedIn true, so only this direct silenceIn call sees
        // the signed-out flag.
        MainActivity activity = TestApp.start().get();
        AccountAuthManager.signedIn = false;
        HuaWeiSDKController.getInstance().silenceIn(activity);
        // The intent is read from the for-result record because this path is expected to use
        // startActivityForResult, unlike the agreement path checked above with
        // getNextStartedActivity.
        assertEquals(SIGN_IN_ACTION, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void privacyAndUnknownInitErrorsShowADialogThatClosesTheGame() throws Exception {
        assertInitErrorDialog(7401, "隐私协议");
        assertInitErrorDialog(500, "未知错误");
    }

    /**
     * Launches afresh on each call, so the second code is not affected by the dialog or activity
     * of the first.
     */
    private static void assertInitErrorDialog(int code, String title) throws Exception {
        MainActivity activity = TestApp.launch().get();
        JosApps.nextInitError = code;
        TestApp.agree();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, shadowOf(dialog).getTitle());
        assertFalse(activity.isLoad);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Queued main-looper work runs first, so the check also holds if the click posts the
        // finish instead of finishing at once.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkErrorRetriesOnResume() throws Exception {
        ActivityController<MainActivity> controller = TestApp.launch();
        JosApps.nextInitError = 7002;
        TestApp.agree();
        Dialog network = ShadowDialog.getLatestDialog();
        assertEquals("网络异常", shadowOf((AlertDialog) network).getTitle());
        assertFalse(controller.get().isLoad);

        // Pausing and resuming the same activity is the only retry trigger here; no dialog button
        // is clicked.
        controller.pause().resume();
        assertTrue(controller.get().isLoad);
        assertFalse(network.isShowing());
    }

    @Test
    public void initAskingToReopenInitsAgain() throws Exception {
        MainActivity activity = TestApp.launch().get();
        // No dialog is clicked in this test: agreeing alone must end with the game loaded.
        JosApps.nextInitError = 907135003;
        TestApp.agree();
        assertTrue(activity.isLoad);
    }
}

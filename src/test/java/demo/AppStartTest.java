package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.huawei.hms.ads.splash.SplashView;

import com.lydgame.xiongdibietangping.huawei.R;

import demo.FnSdk.web.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startShowsTheAgreementThenAgreeingRunsSplashSdkAndEngine() throws Exception {
        MainActivity activity = TestApp.launch().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdSampleApplication);
        assertTrue(TestApp.logged("HwAds", "init"));
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());

        agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, TestApp.shown(activity, SplashView.class).size());
        assertFalse(activity.isLoad);

        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(activity.isLoad);
        assertTrue(TestApp.shown(activity, SplashView.class).isEmpty());
        assertTrue(MainActivity.mSplashDialog.isShowing());
        assertTrue(TestApp.logged("HmsUpdate", "checkAppUpdate"));
        assertTrue(TestApp.logged("HmsGames", "showFloatWindow"));
    }

    @Test
    public void decliningFinishesAndTheDocumentsOpenInTheWebView() throws Exception {
        MainActivity activity = TestApp.launch().get();
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        agreement.findViewById(R.id.btn_privacy).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(Constant.yinsi_url, privacy.getStringExtra("linkUrl"));
        agreement.findViewById(R.id.btn_user).performClick();
        assertEquals(Constant.yonghu_url, shadowOf(activity).getNextStartedActivity().getStringExtra("linkUrl"));

        agreement.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}

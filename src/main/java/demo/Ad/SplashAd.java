/*
 * Shows a full-screen splash ad over the activity and signals the game once when the splash is
 * over. init stores the SplashEvent callback and adds a container filling the content area.
 * showSplash inflates the native_splash layout into it, configures the SplashView for the current
 * orientation, and starts the load together with a timeout message. A load failure, a dismissal,
 * or the timeout while the activity has window focus all lead to jump, which hides the container
 * and calls SplashEnd. Though it is a Fragment, it is used only through the static instance and
 * adds its views directly to MainActivity's content.
 */
package demo.Ad;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;
import com.lydgame.xiongdibietangping.huawei.R;

import demo.MainActivity;
import demo.Utils;

public class SplashAd extends Fragment {
    public static SplashAd instance = new SplashAd();
    private static final String TAG = "";
    /**
     * Ten seconds, in milliseconds, before the timeout message is handled.
     */
    private static final int AD_TIMEOUT = 10 * 1000;
    private static final int MSG_AD_TIMEOUT = 1001;
    private SplashEvent splashEndCall = null;

    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Without window focus the timeout does nothing, and the message is not posted again,
            // so the end then depends on the ad listeners.
            if (MainActivity.activity.hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    private FrameLayout nativeAdContainer;
    /**
     * Splash ad view displaying the ad.
     */

    private SplashView splashView;

    /**
     * Set by the first jump and never cleared, so SplashEnd fires at most once for this instance.
     */
    private boolean hadJump = false;

    public static void init(SplashEvent splashEvent){
        instance.splashEndCall = splashEvent;
        instance.createAdContainer();
    }

    private void createAdContainer(){
        nativeAdContainer = new FrameLayout(MainActivity.activity);
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.CENTER;
        params.bottomMargin = Utils.dp2px(MainActivity.activity, 0);
        MainActivity.activity.addContentView(nativeAdContainer, params);
    }

    public static void showSplash(){
        instance.showsplash();
    }

    public void showsplash() {
        loadAd();
    }

    /**
     * To load ad.
     */
    private void loadAd() {
        Log.i(TAG, "Start to load ad");
        // Lock the current screen orientation.
        MainActivity.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);

        // The orientation is read after the lock is requested, and it picks both the slogan and
        // the orientation passed to load.
        int orientation = getScreenOrientation();

        AdParam adParam = new AdParam.Builder().build();

        LayoutInflater inflater = LayoutInflater.from(MainActivity.activity);
        View view = inflater.inflate(R.layout.native_splash, null);
        View splashNative = view.findViewById(R.id.native_app_download_button_view);

        // Each load adds another copy of the layout to the container.
        nativeAdContainer.addView(splashNative);
        splashView = splashNative.findViewById(R.id.splash_ad_view);

        // Set display listener.
        splashView.setAdDisplayListener(adDisplayListener);

        // The slogan and the request follow the current orientation.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            splashView.setSloganResId(R.drawable.default_slogan);
        } else {
            splashView.setSloganResId(R.drawable.default_slogan_landscape);
        }
        splashView.setLogo(splashNative.findViewById(com.game5a.thss.mz.R.id.logo_area));
        splashView.setLogoResId(com.game5a.thss.mz.R.mipmap.ic_launcher);
        splashView.setMediaNameResId(R.string.media_name);
        splashView.setAudioFocusType(1);
        splashView.load(ConstantsAD.NATIVE_SPLASH_POS_ID, orientation, adParam, splashAdLoadListener);

        Log.i(TAG, "End to load ad");
        // Set the splash ad timeout.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);

    }

    // Returns the current screen orientation as landscape or portrait.
    private int getScreenOrientation() {
        // Only ORIENTATION_LANDSCAPE maps to landscape; portrait, square or undefined
        // configurations all map to portrait.
        return MainActivity.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    // To splash page.
    private SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
        @Override
        public void onAdLoaded() {
            // Callback when an ad is loaded successfully.
            Log.i(TAG, "SplashAdLoadListener onAdLoaded.");
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // Callback when the ad fails to be loaded.
            Log.i(TAG, "SplashAdLoadListener onAdFailedToLoad, errorCode: " + errorCode);
            // A failed load ends the splash at once instead of waiting for the timeout.
            jump();
        }

        // Called when the ad is removed.
        @Override
        public void onAdDismissed() {
            jump();
        }
    };

    // Ad display listener, which is used to listen to the ad display status.
    private SplashAdDisplayListener adDisplayListener = new SplashAdDisplayListener() {
        @Override
        public void onAdShowed() {
            // Callback when the ad is displayed.
            Log.i(TAG, "SplashAdDisplayListener onAdShowed.");
        }

        @Override
        public void onAdClick() {
            // Callback when the ad is clicked.
            Log.i(TAG, "SplashAdDisplayListener onAdClick.");
        }
    };


    /**
     * Go to the main screen.
     */
    private void jump() {
        // Several paths can reach jump, for example a dismissal followed by the timeout ten
        // seconds later, and this guard makes the second call a no-op.
        if (hadJump) {
            return;
        }
        hadJump = true;
        nativeAdContainer.setVisibility(View.INVISIBLE);
        // init must have run first, since splashEndCall is only set there.
        instance.splashEndCall.SplashEnd();
    }
}

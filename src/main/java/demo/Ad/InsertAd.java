/*
 * Keeps a single HMS InterstitialAd for the activity that is current when it is first built. Each
 * close and each unready show request starts another load, so a show usually finds an ad waiting.
 * Load failures are only logged.
 */
package demo.Ad;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

import demo.FnSdk.config.helper;
import demo.MainActivity;

/**
 * Singleton wrapper around the HMS interstitial: init loads one, and each close loads the next.
 */
public class InsertAd {
    private static InsertAd instance = new InsertAd();
    private InterstitialAd interstitialAd;

    public static void init() {
        instance.loadAd();
    }

    /**
     * The same ad object is reused; every call starts a new load request on it.
     */
    private void loadAd() {
        // The ad object and its listener are made once, so later reloads reuse them and never
        // stack listeners.
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(MainActivity.activity);
            interstitialAd.setAdId(ConstantsAD.INSERT_POS_ID);
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailed(int errorCode) {
                    helper.printMessage("插屏加载失败" + errorCode);
                }

                @Override
                public void onAdClosed() {
                    // 关闭后加载下一个。
                    loadAd();
                }
            });
        }
        interstitialAd.loadAd(new AdParam.Builder().build());
    }

    /**
     * Shows the loaded ad; with none ready, only starts a load for next time.
     */
    public static void showADInsert() {
        // init must have run, or interstitialAd is still null here.
        if (instance.interstitialAd.isLoaded()) {
            // After show, the next load starts only when the listener sees onAdClosed.
            instance.interstitialAd.show(MainActivity.activity);
        } else {
            // The caller gets no signal that nothing was shown here.
            instance.loadAd();
        }
    }
}

// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adId;
    private AdListener adListener;
    private boolean loaded = false;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answer(adId, () -> {
            loaded = true;
            adListener.onAdLoaded();
        }, adListener::onAdFailed);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 展示即关闭：先报 onAdOpened，再在主线程报 onAdClosed；之后不再算已加载。
     */
    public void show(Activity activity) {
        Log.i("HwAds", "interstitial " + adId + (loaded ? " shown" : " not loaded, not shown"));
        if (!loaded) {
            return;
        }
        // No ad screen appears, and onAdClosed follows on its own, where HMS waits for the player
        // to close the ad.
        loaded = false;
        adListener.onAdOpened();
        new Handler(Looper.getMainLooper()).post(adListener::onAdClosed);
    }
}

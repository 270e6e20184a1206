// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class RewardAd {
    private final String slotId;
    private boolean loaded = false;

    public RewardAd(Context context, String slotId) {
        this.slotId = slotId;
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        HwAds.answer(slotId, () -> {
            loaded = true;
            listener.onRewardedLoaded();
        }, listener::onRewardAdFailedToLoad);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 已加载的广告在主线程依次打开、发奖励、关闭，之后不再算已加载；未加载则报 onRewardAdFailedToShow(NO_AD)。
     */
    public void show(Activity activity, RewardAdStatusListener listener) {
        // No ad screen appears, and all three callbacks run in one main-looper pass, where HMS
        // spaces them over the player's viewing.
        boolean shown = loaded;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("HwAds", "reward " + slotId + (shown ? " opened, rewarded and closed" : " not loaded, not shown"));
            if (!shown) {
                listener.onRewardAdFailedToShow(HwAds.NO_AD);
                return;
            }
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        });
    }
}

// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    private String adId;
    private AdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    // 占位横幅的高度随文字，不看尺寸。
    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        // Fill or failure depends only on HwAds.fill; unlike the HMS banner, no ad request is
        // made.
        HwAds.answer(adId, () -> {
            addView(HwAds.placeholder(getContext(), adId));
            adListener.onAdLoaded();
        }, adListener::onAdFailed);
    }

    public void destroy() {
        removeAllViews();
        Log.i("HwAds", "banner " + adId + " destroyed");
    }
}

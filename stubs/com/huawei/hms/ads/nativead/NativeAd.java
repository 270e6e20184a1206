// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads.nativead;

import android.util.Log;

public class NativeAd {
    private final String slotId;

    NativeAd(String slotId) {
        this.slotId = slotId;
    }

    public String getTitle() {
        return "placeholder ad " + slotId;
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public String getAdSource() {
        // Fixed text, where the HMS NativeAd returns the ad's own source.
        return "HMS stand-in";
    }

    // 占位广告没有“不喜欢”入口，监听器不会被调用。
    public void setDislikeAdListener(DislikeAdListener listener) {
    }

    public void destroy() {
        Log.i("HwAds", "native ad " + slotId + " destroyed");
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}

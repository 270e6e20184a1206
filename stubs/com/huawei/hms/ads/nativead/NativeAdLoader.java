// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class NativeAdLoader {
    private final String slotId;
    private NativeAd.NativeAdLoadedListener loadedListener;
    private AdListener adListener;

    private NativeAdLoader(String slotId) {
        this.slotId = slotId;
    }

    public void loadAd(AdParam adParam) {
        // Answers every load from HwAds.fill with no ad request.
        HwAds.answer(slotId, () -> {
            loadedListener.onNativeAdLoaded(new NativeAd(slotId));
            adListener.onAdLoaded();
        }, adListener::onAdFailed);
    }

    public static class Builder {
        private final NativeAdLoader loader;

        public Builder(Context context, String slotId) {
            loader = new NativeAdLoader(slotId);
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loader.loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            loader.adListener = listener;
            return this;
        }

        /**
         * Options are dropped, where the HMS loader applies them.
         */
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return loader;
        }
    }
}

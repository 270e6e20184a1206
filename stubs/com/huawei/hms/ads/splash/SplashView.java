// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class SplashView extends FrameLayout {
    private SplashAdDisplayListener displayListener;

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdDisplayListener(SplashAdDisplayListener displayListener) {
        this.displayListener = displayListener;
    }

    // 广告出来之前显示标语图。
    public void setSloganResId(int resId) {
        setBackgroundResource(resId);
    }

    // 占位开屏不画标志和媒体名（标志区由布局自己显示），也不申请音频焦点。
    public void setLogo(View logo) {
    }

    public void setLogoResId(int resId) {
    }

    public void setMediaNameResId(int resId) {
    }

    public void setAudioFocusType(int type) {
    }

    /**
     * On fill: shows the placeholder, reports onAdLoaded and onAdShowed, and dismisses itself 3 s later.
     */
    public void load(String slotId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        // orientation and adParam are unused, where HMS requests an ad for the given orientation.
        HwAds.answer(slotId, () -> {
            addView(HwAds.placeholder(getContext(), slotId));
            listener.onAdLoaded();
            displayListener.onAdShowed();
            // Dismisses on a fixed 3 s timer and never calls onAdClick, unlike an HMS splash.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                Log.i("HwAds", "splash " + slotId + " dismissed");
                setVisibility(View.GONE);
                listener.onAdDismissed();
            }, 3000);
        }, listener::onAdFailedToLoad);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}

// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads;

/**
 * 广告回调，默认什么也不做。
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}

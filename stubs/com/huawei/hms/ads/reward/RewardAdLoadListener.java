// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads.reward;

public interface RewardAdLoadListener {
    void onRewardAdFailedToLoad(int errorCode);

    void onRewardedLoaded();
}

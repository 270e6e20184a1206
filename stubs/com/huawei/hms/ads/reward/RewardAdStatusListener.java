// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads.reward;

public interface RewardAdStatusListener {
    void onRewardAdClosed();

    void onRewardAdFailedToShow(int errorCode);

    void onRewardAdOpened();

    void onRewarded(Reward reward);
}

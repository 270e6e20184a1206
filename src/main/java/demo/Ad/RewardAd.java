/*
 * Wraps one SDK reward ad for the game. init and each reload request an ad into the same object,
 * and showRewardAd plays it when it is loaded. Results reach the Laya JavaScript side through
 * sendCallToLaya as a JSON string for showADVideo. Code 0 is sent when a reward is granted and -1
 * when no ad was ready, and both paths start a new load.
 */
package demo.Ad;

import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

import demo.FnSdk.config.helper;
import demo.JSBridge;
import demo.MainActivity;

import layaair.game.browser.ExportJavaFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAd {
    public static RewardAd instance = new RewardAd();
    private static final String TAG = "RewardAd";
    private com.huawei.hms.ads.reward.RewardAd rewardedAd;


    public static void init(){
        instance.loadRewardAd();
    }


    private void loadRewardAd() {
        // The ad object is created once and reused, so rewardAdShow relies on init having run at
        // least once.
        if (rewardedAd == null){
            rewardedAd = new com.huawei.hms.ads.reward.RewardAd(MainActivity.activity, ConstantsAD.REWARD_POS_ID);
        }
        RewardAdLoadListener rewardAdLoadListener = new RewardAdLoadListener() {
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                helper.printMessage("激励视频加载失败"+errorCode);
            }

            @Override
            public void onRewardedLoaded() {
                helper.printMessage("激励视频加载完成");
            }

        };
        rewardedAd.loadAd(new AdParam.Builder().build(), rewardAdLoadListener);
    }

    public static void reloadRewardAd(){
        instance.loadRewardAd();
    }

    public static void showRewardAd(){
        instance.rewardAdShow();
    }

    private void rewardAdShow(){


        if(rewardedAd.isLoaded()) {
            rewardedAd.show(MainActivity.activity, new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    showToast("onRewardAdClosed");
                    // onRewarded has already reloaded when a reward was granted, so a rewarded
                    // play followed by a close issues two loads.
                    loadRewardAd();
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    helper.printMessage(errorCode + "激励视频显示失败");
                }

                @Override
                public void onRewardAdOpened() {
                    showToast("onRewardAdOpened");
                }

                @Override
                public void onRewarded(Reward reward) {
                    sendCallToLaya(0);
                    loadRewardAd();
                }
            });
        } else {
            // With no ready ad, the tip is shown, a new load starts and JS gets code -1 straight
            // away.
            JSBridge.tips("暂无视频");
            loadRewardAd();
            sendCallToLaya(-1);
        }
    }

    void sendCallToLaya(int code){
        Log.i(TAG,"onReward");
        Log.d(TAG,"视频播放完成");
        // For code -1 the payload is {"code":-1,"message":"播放失败"}. Any nonzero code gets the
        // failure message.
        JSONObject  jo = new JSONObject();
        try {
            jo.put("code",code);
            jo.put("message",code == 0 ? "播放成功" : "播放失败");
        } catch (JSONException e) {
            // On a JSON error the partly filled object is still sent.
            e.printStackTrace();
        }
        // 参数为 laya 项目中被 JSBridge 标记的类名 以及需要执行的方法名
        ExportJavaFunction.CallBackToJS(JSBridge.class,"showADVideo",jo.toString());
    }

    private void showToast(String msg) {
    }

}

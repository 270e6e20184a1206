/*
 * Static methods that drive native UI: splash-dialog updates, toasts, vibration, ad placements,
 * policy web pages and the remote-config checks. Most UI actions are posted to a main-looper
 * Handler, and the splash methods need mSplashDialog, which MainActivity.initEngine creates. The
 * config checks read the JSON objects that MainActivity fetches after the agreement is accepted.
 * Each show method for banner, native banner and native paster ads hides the other two.
 * Interstitials are gated by a flag that deleyInsert clears and re-arms three minutes later.
 */
package demo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.example.hwgamesdklibrary.HuaWeiSDKController;

import demo.FnSdk.config.helper;

import org.json.JSONArray;
import org.json.JSONException;

public class JSBridge {
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * calls the bridge.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Must be set by MainActivity.onCreate before vibrate or tips are used; the vibrate methods
     * also cast it to MainActivity.
     */
    public static Activity mMainActivity = null;

    public static void vibrateShort(String extra) {
        ((MainActivity) mMainActivity).vibrateShort();
    }

    public static void vibrateLong(String extra) {
        ((MainActivity) mMainActivity).vibrateLong();
    }

    /**
     * Like every splash-dialog setter below, this needs MainActivity.mSplashDialog, which exists
     * only after initEngine has run.
     */
    public static void hideSplash() {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismiss();
            }
        });
    }
    /**
     * color takes any string Color.parseColor accepts, such as "#FF0000"; parsing happens inside
     * the posted runnable on the UI thread.
     */
    public static void setFontColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setFontColor(Color.parseColor(color));
            }
        });
    }

    /**
     * Cleared by deleyInsert and set again by allowInsert; showInsertAd reads it before posting
     * anything.
     */
    private static boolean canShowInsert=false;
    /**
     * Kept so that a later deleyInsert can cancel the pending re-enable and restart the wait.
     */
    private static Runnable allowInsert=null;

    /**
     * Blocks interstitials and restarts the timer: a second call inside the window removes the
     * earlier runnable, so the three minutes count from the latest call.
     */
    public static void deleyInsert() {

        canShowInsert=false;

        m_Handler.removeCallbacks(allowInsert);
        allowInsert = new Runnable() {
            @Override
            public void run() {
                canShowInsert=true;
            }
        };
        // 1000*60*3 = 180000 ms, three minutes.
        m_Handler.postDelayed(allowInsert,1000*60*3);

    }

    public static void setTips(JSONArray tips) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Copies the JSON array into a String[] on the UI thread; a JSONException logs
                    // the stack trace and skips the dialog update.
                    String[] str = new String[tips.length()];
                    for (int i = 0; i < tips.length(); i++) {
                        str[i] = tips.getString(i);
                    }
                    MainActivity.mSplashDialog.setTips(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }
    public static void bgColor(String color) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.setBackgroundColor(Color.parseColor(color));
            }
        });
    }

    /**
     * Uses the activity's runOnUiThread rather than m_Handler; both end on the UI thread.
     */
    public static void tips(String msg) {
        mMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mMainActivity, msg, Toast.LENGTH_SHORT).show();
            }

        });
    }
    public static void loading(double progress) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The cast truncates toward zero, e.g. 42.9 becomes 42.
                MainActivity.mSplashDialog.setPercent((int) progress);
            }
        });
    }
    public static void showTextInfo(boolean show) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.showTextInfo(show);
            }
        });
    }
    public static void showBannerAd(String extra) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                demo.Ad.BannerAd.showBanner();

                // These hide calls each post their own runnable, so the hides run after this
                // runnable returns, not inline.
                JSBridge.hideNativeBannerAd("");
                JSBridge.hideNativeAd("");
            }
        });
    }
    public static void hideBannerAd(String extra) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                demo.Ad.BannerAd.hideBanner();
            }
        });
    }
    public static void showNativeBannerAd(String extra) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                demo.Ad.NativeBannerAd.showNativeBanner();

                JSBridge.hideBannerAd("");
                JSBridge.hideNativeAd("");
            }
        });
    }

    /**
     * Unlike the other bridge calls this is not posted; the controller call runs on the caller's
     * thread.
     */
    public static void getCurentPlayer(String extra) {
        HuaWeiSDKController.getInstance().getCurrentPlayer();
    }

    public static void hideNativeBannerAd(String extra) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                demo.Ad.NativeBannerAd.hideNativeBanner();
            }
        });
    }

    public static void showNativeAd(String extra) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                demo.Ad.NativePasterAd.showNativePaster();

                JSBridge.hideBannerAd("");
                JSBridge.hideNativeBannerAd("");
            }
        });
    }
    public static void hideNativeAd(String extra) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                demo.Ad.NativePasterAd.hideNativePaster();
            }
        });
    }
    public static void showInsertAd(String extra) {

        // Checked on the calling thread: during the window after deleyInsert the request is
        // dropped, not queued.
        if(!canShowInsert)return;

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The native interstitial and native banner are hidden directly, inside the same
                // runnable, before the interstitial is shown.
                demo.Ad.NativeInsertAd.hideNativeInsert();
                demo.Ad.NativeBannerAd.hideNativeBanner();
                demo.Ad.InsertAd.showADInsert();


            }
        });
    }

    public static void showNativeInsertAd(String extra) {
        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                // The hides here are direct calls, so they run in this same runnable right after
                // the native interstitial is shown.
                demo.Ad.NativeInsertAd.showNativeInsert();
                demo.Ad.BannerAd.hideBanner();
                demo.Ad.NativeBannerAd.hideNativeBanner();


            }
        });
    }
    public static void showADVideo(String extra) {

        m_Handler.post(new Runnable() {
            @Override
            public void run() {
                demo.Ad.RewardAd.showRewardAd();
            }
        });
    }

    public static void openYinsi() {
        helper.printMessage("ad-显示隐私政策: ");
        openDialogWebView(MainActivity.activity,Constant.yinsi_url,"产品隐私说明","");
    }
    public static void openYonghu() {
        helper.printMessage("ad-显示用户协议: ");
        openDialogWebView(MainActivity.activity,Constant.yonghu_url,"用户协议","");
    }
    /**
     * Starts WebViewActivity with the page in the extras "linkUrl", "title" and "flag"; a null
     * context fails the instanceof test and only logs.
     */
    public static void openDialogWebView(Context context, String url, String title, String flag) {
        if (context instanceof Activity) {
            Intent i = new Intent(context, demo.FnSdk.web.WebViewActivity.class);
            i.putExtra("linkUrl", url);
            i.putExtra("title", title);
            i.putExtra("flag", flag);
            context.startActivity(i);
        } else helper.printMessage("openDialogWebView fail, context is null or context can't instanceof Activity! url is " + url);
    }

    /***
     本地版本号是否与线上配置的版本号相同
     */
    public static boolean isCurrentVersion(){

        if(MainActivity.configJson_online==null){
            return false;
        }

         helper.printMessage("版本判断："+MainActivity.configJson_online.optString("Version")+" "+Constant.version_local);
        // Plain string equality against version_local, e.g. a remote "1.0.0" with a local "1.0.0"
        // returns true.
        if(MainActivity.configJson_online.optString("Version").equals(Constant.version_local)){
            return  true;
        }else{
            return  false;
        }
    }


/***
 isAutoClick
 当前游戏关数达到点击自动广告
 */
    public static  boolean isAutoClick(int guanshu){

        // GKRewardAd and CSRewardAd are read from the remote config and converted with
        // Utils.stringToNumber.
        float gkAd=  Utils. stringToNumber(MainActivity.configJson_online.optString("GKRewardAd")==""?"0":MainActivity.configJson_online.optString("GKRewardAd"));
        float csAd=  Utils. stringToNumber(MainActivity.configJson_online.optString("CSRewardAd")!=""?MainActivity.configJson_online.optString("CSRewardAd"):"0");

        // The first trigger is the level equal to GKRewardAd.
        if(gkAd==guanshu)return  true;

        if(gkAd>0&&csAd>0){
            // After that it fires every CSRewardAd levels, when temp is a whole number of at least
            // 1. With gkAd=5 and csAd=3, level 9 gives (9-1-5)/3=1 and level 12 gives 2, both
            // true; level 10 gives 1.33, false. If either value is not positive, only the exact
            // GKRewardAd level matches.
            float temp=  (guanshu-1-gkAd)/csAd;
            if(temp%1==0&&temp>=1){
                return  true;
            }
        }
        return false;
    }
    /***
     * 是否为审核版本或处于屏蔽地域
     *  */

    public static boolean isVerify(){
        // Both checks run once here for the log and again below; isOffCitys may set
        // Constant.isOffCity during either call.
        helper.printMessage("JSBridge.isCurrentVersion(): "+JSBridge.isCurrentVersion()+" "+JSBridge.isOffCitys());
        if(JSBridge.isCurrentVersion()){
            return true;
        }

        if(JSBridge.isOffCitys()){
            return  true;
        }

        return false;
    }
    /**
     * 广告屏蔽地域判断
     */
    public static boolean isOffCitys() {
        // Without location data the region counts as not blocked.
        if (MainActivity.iplocJson_online == null) return false;

        try{
            // A missing "loc" or "Offcitys" array throws inside this try and ends in the outer
            // catch, which logs and returns false.
            int size = MainActivity.iplocJson_online.optJSONArray("loc").length();
            if (size == 0) return false;


            JSONArray offCitys = MainActivity.configJson_online.optJSONArray("Offcitys");

            if (offCitys.length() == 0) {
                offCitys = new JSONArray();
            }


            for (int i = 0; i < size; i++) {
                for (int j = 0; j < offCitys.length(); j++) {
                    try {
                        // Matches by Object.equals, so a config entry matches only a location
                        // entry of the same type and value, e.g. two equal strings.
                        if (offCitys.get(j).equals(MainActivity.iplocJson_online.optJSONArray("loc").get(i))) {


                            // Only ever set to true in this class; nothing here resets it.
                            Constant.isOffCity=true;
                            return true;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }catch (Exception e){
            helper.printMessage("报错了");
        }


        return false;

    }


}

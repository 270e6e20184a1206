/*
 * Application subclass whose onCreate stores the instance for getApp, installs MultiDex, then
 * initializes the HMS ads SDK and hands itself to HuaWeiSDKController before any activity is
 * created.
 */
package demo;

import android.app.Application;

import androidx.multidex.MultiDex;

import com.example.hwgamesdklibrary.HuaWeiSDKController;
import com.huawei.hms.ads.HwAds;

public class AdSampleApplication extends Application {
    private static AdSampleApplication mApp;

    @Override
    public void onCreate(){
        super.onCreate();
        mApp = this;

        MultiDex.install(this);

        HwAds.init(this);
        HuaWeiSDKController.getInstance().setHWApplication(this);
    }
    public static AdSampleApplication getApp() {
        return mApp;
    }
}

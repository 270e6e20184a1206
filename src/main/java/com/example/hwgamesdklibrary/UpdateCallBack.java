/*
 * Receives the result of the update check started by HuaWeiSDKController.checkUpdate and logs its
 * status fields. When the result carries upgrade info, it shows the SDK's update dialog on the
 * stored context. If the user cancelled a compulsory update, the whole process exits.
 */
package com.example.hwgamesdklibrary;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.hms.jos.JosApps;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

import java.io.Serializable;
import java.lang.ref.WeakReference;

public class UpdateCallBack implements CheckUpdateCallBack {

    private static final String TAG = "UpdateCallBack";

    /**
     * Held weakly so the pending callback does not keep the activity alive; onUpdateInfo skips the
     * dialog once it has been collected.
     */
    private WeakReference<Context> activity;

    public UpdateCallBack(Context activity) {
        this.activity = new WeakReference<Context>(activity);
    }

    @Override
    public void onUpdateInfo(Intent intent) {
        if (intent != null) {
            // Missing extras read as -99, so a logged -99 means the key was absent.
            Log.i(TAG, "check update status is:" + intent.getIntExtra("status", -99));
            int rtnCode = intent.getIntExtra("failcause", -99);
            String rtnMessage = intent.getStringExtra("failreason");
            boolean isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false);
            Log.i(TAG, "rtnCode = " + rtnCode + "rtnMessage = " + rtnMessage);
            Serializable info = intent.getSerializableExtra("updatesdk_update_info");
            if (info instanceof ApkUpgradeInfo) {
                ApkUpgradeInfo upgradeInfo = (ApkUpgradeInfo) info;
                Context context = activity.get();
                if (context != null) {
                    JosApps.getAppUpdateClient(context).showUpdateDialog(context, upgradeInfo, false);
                }

                Log.i(TAG, "check update success and there is a new update");
            }
            Log.i(TAG, "check update isExit=" + isExit);

            // System.exit ends the whole process, not just the activity, once a compulsory update
            // is declined.
            if (isExit) {
                System.exit(0);
            }
        }
    }

    @Override
    public void onMarketInstallInfo(Intent intent) {

    }

    @Override
    public void onMarketStoreError(int i) {

    }

    @Override
    public void onUpdateStoreError(int i) {

    }
}

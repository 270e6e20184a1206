// Stand-in for HMS JOS update (not served by any registry here): there is never an update.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static final int NO_UPDATE = 0;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        Log.i("HmsUpdate", "checkAppUpdate: no update");
        callBack.onUpdateInfo(new Intent().putExtra("status", NO_UPDATE));
    }

    /**
     * forceUpdate is ignored here, so this dialog can always be closed with OK, unlike the HMS
     * client, which keeps a forced update from being dismissed.
     */
    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        Log.i("HmsUpdate", "showUpdateDialog " + info.getVersion());
        new AlertDialog.Builder(context)
                .setTitle("Update")
                .setMessage("Version " + info.getVersion())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

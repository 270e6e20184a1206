// Stand-in for HMS IAP (not served by any registry here): a billing client where nothing is paid.
package com.huawei.hms.iap;

import android.app.Activity;

public class Iap {
    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }
}

// Stand-in for HMS base (not served by any registry here): keeps the Application it is given.
package com.huawei.hms.api;

import android.app.Application;
import android.util.Log;

public class HuaweiMobileServicesUtil {
    public static Application application;

    public static void setApplication(Application app) {
        Log.i("HmsBase", "setApplication");
        application = app;
    }
}

// Stand-in for HMS JOS (not served by any registry here): init and update check, all local.
package com.huawei.hms.jos;

import android.app.Activity;
import android.content.Context;

public class JosApps {
    // Test switch, one-shot: non-zero makes the next init fail with this code, then is cleared.
    public static int nextInitError = 0;
    // Set by a successful init; tests reset it.
    public static boolean initialized = false;

    public static JosAppsClient getJosAppsClient(Activity activity) {
        return new JosAppsClient();
    }

    public static AppUpdateClient getAppUpdateClient(Context context) {
        return new AppUpdateClient();
    }
}

// Stand-in for HMS Games buoy (not served by any registry here): no window, only a log line.
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    public void showFloatWindow() {
        Log.i("HmsGames", "showFloatWindow");
    }

    public void hideFloatWindow() {
        Log.i("HmsGames", "hideFloatWindow");
    }
}

// Stand-in for HMS base (not served by any registry here): keeps the Context it is given.
package com.huawei.hms.utils;

import android.content.Context;
import android.util.Log;

public class ResourceLoaderUtil {
    public static Context context;

    public static void setmContext(Context c) {
        Log.i("HmsBase", "setmContext");
        context = c;
    }
}

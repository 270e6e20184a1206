// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

public class AppDownloadButton extends Button {
    public AppDownloadButton(Context context) {
        super(context);
    }

    public AppDownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refreshAppStatus() {
        // Only writes a log line; the button's state never changes.
        Log.i("HwAds", "download button refreshed");
    }
}

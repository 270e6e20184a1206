// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.IntConsumer;

public class HwAds {
    /**
     * 测试开关：为 false 时每次加载都以 NO_AD 回报无填充。Only tests set it.
     */
    public static boolean fill = true;
    public static final int NO_AD = 3;

    public static void init(Context context) {
        // Only logs, where HMS HwAds.init starts the ads SDK.
        Log.i("HwAds", "init");
    }

    /**
     * Answers one load on the main looper: onFill when fill was true at the call, else onNoFill(NO_AD).
     */
    public static void answer(String slotId, Runnable onFill, IntConsumer onNoFill) {
        boolean filled = fill;
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.i("HwAds", "load " + slotId + (filled ? ": placeholder ad" : ": no fill, error " + NO_AD));
            if (filled) {
                onFill.run();
            } else {
                onNoFill.accept(NO_AD);
            }
        });
    }

    /**
     * 占位广告：一块写着广告位名的深色文字。
     */
    public static TextView placeholder(Context context, String slotId) {
        TextView ad = new TextView(context);
        ad.setText("placeholder ad " + slotId);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(Color.DKGRAY);
        ad.setGravity(Gravity.CENTER);
        ad.setPadding(0, 40, 0, 40);
        return ad;
    }
}

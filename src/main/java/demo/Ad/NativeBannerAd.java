/*
 * Native banner ad that reuses NativePasterAd's container and load logic with bottom gravity and
 * its own slot.
 */
package demo.Ad;

import android.view.Gravity;

/**
 * 原生横幅：NativePasterAd's logic with its own slot, in a bottom container.
 */
public class NativeBannerAd {
    /**
     * AdUnits replaces this field by reflection through its name, instance.
     */
    private static NativePasterAd instance = new NativePasterAd(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);

    public static void init() {
        instance.createAdContainer();
    }

    public static void showNativeBanner() {
        // hide first, so a new request never leaves an older native banner on screen.
        instance.hide();
        instance.loadAd(ConstantsAD.NATIVE_BANNER_POS_ID);
    }

    public static void hideNativeBanner() {
        instance.hide();
    }
}

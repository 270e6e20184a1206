/*
 * Native interstitial that reuses NativePasterAd with centred gravity and the native insert slot.
 */
package demo.Ad;

import android.view.Gravity;

/**
 * 原生插屏：NativePasterAd's logic in a container centred over the game; the layout's close view
 * hides it.
 */
public class NativeInsertAd {
    /**
     * AdUnits resets this field by name through reflection, so renaming it breaks that helper.
     */
    private static NativePasterAd instance = new NativePasterAd(Gravity.CENTER);

    public static void init() {
        instance.createAdContainer();
    }

    public static void showNativeInsert() {
        // Any native insert still shown is hidden before the new request, so at most one is up.
        instance.hide();
        instance.loadAd(ConstantsAD.NATIVE_INSERT_POS_ID);
    }

    public static void hideNativeInsert() {
        instance.hide();
    }
}

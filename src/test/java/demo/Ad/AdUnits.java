/*
 * Test helper that swaps every ad singleton for a new, unbound instance, so no view or listener
 * from an earlier test's activity is reused.
 */
package demo.Ad;

import android.view.Gravity;

import java.lang.reflect.Field;

/**
 * Test helper: the ad units are static singletons bound to the activity that ran init, so each
 * test gets fresh ones.
 */
public final class AdUnits {
    public static void renew() throws Exception {
        // SplashAd and RewardAd fields are assigned directly; the others are private and need
        // reflection.
        SplashAd.instance = new SplashAd();
        RewardAd.instance = new RewardAd();
        set(BannerAd.class, new BannerAd());
        set(InsertAd.class, new InsertAd());
        set(NativePasterAd.class, new NativePasterAd(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        set(NativeBannerAd.class, new NativePasterAd(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
        set(NativeInsertAd.class, new NativePasterAd(Gravity.CENTER));
    }

    private static void set(Class<?> unit, Object instance) throws Exception {
        // getDeclaredField throws NoSuchFieldException if a class renames its instance field,
        // which fails renew.
        Field field = unit.getDeclaredField("instance");
        field.setAccessible(true);
        // The null target works because every instance field set here is static.
        field.set(null, instance);
    }
}

/*
 * Ad slot ids that the ad classes pass to setAdId or loadAd, one per ad format.
 */
package demo.Ad;

/**
 * 广告位 id。NativePasterAd and NativeInsertAd share the native insert slot.
 */
public class ConstantsAD {
    public static final String NATIVE_SPLASH_POS_ID = "testsplash";
    public static final String REWARD_POS_ID = "testreward";
    public static final String NATIVE_INSERT_POS_ID = "testnativeinsert";
    public static final String BANNER_POS_ID = "testbanner";
    public static final String INSERT_POS_ID = "testinsert";
    public static final String NATIVE_BANNER_POS_ID = "testnativebanner";
}

/*
 * Builds one bottom-centred FrameLayout over MainActivity.activity's content and puts at most one
 * HMS BannerView in it. Each show destroys the previous banner before making and loading a fresh
 * one. Load failures are only logged.
 */
package demo.Ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.BannerView;

import demo.FnSdk.config.helper;
import demo.MainActivity;

/**
 * Singleton that shows one HMS banner at a time in a bottom container laid over the activity.
 * init must run before show or hide.
 */
public class BannerAd {
    private static BannerAd instance = new BannerAd();
    private FrameLayout bannerContainer = null;
    private BannerView bannerView = null;

    public static void init() {
        // The container is tied to the activity that is current when init runs, so a new activity
        // needs init again.
        instance.bannerContainer = new FrameLayout(MainActivity.activity);
        MainActivity.activity.addContentView(instance.bannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    /**
     * Replaces the banner shown, if any, with a new one for the banner slot.
     */
    public static void showBanner() {
        // Hiding first removes and destroys any earlier BannerView, so the container never holds
        // two banners.
        instance.hide();
        instance.loadBanner();
    }

    public static void hideBanner() {
        instance.hide();
    }

    private void loadBanner() {
        bannerView = new BannerView(MainActivity.activity);
        bannerView.setAdId(ConstantsAD.BANNER_POS_ID);
        bannerView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdFailed(int errorCode) {
                helper.printMessage("横幅加载失败" + errorCode);
            }
        });
        // The view goes into the container and the container becomes visible before loadAd. The
        // space is taken even while the request is still in flight.
        bannerContainer.addView(bannerView);
        bannerContainer.setVisibility(View.VISIBLE);
        bannerView.loadAd(new AdParam.Builder().build());
    }

    /**
     * 隐藏容器并销毁横幅；没有横幅时也可调用。
     */
    private void hide() {
        // INVISIBLE, unlike GONE, keeps the container's laid-out height.
        bannerContainer.setVisibility(View.INVISIBLE);
        if (bannerView != null) {
            bannerContainer.removeView(bannerView);
            // destroy runs only after removeView, and the field is then cleared so the next hide
            // skips this block.
            bannerView.destroy();
            bannerView = null;
        }
    }
}

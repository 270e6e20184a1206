/*
 * Loads native ads from the ad SDK and shows each one, built from the native_paster layout, in a
 * shared overlay container. showNativePaster first calls hide, which destroys the current ad and
 * view and bumps the request counter. It then calls loadAd, whose loaded callback passes the ad to
 * showNativeAd only if no hide or newer request came in between. showNativeAd swaps in the new ad,
 * makes the container visible and installs the view built by createAppDownloadButtonAdView. The
 * close button and hideNativePaster both end in hide, which leaves the container attached but
 * invisible for reuse.
 */
package demo.Ad;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.AppDownloadButton;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.nativead.DislikeAdListener;
import com.huawei.hms.ads.nativead.MediaView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.lydgame.xiongdibietangping.huawei.R;

import demo.MainActivity;
import demo.Utils;

/**
 * Singleton that shows one native ad at a time in a bottom-anchored container laid over the
 * activity content. init must run before show or hide, because both use nativeAdContainer.
 * NativeBannerAd and NativeInsertAd are instances of it too, with their own slot and gravity.
 */
public class NativePasterAd {

    /**
     * The single shared instance is centred horizontally at the bottom, and every static entry
     * point here acts on it.
     */
    private static NativePasterAd instance = new NativePasterAd(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    // Where the container sits over the activity.
    private final int gravity;
    /**
     * The ad currently shown; it is destroyed when replaced or hidden.
     */
    private NativeAd globalNativeAd = null;
    /**
     * The NativeView built for the current ad, released on the same occasions as the ad.
     */
    private NativeView globalNativeVew = null;

    private FrameLayout nativeAdContainer = null;
    // Counts requests and hides; an ad that loads after a later one is dropped.
    private int requests = 0;

    NativePasterAd(int gravity) {
        this.gravity = gravity;
    }

    public static void init(){
        instance.createAdContainer();
    }

    void createAdContainer(){

        // Repeated init calls return here, so each instance adds at most one container to the
        // activity.
        if(nativeAdContainer != null){
            return;
        }

        nativeAdContainer = new FrameLayout(MainActivity.activity);
        // Width fills the parent and height wraps the ad view, so in practice the gravity only
        // sets the vertical place.
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        params.gravity = gravity;
        params.bottomMargin = Utils.dp2px(MainActivity.activity, 0);
        nativeAdContainer.setVisibility(View.VISIBLE);
        MainActivity.activity.addContentView(nativeAdContainer, params);
    }

    /**
     * Hiding first makes any pending load stale. Starting from requests 0, hide makes it 1 and
     * loadAd takes request 2, so only the ad for request 2 can be shown.
     */
    public static void showNativePaster(){
        instance.hide();
        instance.loadAd(ConstantsAD.NATIVE_INSERT_POS_ID);
    }

    public static void hideNativePaster(){
        instance.hide();
    }

    private void showToast(String msg) {
    }

    private void showNativeAd(final NativeAd nativeAd) {
        // A previous ad still held here is destroyed before the reference is overwritten.
        if (globalNativeAd != null) {
            globalNativeAd.destroy();
        }
        globalNativeAd = nativeAd;
        show();
        View nativeView = createNativeView(nativeAd, nativeAdContainer);
        if (nativeView != null) {
            // Disliking removes only this view, and the container stays visible but empty until
            // the next hide or show.
            globalNativeAd.setDislikeAdListener(new DislikeAdListener() {
                @Override
                public void onAdDisliked() {
                    nativeAdContainer.removeView(nativeView);
                }
            });

            // createAppDownloadButtonAdView has already added the view, so clearing and re-adding
            // leaves it as the container's only child.
            nativeAdContainer.removeAllViews();
            nativeAdContainer.addView(nativeView);
        }
    }

    /**
     * 将加载出的广告传入NativeView中显示。
     */
    private View createNativeView(NativeAd nativeAd, ViewGroup mNativeAdContainer) {
        return createAppDownloadButtonAdView(nativeAd,mNativeAdContainer);
    }

    /**
     * Each call issues a fresh request with its own listeners; results arrive through
     * onNativeAdLoaded, and failures only reach the empty showToast. A hide or a newer request
     * before the ad loads drops it.
     */
    void loadAd(String posId) {
        // The pre-increment happens before capture, so this request keeps the counter value from
        // when it was issued and compares it again when the ad arrives.
        final int request = ++requests;
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(MainActivity.activity, posId);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(final NativeAd nativeAd) {
                if (request == requests) {
                    showNativeAd(nativeAd);
                } else {
                    // A stale ad is destroyed at once rather than shown.
                    nativeAd.destroy();
                }
            }
        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailed(int errorCode) {
                instance.showToast("加载失败" + errorCode);
            }
        });
        // Video ads start muted.
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                .setStartMuted(true)
                .build();
        // The loader is built, used for this one load and not kept, so only the listeners above
        // see its result.
        builder.setNativeAdOptions(new NativeAdConfiguration.Builder()
                .setChoicesPosition(2)
                .setVideoConfiguration(videoConfiguration)
                .setRequestMultiImages(true)
                .build())
                .build()
                .loadAd(new AdParam.Builder().build());

    }

    void show(){
        nativeAdContainer.setVisibility(View.VISIBLE);
    }

    void hide(){
        // Bumping the counter makes any in-flight load stale, so an ad arriving after the hide is
        // destroyed instead of shown.
        requests++;
        //释放展示的广告
        if(globalNativeAd != null){
            globalNativeAd.destroy();
            globalNativeAd = null;
        }
        if(globalNativeVew != null){
            globalNativeVew.setVisibility(View.GONE);
            globalNativeVew.destroy();
            globalNativeVew = null;
        }
        // The container stays attached and show makes it visible again. Its child views are not
        // removed here.
        nativeAdContainer.setVisibility(View.INVISIBLE);
    }

    public  View createAppDownloadButtonAdView(NativeAd nativeAd, ViewGroup mNativeAdContainer) {
        //释放上一个展示的广告
        if(globalNativeVew != null){
            globalNativeVew.setVisibility(View.GONE);
            globalNativeVew.destroy();
            globalNativeVew = null;
        }

        LayoutInflater inflater = LayoutInflater.from(MainActivity.activity);
        View view = inflater.inflate(R.layout.native_paster, null);
        NativeView nativeView = (NativeView) view.findViewById(R.id.native_app_download_button_view);
        globalNativeVew = nativeView;
        // The view is added to the container here, and again after removeAllViews when this runs
        // from showNativeAd.
        mNativeAdContainer.addView(nativeView);

        View closeView = nativeView.findViewById(R.id.close_view);
        // Closing runs hide, which destroys both the ad and this view.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭广告
                hide();
            }
        });

        // Register a View for AD mark display.
        // 注册广告标记View。
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        nativeView.setMediaView((MediaView) nativeView.findViewById(R.id.ad_media));
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
        // Present a native ad.
        // 展示原生广告。
        ((TextView) nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (null != nativeAd.getAdSource()) {
            ((TextView) nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        // INVISIBLE rather than GONE keeps the source label's space in the layout when the ad has
        // no source.
        nativeView.getAdSourceView().setVisibility(null != nativeAd.getAdSource() ? View.VISIBLE : View.INVISIBLE);
        nativeView.setNativeAd(nativeAd);
        // The button is looked up by the same id as the view registered as call-to-action above.
        AppDownloadButton nativeAdView = (AppDownloadButton) nativeView.findViewById(R.id.ad_call_to_action);
        //给加载了广告的nativeAd注册相应的view，便于onDraw和setVisibility等处理。
        if (nativeView.register(nativeAdView)) {
            // This branch runs when register accepts the button for this ad, and the else branch
            // shows the plain call-to-action instead.
            nativeAdView.setVisibility(View.VISIBLE);
            // Invoke a method of the AppDownloadButton to invoke onDraw of its father class after download button status change.
            // 如果App下载按钮的内容有变化则调用该方法。
            nativeAdView.refreshAppStatus();
            nativeView.getCallToActionView().setVisibility(View.GONE);
        } else {
            nativeAdView.setVisibility(View.GONE);
            nativeView.getCallToActionView().setVisibility(View.VISIBLE);
        }
        return nativeView;
    }

}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvetor.lockscreenpasscode.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The app's ads: adaptive banners, and one native ad kept for the screen that shows it next.
 * The int and trailing arguments of the static calls are those of the Kotlin default-argument
 * calls in the screens: type and flag pick a banner or native style, which only the ad server
 * tells apart; a null ad unit means the app's own unit id.
 */
public final class AdsManager {

    public static final class Holder {
        public static final AdsManager INSTANCE = new AdsManager();
    }

    public static final AdsManager instance = Holder.INSTANCE;

    public NativeAdHolder nativeAd;
    /** Run when a native ad arrives; one slot, the last screen to set it wins. */
    public Callback0 onNativeLoaded;
    private boolean sdkReady;

    /** Starts the ads SDK; ads count as enabled once it has answered. */
    public void init(Context context) {
        // The flag is set whatever the status reports, so isAdsEnabled stays false only until the
        // SDK first answers.
        MobileAds.initialize(context, status -> sdkReady = true);
    }

    public boolean isAdsEnabled() {
        return sdkReady;
    }

    public boolean hasNativeAd() {
        return nativeAd != null;
    }

    public static void loadBanner(Activity activity, FrameLayout container, int type, boolean flag, String adUnitId, Object callback, int defaults) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnitId != null ? adUnitId : activity.getString(R.string.admob_banner_id));
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The width is given in dp. For example, 1080 px at density 2.625 gives 411 dp.
        adView.setAdSize(BannerSize.adaptive(activity, (int) (metrics.widthPixels / metrics.density)));
        // Whatever the container held is dropped first, so repeated calls leave only one banner.
        container.removeAllViews();
        container.addView(adView);
        adView.setAdListener(new BannerListener(container));
        adView.loadAd(new AdRequestData(new AdRequestData.Builder()));
    }

    /**
     * Always loads, and replaces the kept ad when the new one arrives; preloadNative does not.
     */
    public void loadNative(Context context, String adUnitId) {
        load(context, adUnitId, null);
    }

    /** Loads a native ad for a later screen, unless one is already kept. */
    public void preloadNative(Context context, String adUnitId) {
        if (nativeAd == null) load(context, adUnitId, null);
    }

    public static void loadAndShowNative(Activity activity, FrameLayout container, int type, boolean flag, String adUnitId, Object callback, int defaults) {
        // The ad is shown in the container as soon as it arrives; a failure empties and hides the
        // container.
        Holder.INSTANCE.load(activity, adUnitId != null ? adUnitId : activity.getString(R.string.admob_native), container);
    }

    /** Shows the ad in the container; with no ad the container is emptied and hidden. */
    public void showNative(FrameLayout container, NativeAdHolder ad) {
        // Emptied before the null check, so a null ad leaves no old view behind.
        container.removeAllViews();
        if (ad == null) {
            container.setVisibility(View.GONE);
            return;
        }
        NativeAdView adView = new NativeAdView(container.getContext());
        TextView headline = new TextView(container.getContext());
        headline.setText(ad.nativeAd.getHeadline());
        adView.addView(headline);
        adView.setHeadlineView(headline);
        // The headline view is registered before setNativeAd, so the SDK knows which view holds
        // that asset.
        adView.setNativeAd(ad.nativeAd);
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    public static void showNative(AdsManager manager, FrameLayout container, NativeAdHolder ad, Object callback, int defaults) {
        manager.showNative(container, ad);
    }

    /** The form with the ad left out: the kept native ad. */
    public static void showNative(AdsManager manager, FrameLayout container, Object callback, int defaults) {
        manager.showNative(container, manager.nativeAd);
    }

    private void load(Context context, String adUnitId, FrameLayout showIn) {
        new AdLoader.Builder(context, adUnitId)
                .forNativeAd(ad -> {
                    // Every arrival replaces the kept ad, including one loaded only to show in a
                    // container.
                    nativeAd = new NativeAdHolder(ad);
                    if (showIn != null) showNative(showIn, nativeAd);
                    // Runs on every native arrival, preloads included; the last screen to set the
                    // slot is the one that hears.
                    if (onNativeLoaded != null) onNativeLoaded.call();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // A failed load leaves any kept ad as it was; only a container given to
                        // this load is hidden.
                        if (showIn != null) showNative(showIn, null);
                    }
                })
                .build()
                .loadAd(new AdRequestData(new AdRequestData.Builder()));
    }
}

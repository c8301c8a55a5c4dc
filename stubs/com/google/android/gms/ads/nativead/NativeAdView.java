/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * It initialises and answers every ad load with "no ad available" (a no-fill load error).
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private View headlineView;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    /**
     * The ad is only stored, while the SDK also registers the ad's views with it.
     */
    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * It initialises and answers every ad load with "no ad available" (a no-fill load error).
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;
    private boolean loading;

    protected AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
    }

    /** No ad is available: the native-ad listener is never called, the ad listener gets a no-fill error. */
    public void loadAd(AdRequest request) {
        loading = true;
        LoadAdError.answerNoFill(adUnitId, error -> {
            loading = false;
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public static class Builder {
        private final String adUnitId;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /**
         * The listener is dropped here, while the SDK's builder keeps it and passes each loaded
         * native ad to it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}

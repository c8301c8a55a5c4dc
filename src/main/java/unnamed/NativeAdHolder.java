package unnamed;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad, kept until a screen shows it.
 */
public final class NativeAdHolder {
    /**
     * Final: a new ad gets a new holder rather than changing this one.
     */
    public final NativeAd nativeAd;

    public NativeAdHolder(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}

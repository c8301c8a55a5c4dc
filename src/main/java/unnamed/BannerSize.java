package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

/**
 * The anchored adaptive banner size for a width in dp.
 */
public final class BannerSize extends AdSize {

    private BannerSize(int width, int height) {
        super(width, height);
    }

    /**
     * The height depends on the current orientation, so call this again after a rotation.
     */
    public static BannerSize adaptive(Context context, int widthDp) {
        AdSize size = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, widthDp);
        // Copies width and height into this subclass.
        return new BannerSize(size.getWidth(), size.getHeight());
    }
}

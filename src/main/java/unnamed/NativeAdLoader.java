/*
 * Subclasses AdLoader so that its Builder returns this type; the builder takes the context and ad
 * unit id, and build wraps the builder in a new loader.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;

/**
 * The native-ad loader of the main screen's close dialog.
 */
public final class NativeAdLoader extends AdLoader {

    private NativeAdLoader(Builder builder) {
        super(builder);
    }

    public static final class Builder extends AdLoader.Builder {

        public Builder(Context context, String adUnitId) {
            super(context, adUnitId);
        }

        @Override
        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}

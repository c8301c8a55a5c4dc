package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Shows the banner's container when a banner loads. When none loads the container is emptied and
 * hidden, so the screen keeps no blank strip.
 */
public final class BannerListener extends AdListener {
    private final FrameLayout container;

    public BannerListener(FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        // Only a successful load makes the container visible.
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // The views are removed as well as hidden, so a failed banner leaves nothing in the
        // container.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}

package unnamed;

/**
 * An ad request of the settings screen, built by AdRequestBuilder.
 */
public final class AdRequest extends com.google.android.gms.ads.AdRequest {

    AdRequest(AdRequestBuilder builder) {
        super(builder);
    }
}

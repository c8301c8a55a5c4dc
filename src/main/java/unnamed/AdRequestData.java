package unnamed;

/**
 * An ad request, as the main screen builds it: new AdRequestData(new AdRequestData.Builder()).
 */
public final class AdRequestData extends com.google.android.gms.ads.AdRequest {

    /**
     * Adds nothing to AdRequest; the builder's settings are kept as given.
     */
    public AdRequestData(Builder builder) {
        super(builder);
    }

    public static final class Builder extends com.google.android.gms.ads.AdRequest.Builder {
    }
}

package unnamed;

public final class AdRequestBuilder extends com.google.android.gms.ads.AdRequest.Builder {

    @Override
    public AdRequest build() {
        return new AdRequest(this);
    }
}

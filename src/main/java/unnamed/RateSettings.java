package unnamed;

import android.content.Context;

/**
 * MainActivityNew's name for RatePreferences: the same RATE_PREFS store.
 */
public final class RateSettings extends RatePreferences {

    private RateSettings(Context context) {
        super(context);
    }

    public static RateSettings getInstance(Context context) {
        // Each call gives a new instance over the same RATE_PREFS file.
        return new RateSettings(context);
    }
}

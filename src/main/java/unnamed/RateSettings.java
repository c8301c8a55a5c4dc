package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the rate prompt keeps its state: PREF_DONT_SHOW_RATE (asked no more) and pref_30_minute
 * (when "later" was chosen).
 */
public final class RateSettings {
    public final SharedPreferences prefs;

    private RateSettings(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("RATE_PREFS", Context.MODE_PRIVATE);
    }

    public static RateSettings getInstance(Context context) {
        return new RateSettings(context);
    }
}

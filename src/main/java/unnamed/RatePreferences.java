package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the rate prompt keeps its state: PREF_DONT_SHOW_RATE (asked no more) and pref_30_minute
 * (when "later" was chosen).
 */
public class RatePreferences {
    public final SharedPreferences prefs;

    RatePreferences(Context context) {
        // The application context keeps the store from holding on to an activity.
        this.prefs = context.getApplicationContext().getSharedPreferences("RATE_PREFS", Context.MODE_PRIVATE);
    }

    public static RatePreferences getInstance(Context context) {
        // Each call builds a new wrapper; the shared file name means all of them read one store.
        return new RatePreferences(context);
    }
}

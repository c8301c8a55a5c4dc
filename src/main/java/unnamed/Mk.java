package unnamed;

import android.content.Context;

/**
 * R8 name of the SDK set-up MyApplication runs first (most likely FirebaseApp.initializeApp). The
 * Firebase stand-in belongs to another area; until it is joined here there is nothing to set up.
 */
public final class Mk {
    private Mk() {
    }

    public static void f(Context context) {
    }
}

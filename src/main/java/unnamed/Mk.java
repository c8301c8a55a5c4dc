package unnamed;

import android.content.Context;

/**
 * R8 name of the SDK set-up MyApplication runs first (most likely FirebaseApp.initializeApp). The
 * Firestore stand-in (stubs/) needs no set-up, so there is nothing to do here.
 */
public final class Mk {
    private Mk() {
    }

    public static void f(Context context) {
    }
}

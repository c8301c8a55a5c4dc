// Stand-in for the Firebase app object (com.google.firebase:firebase-common), which no registry here
// serves. initializeApp makes the one default app on the first call and returns it after; the
// Firestore and Remote Config stand-ins need nothing more from it.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    private static FirebaseApp defaultApp;

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp();
        }
        return defaultApp;
    }
}

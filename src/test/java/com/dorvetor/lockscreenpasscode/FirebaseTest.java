package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.FirestoreResultListener;

@RunWith(RobolectricTestRunner.class)
public class FirebaseTest {

    /** The home screens' read of databaseCount/count (their mended line) reaches the listener, which keeps the count. */
    @Test
    public void countDocumentReachesTheHomeScreenListener() {
        FirebaseFirestore.getInstance().collection("databaseCount").document("count").set(Collections.singletonMap("count", 42L));
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();

        FirebaseFirestore.getInstance().collection("databaseCount").document("count").get().addOnSuccessListener(new FirestoreResultListener(home));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(42L, home.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).getLong("count", -1));
    }
}

/*
 * Opens SimpleImageActivity with fragment index 2 in its extras and shows nothing itself; it does
 * not finish, so it stays in the back stack beneath the screen it started.
 */
package com.dorvetor.lockscreenpasscode.gallery;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

public class GalleryBackground extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, SimpleImageActivity.class);
        intent.putExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 2);
        startActivity(intent);
    }
}

/*
 * Forwards to SimpleImageActivity with fragment index 2 in the extras, just as GalleryBackground
 * does, and it also stays beneath that screen because it does not finish.
 */
package com.dorvetor.lockscreenpasscode.gallery;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = new Intent(this, SimpleImageActivity.class);
        intent.putExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 2);
        startActivity(intent);
    }
}

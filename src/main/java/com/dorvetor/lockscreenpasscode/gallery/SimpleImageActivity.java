package com.dorvetor.lockscreenpasscode.gallery;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import unnamed.BaseFragment;
import unnamed.GalleryImageFragment;

/**
 * Shows the gallery image fragment as the content of this activity.
 */
public class SimpleImageActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent().getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0);

        String fragmentTag = GalleryImageFragment.class.getSimpleName();
        // Looks up an existing fragment by tag so a recreated activity reuses it. A new one is
        // built, with the intent extras as arguments, only when none is found.
        BaseFragment f = c().a(fragmentTag);
        if (f == null) {
            f = new GalleryImageFragment();
            f.setArguments(getIntent().getExtras());
        }
        // Replaces the window content with the fragment under the same tag used for the lookup.
        c()
                .a()
                .b(android.R.id.content, f, fragmentTag).a();
    }
}

/*
 * Shows ImagePagerFragment as the whole screen and hands it the extras this activity was started
 * with as the fragment's arguments.
 */
package com.dorvetor.lockscreenpasscode.gallery;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;

import unnamed.BaseFragment;
import unnamed.ImagePagerFragment;

/**
 * Shows the gallery image fragment as the content of this activity.
 */
public class SimpleImageActivity extends FragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getIntent().getIntExtra("com.securesolution.app.lockscreen.gallery.FRAGMENT_INDEX", 0);

        String fragmentTag = ImagePagerFragment.class.getSimpleName();
        // After recreation, the fragment manager may already hold a fragment under this tag; that
        // fragment is reused and keeps its state instead of being rebuilt.
        BaseFragment f = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (f == null) {
            f = new ImagePagerFragment();
            // Arguments are set only on a newly made fragment; a reused one keeps the arguments it
            // was given before.
            f.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, f, fragmentTag).commit();
    }
}

/*
 * Template for view-binding screens. The final onCreate forces light mode, asks the subclass for
 * its binding and sets its root as the content view. It then calls the hooks loadAds,
 * setupListeners, initData, observer and observeFlows in that order; each one does nothing here.
 * It registers a BackPressCallback for this activity, and the toolbar home item is turned into a
 * back-press dispatch.
 */
package com.dorvetor.lockscreenpasscode;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatDelegate;

import unnamed.BackPressCallback;
import unnamed.NullChecks;
import unnamed.ViewBindingBase;

public abstract class BaseActivityNew<B extends ViewBindingBase> extends BaseAppCompatActivity {

    // Placeholder token bytes
    public final byte[] encodedValue = new byte[]{89, 79, 85, 82, 95, 84, 79, 75, 69, 78};

    public final String screenType = "TYPE_WALLPAPER_LOCK";
    public final boolean handleBackPress = true;

    /**
     * Set in onCreate and nulled in onDestroy, so hooks and callbacks that can run after the
     * screen is gone must check it.
     */
    public B binding;

    public abstract B createBinding();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        binding = createBinding();
        NullChecks.checkNotNull(binding);
        setContentView(binding.getRoot());

        loadAds();
        setupListeners();
        initData();
        observer();
        observeFlows();

        if (handleBackPress) {
            getOnBackPressedDispatcher().addCallback(this,
                    new BackPressCallback((BaseActivityNew<ViewBindingBase>) (BaseActivityNew) this));
        }
    }

    public void setupListeners() {
    }

    public void loadAds() {
    }

    public void initData() {
    }

    public void observer() {
    }

    public void observeFlows() {
    }

    public void onBackNavigate() {
        handleBack();
    }

    public void handleBack() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        NullChecks.checkParameterNotNull(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // Sending home through the dispatcher makes the toolbar's up item follow the same path
            // as a system back press, including any registered callback.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}

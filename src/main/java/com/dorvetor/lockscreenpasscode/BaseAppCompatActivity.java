/*
 * Base for AppCompat screens. It restores the saved language as the base context is attached, lets
 * LocaleManager set up the window on create, and reapplies ScreenUtils' window and activity
 * settings on every resume.
 */
package com.dorvetor.lockscreenpasscode;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.LocaleManager;
import unnamed.PrefValue;
import unnamed.ScreenUtils;

/**
 * Base for AppCompat screens; like BaseActivity it applies the saved language inside
 * attachBaseContext, here without a coroutine.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        String language = new PrefValue(3).read();
        // A missing setting is passed as the empty string rather than null.
        LocaleManager.INSTANCE.applyLanguage(this, language == null ? "" : language);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocaleManager.INSTANCE.setupWindow(this.getWindow());
    }

    @Override
    public void onResume() {
        super.onResume();
        ScreenUtils.configureWindow(this.getWindow());
        ScreenUtils.configureActivity(this);
    }
}

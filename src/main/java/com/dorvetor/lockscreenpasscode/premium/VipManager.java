package com.dorvetor.lockscreenpasscode.premium;

import android.content.Context;

import unnamed.AppPreferences;

/**
 * Tells whether the user is a VIP, i.e. bought premium through the premium screen (stored in
 * AppPreferences).
 */
public final class VipManager
{
    private final Context context;

    private VipManager(Context context)
    {
        this.context = context.getApplicationContext();
    }

    /**
     * Returns a new instance on each call. It holds the application context, not the caller's.
     */
    public static VipManager getInstance(Context context) {
        return new VipManager(context);
    }

    public final boolean isVip() {
        return AppPreferences.Companion.getInstance(context).isPremium();
    }
}

/*
 * Stand-in for the Google Mobile Ads SDK (play-services-ads), which no registry here serves.
 * It initialises and answers every ad load with "no ad available" (a no-fill load error).
 */
package com.google.android.gms.ads;

import android.app.Activity;

/** The SDK's full-screen ad screen. No ad is ever shown, so it only exists to be declared and named. */
public final class AdActivity extends Activity {
}

package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdsManager;
import unnamed.AppOpenAdHelper;
import unnamed.ConsentManager;

/** The screens' ad paths with no ad available: each goes on to the step that follows the ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void bannerWithNoAdLeavesItsContainerEmptyAndHidden() {
        FrameLayout adView = new FrameLayout(activity);
        AdsManager.loadBanner(activity, adView, 2, false, null, null, 56);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, adView.getChildCount());
        assertEquals(View.GONE, adView.getVisibility());
    }

    @Test
    public void interstitialWithNoAdRunsTheActionAtOnce() {
        List<String> done = new ArrayList<>();
        InterstitialHelper.getInstance().showAd(activity, () -> done.add("change passcode"));
        assertEquals(List.of("change passcode"), done);
    }

    @Test
    public void exitDialogNativeAdWithNoAdHidesItsFrame() {
        AdsConfig.getInstance().init(activity.getApplication());
        AdsManager manager = AdsManager.Holder.INSTANCE;
        manager.preloadNative(activity, activity.getString(R.string.admob_native));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdsEnabled());
        assertFalse(manager.hasNativeAd());

        FrameLayout nativeAds = new FrameLayout(activity);
        AdsManager.showNative(manager, nativeAds, manager.nativeAd, null, 4);
        assertEquals(View.GONE, nativeAds.getVisibility());
    }

    @Test
    public void appOpenAdOnSplashReportsNoAdSoTheSplashGoesOn() {
        List<String> steps = new ArrayList<>();
        AppOpenAdHelper.Holder.instance.loadAd(activity, new AppOpenAdHelper.LoadCallback() {
            @Override
            public void onAdUnavailable() {
                steps.add("next screen");
            }

            @Override
            public void onAdReady() {
                steps.add("show ad");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        AppOpenAdHelper.Holder.instance.showAd(activity, () -> steps.add("after ad"));
        assertEquals(List.of("next screen", "after ad"), steps);
    }

    @Test
    public void consentCountsAsCompletedOnlyOnceAStoredAnswerAllowsAds() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(new ConsentManager(context).canRequestAds());
        assertFalse(new ConsentManager(context).isConsentCompleted());
        context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE).edit().putInt("consent_status", 1).commit();
        assertTrue(new ConsentManager(context).canRequestAds());
        assertTrue(new ConsentManager(context).isConsentCompleted());
    }
}

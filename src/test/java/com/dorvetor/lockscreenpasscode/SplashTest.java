/*
 * Drives SplashActivity under Robolectric and checks which screen it starts once the main looper's
 * clock has been moved on, reading the started intent from the activity's shadow. Each test first
 * resets shared static state, then sets up SharedPreferences (the "MY_PREFS" first-open flag, the
 * lock service flag, a stored consent status) or connectivity before building the splash, so the
 * route depends only on that setup. One test also checks the remote config settings the splash
 * applies, and another checks that navigation is held while the splash is paused.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.dorvetor.lockscreenpasscode.activity.IntroActivity;
import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.dorvetor.lockscreenpasscode.activity.SplashActivity;
import com.dorvetor.lockscreenpasscode.activity.UnlockSelfActivity;
import com.dorvetor.lockscreenpasscode.language.LanguageActivity;
import com.google.android.ump.ConsentInformation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import java.lang.reflect.Field;
import java.time.Duration;
import org.robolectric.shadows.ShadowLog;
import org.junit.Before;
import org.junit.Test;
import unnamed.AdsManager;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The launcher splash: where it leads on first and later starts, and pausing it. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Application context used both for the preference files the splash reads and for the
     * connectivity service the offline test changes.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Same file and mode the app uses for its first-open flag; the tests write it with commit(),
     * so the value is on disk before the splash is built.
     */
    private SharedPreferences myPrefs() {
        return context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE);
    }

    /**
     * Moves the main looper's clock forward, running every task posted with a delay in that
     * window, such as the splash's timed navigation.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Takes one intent off the shadow's queue of started activities, so a second call sees only a
     * later start; returns null when nothing was started.
     */
    private static String startedBy(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Clears the bus registrations, click flag and ads-ready flag that an earlier test could leave
     * behind, because these change what the splash does.
     */
    @Before
    public void setUp() throws Exception {
        SharedState.reset();
    }

    @Test
    public void firstStartGoesToTheLanguageScreen() {
        // No preferences are written, so this is a first start and the route is the language
        // screen.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Ten seconds of looper time lets the timed navigation fire before the assertions run.
        idle(10);
        assertEquals(LanguageActivity.class.getName(), startedBy(splash));
        assertTrue(splash.isFinishing());
        // the ads SDK was started on the way
        assertTrue(AdsManager.instance.isAdsEnabled());
    }

    @Test
    public void splashAppliesTheHourlyConfigSettingsAndItsListenerSeesTheFetchComplete() throws Exception {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // Starts from the builder's default settings, so the 3600-second interval read below can
        // only have been set by the splash.
        config.setConfigSettingsAsync(new FirebaseRemoteConfigSettings(new FirebaseRemoteConfigSettings.Builder()));
        Robolectric.buildActivity(SplashActivity.class).setup();
        // One second lets the async settings task and the fetch completion listener run on the
        // main looper.
        idle(1);
        // Reads the private settings field by reflection to see the interval actually applied, not
        // the one requested.
        Field settings = FirebaseRemoteConfig.class.getDeclaredField("settings");
        settings.setAccessible(true);
        assertEquals(3600L, ((FirebaseRemoteConfigSettings) settings.get(config)).getMinimumFetchIntervalInSeconds());
        // The listener's first log line under the "RemoteConfig" tag must report a successful
        // fetch.
        assertTrue(ShadowLog.getLogsForTag("RemoteConfig").get(0).msg.startsWith("fetched: true"));
    }

    @Test
    public void laterStartGoesHomeOrToTheKeypadGate() {
        // With the first-open flag set and no service flag, a later start goes to MainActivity.
        myPrefs().edit().putBoolean("FIRST_OPEN_LANGUAGE", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(10);
        assertEquals(MainActivity.class.getName(), startedBy(splash));
        assertTrue(splash.isFinishing());

        // Only the service flag changes between the two halves, and with it set the next splash
        // goes to the keypad gate instead.
        context.getSharedPreferences("com.securesolution.app.lockscreen_preferences", Context.MODE_PRIVATE)
                .edit().putBoolean("service_enabled", true).commit();
        // A new splash is built because the first one is already finishing.
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(10);
        assertEquals(UnlockSelfActivity.class.getName(), startedBy(splash));
    }

    @Test
    public void consentNotCompletedLeadsToTheIntroThenHome() {
        myPrefs().edit().putBoolean("FIRST_OPEN_LANGUAGE", true).commit();
        // Offline, the consent update fails, so the consent flow does not complete.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle(10);
        // When consent does not complete, the route is the intro rather than home.
        assertEquals(IntroActivity.class.getName(), startedBy(splash));

        // Built on its own and not from the splash's intent; only its start button is under test
        // here.
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(R.id.btnStart).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void navigationWaitsWhileSplashIsPausedAndHappensOnResume() {
        // Consent allowed ads on an earlier start, so the splash goes on after its fixed wait.
        context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE).edit()
                .putInt("consent_status", ConsentInformation.ConsentStatus.NOT_REQUIRED).commit();
        // setup() runs through onResume, so the pause comes after the navigation wait has begun.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        controller.pause();
        idle(10);
        // Ten seconds is past the wait, but nothing has been started while the splash is paused.
        assertNull(startedBy(controller.get()));
        controller.resume();
        // After resuming, one second is enough for the held navigation to run, and because the
        // first-open flag is unset it leads to LanguageActivity.
        idle(1);
        assertEquals(LanguageActivity.class.getName(), startedBy(controller.get()));
    }
}

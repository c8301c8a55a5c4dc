/*
 * Exercises the two premium screens, activity.PremiumActivity and the root PremiumActivity,
 * through intents, clicks, back presses and BillingClient.markPurchased. setUp gives each test
 * shared state that has been reset, a fresh view-model factory, and a one-product price catalogue
 * file named by the billing.products system property. It also gives each test an EventBus with no
 * sticky events and this instance registered for String events. Work that lands on the main looper
 * is drained by idling it, or by waitFor when results come from other threads. Each purchase case
 * checks the same four premium records and then a screen-specific signal: a posted RESET_ACTIVITY
 * string for the newest screen, and a sticky ResetEvent plus a congratulation toast for the root
 * one.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.BillingClient;
import com.dorvetor.lockscreenpasscode.premium.VipManager;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.ConfigApp;
import unnamed.PremiumViewModel;
import unnamed.ResetEvent;

/** Both premium screens, started by intent and used as a user would, on the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PremiumScreenTest {

    /**
     * Application that every flag check reads through; it is set in setUp after the catalogue
     * property is in place.
     */
    private Application app;
    /**
     * String events received by onEvent during one test, in posting order; each test instance
     * starts with an empty list.
     */
    private final List<String> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        SharedState.reset();
        // AndroidViewModelFactory keeps the first application in a static; each test has its own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // Setting the private static to null through reflection forces ViewModelProvider to build
        // a new factory on its next use.
        factory.setAccessible(true);
        factory.set(null, null);
        // A temp file holding one JSON object that maps the premium product id to $4.99; the price
        // assertions below expect that value.
        File catalogue = File.createTempFile("products", ".json");
        try (FileWriter writer = new FileWriter(catalogue)) {
            writer.write("{\"" + PremiumViewModel.PRODUCT_ID + "\": \"$4.99\"}");
        }
        // The catalogue path is read from this system property, so it must be set before any
        // screen opens.
        System.setProperty("billing.products", catalogue.getPath());
        app = RuntimeEnvironment.getApplication();
        // Sticky events outlive a test on the default bus; without this, a ResetEvent from an
        // earlier purchase would break the root tests' null check.
        EventBus.getDefault().removeAllStickyEvents();
        // Registering routes String events into posted; tearDown must undo this, or earlier test
        // instances stay subscribed to the shared default bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Matches the register in setUp, since the default bus is a process-wide singleton.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every String posted on the default bus while this instance is registered.
     */
    @Subscribe
    public void onEvent(String event) {
        posted.add(event);
    }

    /**
     * Runs the screen to resumed, then drains the main looper so that work posted during create
     * has run before any check.
     */
    private <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Polls up to 300 times with a 10 ms sleep, about 3 seconds in all, idling the main looper
     * each round so results posted from background threads get delivered. The final assertTrue
     * fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Not premium means the screen stays open and none of the premium records report premium.
     */
    private void assertNotPremium(Activity activity) {
        assertFalse(activity.isFinishing());
        assertFalse(AppPreferences.Companion.getInstance(app).isPremium());
        assertFalse(ConfigApp.get(app).getHasAdFree());
        assertFalse(VipManager.getInstance(app).isVip());
    }

    /**
     * A completed purchase must reach all four records, including isPro, and must close the
     * screen.
     */
    private void assertPremiumReachedTheApp(Activity activity) {
        assertTrue(AppPreferences.Companion.getInstance(app).isPremium());
        assertTrue(ConfigApp.get(app).isPro());
        assertTrue(ConfigApp.get(app).getHasAdFree());
        assertTrue(VipManager.getInstance(app).isVip());
        assertTrue(activity.isFinishing());
    }

    // activity.PremiumActivity (from activity.MainActivity)

    @Test
    public void newestOpenShowsPriceNoteAndPlaysAnimation() throws InterruptedException {
        // Gives the active network Wi-Fi capabilities so the screen sees the device as online.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        Activity activity = open(com.dorvetor.lockscreenpasscode.activity.PremiumActivity.class);

        // The catalogue price followed by a fixed suffix.
        assertEquals("$4.99 one-time purchase", text(activity, R.id.tvOneTimePurchase));
        assertEquals(app.getString(R.string.text_note_1), text(activity, R.id.tvNote));
        LottieAnimationView animation = activity.findViewById(R.id.animationView);
        // Not auto-played: a frame past the first means the screen started it.
        waitFor(() -> animation.isAnimating() || animation.getFrame() > 0);
    }

    @Test
    public void newestPurchaseUnpaidKeepsTheScreenAndNothingPremium() {
        Activity activity = open(com.dorvetor.lockscreenpasscode.activity.PremiumActivity.class);
        // Tapping buy without markPurchased leaves the purchase unpaid, so no record may change
        // and no String event may be posted.
        activity.findViewById(R.id.tvOneTimePurchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotPremium(activity);
        assertTrue(posted.isEmpty());
    }

    @Test
    public void newestMarkedPurchaseMakesTheAppPremiumResetsHomeAndCloses() {
        Activity activity = open(com.dorvetor.lockscreenpasscode.activity.PremiumActivity.class);
        // Marks the product as bought for this application; idling lets the purchase update reach
        // the screen on the main looper.
        BillingClient.markPurchased(app, PremiumViewModel.PRODUCT_ID);
        shadowOf(Looper.getMainLooper()).idle();

        assertPremiumReachedTheApp(activity);
        // The newest screen signals the home screen with exactly one plain String event.
        assertEquals(List.of("RESET_ACTIVITY"), posted);
    }

    @Test
    public void newestRestoreFindsNothing() {
        Activity activity = open(com.dorvetor.lockscreenpasscode.activity.PremiumActivity.class);
        // Restore in a freshly reset state has no purchase to find.
        activity.findViewById(R.id.tvRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotPremium(activity);
    }

    @Test
    public void newestBackAndIvBackClose() {
        Activity activity = open(com.dorvetor.lockscreenpasscode.activity.PremiumActivity.class);
        // Both system back and the ivBack view must finish the screen; a second instance is opened
        // so each path is checked on a screen not yet finishing.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        Activity again = open(com.dorvetor.lockscreenpasscode.activity.PremiumActivity.class);
        again.findViewById(R.id.ivBack).performClick();
        assertTrue(again.isFinishing());
    }

    // root PremiumActivity (from MainActivityNew)

    @Test
    public void rootOpenShowsPriceAndNote() throws InterruptedException {
        Activity activity = open(PremiumActivity.class);

        // The root screen fills its price asynchronously, so the test polls instead of reading the
        // text once.
        waitFor(() -> text(activity, R.id.tvOneTimePurchase).equals("$4.99 one-time purchase"));
        assertEquals(app.getString(R.string.text_note_1), text(activity, R.id.tvNote));
        // Unlike the newest screen, the root one leaves the animation stopped.
        assertFalse(((LottieAnimationView) activity.findViewById(R.id.animationView)).isAnimating());
    }

    @Test
    public void rootPurchaseUnpaidKeepsTheScreenAndNothingPremium() throws InterruptedException {
        Activity activity = open(PremiumActivity.class);
        View buy = activity.findViewById(R.id.tvOneTimePurchase);
        // Waits until the price is shown, so the tap happens after the product has loaded.
        waitFor(() -> !((TextView) buy).getText().toString().isEmpty());
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotPremium(activity);
        // An unpaid purchase must post no sticky ResetEvent; setUp cleared any left over from
        // earlier tests.
        assertEquals(null, EventBus.getDefault().getStickyEvent(ResetEvent.class));
    }

    @Test
    public void rootMarkedPurchaseMakesTheAppPremiumResetsHomeAndCloses() {
        Activity activity = open(PremiumActivity.class);
        BillingClient.markPurchased(app, PremiumViewModel.PRODUCT_ID);
        shadowOf(Looper.getMainLooper()).idle();

        assertPremiumReachedTheApp(activity);
        // The root screen posts a sticky ResetEvent with reset true instead of a String, and shows
        // the congratulation toast.
        assertTrue(EventBus.getDefault().getStickyEvent(ResetEvent.class).reset);
        assertEquals(app.getString(R.string.text_congratulation_vip_member), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rootRestoreFindsNothing() {
        Activity activity = open(PremiumActivity.class);
        activity.findViewById(R.id.tvRestore).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNotPremium(activity);
    }

    @Test
    public void rootBackAndIvBackClose() {
        Activity activity = open(PremiumActivity.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        Activity again = open(PremiumActivity.class);
        again.findViewById(R.id.ivBack).performClick();
        assertTrue(again.isFinishing());
    }
}

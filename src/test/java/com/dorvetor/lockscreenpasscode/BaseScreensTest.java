/*
 * Robolectric tests that build two test-only screens on the real base classes and check what those
 * bases do around them, and what the application object sets up when the process starts. NewScreen
 * adds the name of each hook it receives to a list, so one assertion can check both which hooks
 * ran and in what order. PlainScreen records the locale it sees inside onCreate. saveLanguage
 * writes the language preference before a screen is built, so the base can read it while the
 * screen attaches. Tests also read process-wide state: the default night mode,
 * ActivityStateTracker.SCREENS and MyApplication.instance.
 */
package com.dorvetor.lockscreenpasscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.dorvetor.lockscreenpasscode.gallery.MyApplication;

import unnamed.ActivityStateTracker;
import unnamed.ImageLoader;
import unnamed.ScreenUtils;
import unnamed.ViewBindingBase;

/**
 * The base screens, through test-only subclasses of the real bases, and the start of the real
 * application (MyApplication, the manifest's application).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * Binding-based screen whose hooks only record their names in calls, in the order the base
     * invokes them.
     */
    public static class NewScreen extends BaseActivityNew<ViewBindingBase> {
        final List<String> calls = new ArrayList<>();
        FrameLayout root;

        @Override
        public ViewBindingBase createBinding() {
            // Kept in a field so tests can compare it by identity with binding.getRoot() and with
            // the content view's first child.
            root = new FrameLayout(this);
            // ViewBindingBase is used as a functional interface here: the lambda is its getRoot
            // and returns the same FrameLayout on every call.
            return () -> root;
        }

        @Override
        public void loadAds() {
            calls.add("loadAds");
        }

        @Override
        public void setupListeners() {
            calls.add("setupListeners");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void onBackNavigate() {
            calls.add("back");
        }
    }

    /**
     * Screen without a binding; it reads the locale just after super.onCreate, so the value shows
     * what the base applied before the subclass's own create code.
     */
    public static class PlainScreen extends BaseActivity {
        String languageOnCreate;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The first entry of getLocales() is the primary locale, so a saved "de" reads back as
            // "de".
            languageOnCreate = getResources().getConfiguration().getLocales().get(0).getLanguage();
        }
    }

    /**
     * commit() writes synchronously, so the value is in MY_PREFS before the activity that reads it
     * is built.
     */
    private static void saveLanguage(String code) {
        RuntimeEnvironment.getApplication().getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE)
                .edit().putString("language_code", code).commit();
    }

    private static boolean navigationHidden(android.app.Activity activity) {
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Every bit of the mask must be set, not just any one: with a two-bit mask and only one
        // bit on, the AND differs from the mask and this returns false.
        return (flags & ScreenUtils.HIDE_NAVIGATION_FLAGS) == ScreenUtils.HIDE_NAVIGATION_FLAGS;
    }

    @Test
    public void savedLanguageAndWindowSetUpOnAttachCreateAndEveryResume() {
        // Saved before setup() so the base picks up "fr" when the screen's context is created.
        saveLanguage("fr");
        ActivityController<NewScreen> controller = Robolectric.buildActivity(NewScreen.class).setup();
        NewScreen screen = controller.get();
        assertEquals("fr", screen.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(navigationHidden(screen));
        assertTrue((screen.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);

        // Clearing every flag and then cycling pause/resume shows the base sets the navigation
        // flags again on each resume, not only at create.
        screen.getWindow().getDecorView().setSystemUiVisibility(0);
        controller.pause().resume();
        assertTrue(navigationHidden(screen));
    }

    @Test
    public void plainScreenAppliesTheLanguageBeforeItsCreate() {
        saveLanguage("de");
        PlainScreen screen = Robolectric.buildActivity(PlainScreen.class).setup().get();
        assertEquals("de", screen.languageOnCreate);
        assertTrue(navigationHidden(screen));
    }

    @Test
    public void bindingScreenBuildsInOrderRoutesBackAndClearsBinding() {
        ActivityController<NewScreen> controller = Robolectric.buildActivity(NewScreen.class).setup();
        NewScreen screen = controller.get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertSame(screen.root, screen.binding.getRoot());
        // The binding's root must be the view set as content, i.e. the first child of
        // android.R.id.content.
        assertSame(screen.root, ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));

        screen.getOnBackPressedDispatcher().onBackPressed();
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // The three set-up hooks run once each, in create order, and both the dispatcher's back
        // and the home menu item reach onBackNavigate, which gives the two "back" entries.
        assertEquals(List.of("loadAds", "setupListeners", "initData", "back", "back"), screen.calls);

        controller.pause().stop().destroy();
        // Destroying the screen sets the base's binding field to null.
        assertNull(screen.binding);
    }

    @Test
    public void applicationStartSetsUpTheLoaderAndReportsEveryResumeAndPause() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.instance);
        assertNotNull(ImageLoader.getInstance().configuration);
        // A lifecycle observer count above zero shows application start registered at least one
        // observer on the process lifecycle.
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);

        ActivityController<PlainScreen> controller = Robolectric.buildActivity(PlainScreen.class).setup();
        // After resume the screen's simple class name is the last entry of SCREENS, and the
        // application counts one activity.
        assertEquals("PlainScreen", ActivityStateTracker.SCREENS.get(ActivityStateTracker.SCREENS.size() - 1));
        assertEquals(1, app.activityCount);
        controller.pause();
        // Pausing removes the name again, so SCREENS tracks resumed screens only.
        assertFalse(ActivityStateTracker.SCREENS.contains("PlainScreen"));
    }
}

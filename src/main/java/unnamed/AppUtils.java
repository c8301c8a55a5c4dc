package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Small helpers the screens call: view-binding lookup, screen opening, a null check
 * with a message, and the coroutine launch.
 */
public final class AppUtils {
    private AppUtils() {
    }

    /**
     * The view with this id among the root's descendants, not the root itself; null when absent
     * (androidx.viewbinding.ViewBindings.findChildViewById).
     */
    public static View findChildViewById(View rootView, int id) {
        // A view with no children has nothing to search, so this returns null even if the root's
        // own id matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            // Each child's findViewById checks the child and then its subtree. The first child
            // holding a match wins.
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Starts the screen of the given instance's class from the activity, with the bundle under
     * "KEY_BUNDLE" when there is one (a reified {@code launchActivity<T>()}; the mask marks
     * defaulted arguments).
     */
    public static void launchActivity(Activity activity, Activity target, Bundle extras, int defaultMask) {
        // Only target's class is used to build the intent.
        Intent intent = new Intent(activity, target.getClass());
        if (extras != null) {
            intent.putExtra("KEY_BUNDLE", extras);
        }
        activity.startActivity(intent);
    }

    /**
     * Same as launchActivity.
     */
    public static void openActivity(Activity activity, Activity target, Bundle extras, int defaultMask) {
        launchActivity(activity, target, extras, defaultMask);
    }

    /**
     * A null context becomes an empty one in CoroutineLauncher. block must be a Function2 there.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, Object block, int defaultMask) {
        return CoroutineLauncher.launch(scope, context, block, defaultMask);
    }
}

package unnamed;

import java.util.ArrayList;

/**
 * The screens on view, by name, the latest last: a resumed screen moves to the end, a paused one
 * leaves.
 */
public final class ActivityStateTracker {
    public static final ActivityStateTracker INSTANCE = new ActivityStateTracker();
    public static final ArrayList<String> SCREENS = new ArrayList<>();

    private ActivityStateTracker() {
    }

    public void onActivityResumed(String name) {
        // Removing first keeps each name in the list once; removing a name that is absent does
        // nothing.
        SCREENS.remove(name);
        SCREENS.add(name);
    }

    /** A dialog on view counts as a screen on view. */
    public void track(String name) {
        onActivityResumed(name);
    }

    public void onActivityPaused(String name) {
        SCREENS.remove(name);
    }
}

package unnamed;

import com.google.android.gms.tasks.OnFailureListener;

/** Shared listeners with no state; IGNORE lets a failed update check pass unremarked. */
public final class StaticListeners {
    /**
     * The exception is dropped; nothing is logged or shown.
     */
    public static final OnFailureListener IGNORE = e -> {
    };

    private StaticListeners() {
    }
}

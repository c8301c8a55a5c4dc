package unnamed;

import android.view.View;

/**
 * The view-binding lookup under the name UnlockSelfActivity uses; AppUtils holds it.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        // Delegates unchanged to AppUtils; there is no lookup of its own here.
        return AppUtils.findChildViewById(rootView, id);
    }
}

package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * The "loading ad" dialog handed to the native-ad listener, which dismisses it when an ad arrives.
 */
public final class AdLoadingDialog extends Dialog {

    /**
     * Built on the activity's window, so it must be dismissed before that activity is destroyed.
     */
    public AdLoadingDialog(Activity activity) {
        super(activity);
    }
}

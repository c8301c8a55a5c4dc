package unnamed;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * Results chosen by id; id 5 is the home screen's update check: when Play has an update that may
 * download in the background, the flexible update flow starts (request code: the screen's
 * requestType).
 */
public final class ActivityCallback implements OnSuccessListener<AppUpdateInfo> {
    private final Object owner;
    private final int id;

    public ActivityCallback(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Only id 5 has work here; any other id does nothing.
        switch (id) {
            case 5: {
                final MainActivity activity = (MainActivity) owner;
                // Both checks are needed: an update can be available and still not be allowed as a
                // flexible one.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    try {
                        // The request code lets the screen match the flow's result. A failure to
                        // start is only printed, and the screen carries on.
                        activity.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, activity.requestType);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
        }
    }
}

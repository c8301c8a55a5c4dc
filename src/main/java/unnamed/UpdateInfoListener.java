package unnamed;

import com.dorvetor.lockscreenpasscode.MainActivityNew;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * The update check's answer: when a flexible update is available, its download flow starts; the
 * install-state listener then offers the restart.
 */
public final class UpdateInfoListener implements OnSuccessListener<AppUpdateInfo> {
    private final MainActivityNew activity;

    public UpdateInfoListener(MainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // Both checks are needed, since an available update may still not allow the flexible flow.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                // 100 is the request code the flow's result comes back with. Any failure to start
                // it is only printed.
                activity.quanho.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 100);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}

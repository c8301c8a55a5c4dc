/*
 * Turns Play in-app update progress into a restart prompt: each home screen that builds it
 * supplies its own snackbar method, and a state update runs that method only when the status is
 * DOWNLOADED.
 */
package unnamed;

import com.dorvetor.lockscreenpasscode.MainActivityNew;
import com.dorvetor.lockscreenpasscode.activity.MainActivity;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

/** Hears the in-app update's progress: once it is downloaded, the home screen offers a restart. */
public final class InstallStateListener implements InstallStateUpdatedListener {
    private final Runnable showRestart;

    public InstallStateListener(MainActivity activity) {
        this.showRestart = activity::showUpdateSnackbar;
    }

    public InstallStateListener(MainActivityNew activity) {
        this.showRestart = activity::showUpdateCompletedSnackbar;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Pending, downloading and all other states are ignored.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            showRestart.run();
        }
    }
}

package unnamed;

import com.dorvetor.lockscreenpasscode.activity.UnlockSelfActivity;

/**
 * Delayed steps of the unlock screen; id 3 clears a wrong entry so the code can be typed again.
 */
public final class StateRunnable implements Runnable {
    private final UnlockSelfActivity activity;
    private final int id;

    public StateRunnable(UnlockSelfActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void run() {
        // Other ids do nothing.
        if (id == 3) {
            // Emptying the buffer, drawing zero dots and hiding Back together return the screen to
            // an empty entry.
            activity.enteredPassword.setLength(0);
            activity.updatePasswordDots(0);
            activity.setBackVisible(false);
        }
    }
}

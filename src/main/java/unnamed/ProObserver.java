package unnamed;

import androidx.lifecycle.Observer;

import com.dorvetor.lockscreenpasscode.PremiumActivity;

/** Plays the root premium screen's animation once the user is premium. */
public final class ProObserver implements Observer<Boolean> {
    private final PremiumActivity activity;

    public ProObserver(PremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean isPro) {
        // A null or false value does nothing; the binding check skips the animation before the
        // layout is bound.
        if (Boolean.TRUE.equals(isPro) && activity.binding != null) {
            activity.binding.animationView.playAnimation();
        }
    }
}

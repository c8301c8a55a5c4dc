package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * MainActivityNew's view model: holds whether the screen is active; each resume sets it false.
 */
public final class MainViewModel extends ViewModel {
    /**
     * A plain field, so no observer hears changes; it outlives a rotation with the view model.
     */
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}

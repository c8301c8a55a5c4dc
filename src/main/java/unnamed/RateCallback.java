package unnamed;

import com.dorvetor.lockscreenpasscode.activity.MainActivity;

/** Run when the rate prompt is over: the user was leaving, so the app closes. */
public final class RateCallback extends LambdaBase implements Action0 {
    private final MainActivity activity;

    public RateCallback(MainActivity activity) {
        // Arity 0 matches invoke(), which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // finishAffinity() closes every activity of this task below the home screen as well.
        activity.finishAffinity();
        return UnitValue.INSTANCE;
    }
}

package unnamed;

/**
 * EventBus event telling the earlier home screen (MainActivityNew) to rebuild itself, e.g. after
 * premium was bought. The root PremiumActivity posts it under the name PurchaseFinishEvent.
 */
public final class ResetEvent {
    public final boolean reset;

    public ResetEvent(boolean reset) {
        this.reset = reset;
    }
}

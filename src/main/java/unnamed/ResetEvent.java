package unnamed;

/**
 * EventBus event telling the earlier home screen (MainActivityNew) to rebuild itself, e.g. after
 * premium was bought (the root PremiumActivity posts it).
 */
public final class ResetEvent {
    public final boolean reset;

    public ResetEvent(boolean reset) {
        this.reset = reset;
    }
}

package unnamed;

/**
 * Another name of LanguageStore, the app's one saved-language store.
 */
public final class PrefValue extends LanguageStore {
    public PrefValue(int defaultMask) {
        // This adds nothing; defaultMask goes straight to LanguageStore.
        super(defaultMask);
    }
}

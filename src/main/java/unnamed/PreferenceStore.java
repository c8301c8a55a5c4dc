package unnamed;

/**
 * Another name of LanguageStore, the app's one saved-language store.
 */
public final class PreferenceStore extends LanguageStore {
    public PreferenceStore(int defaultMask) {
        // This adds nothing; defaultMask goes straight to LanguageStore.
        super(defaultMask);
    }
}

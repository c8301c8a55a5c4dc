package unnamed;

/**
 * The loader's engine, made from the configuration ImageLoader.init receives.
 */
public final class ImageLoaderEngine {
    /**
     * Final, so other settings need a new engine.
     */
    public final ImageLoaderConfiguration configuration;

    public ImageLoaderEngine(ImageLoaderConfiguration configuration) {
        this.configuration = configuration;
    }
}

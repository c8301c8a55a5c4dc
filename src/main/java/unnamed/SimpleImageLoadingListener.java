package unnamed;

/**
 * Universal Image Loader's do-nothing loading listener, with the no-argument completion call the
 * loader copy makes.
 */
public class SimpleImageLoadingListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    public void onLoadingComplete() {
    }
}

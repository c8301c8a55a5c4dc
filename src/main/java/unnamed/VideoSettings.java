package unnamed;

import com.google.android.gms.ads.VideoOptions;

/**
 * Video options of a native ad, built from a Builder whose startMuted field the caller sets.
 */
public final class VideoSettings extends VideoOptions {

    public VideoSettings(Builder builder) {
        super(builder.startMuted);
    }

    public static final class Builder {
        /**
         * Starts muted unless the caller sets false before the options are built.
         */
        public boolean startMuted = true;
    }
}

package unnamed;

import android.app.Application;

import androidx.work.Configuration;

/**
 * The application base class MyApplication extends. It keeps the running application
 * for the stores whose default context is the application's (LanguageStore), and gives WorkManager
 * its default configuration, so WorkManager starts on first use (the library's own start-up entry
 * is not merged into the manifest).
 */
public class BaseApplication extends Application implements Configuration.Provider {
    public static BaseApplication application;

    @Override
    public void onCreate() {
        // Set before super.onCreate, so code run from there can already read application.
        application = this;
        super.onCreate();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Default configuration. WorkManager builds itself from it the first time it is asked for.
        return new Configuration.Builder().build();
    }
}

package unnamed;

import android.app.Application;

/**
 * The application base class MyApplication extends (R8 name). It keeps the running application
 * for the stores whose default context is the application's (LanguageStore).
 */
public class Cp extends Application {
    public static Cp application;

    @Override
    public void onCreate() {
        application = this;
        super.onCreate();
    }
}

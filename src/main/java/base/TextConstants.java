package base;

import android.app.Application;

/**
 * Base application class of the app; B2CApp extends it.
 */
public class TextConstants extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}

/*
 * Application base that starts Metrix when the app launches and gives WorkManager its
 * configuration when asked.
 */
package base;

import android.app.Application;

import androidx.work.Configuration;

import ir.dorravo.Metrix;

/**
 * Base application class of the app; B2CApp extends it. Starts the analytics SDK and gives
 * WorkManager its configuration.
 */
public class TextConstants extends Application implements Configuration.Provider {
    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate, once the base Application setup is done.
        Metrix.start(this);
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // Names the package's own process as WorkManager's default process.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}

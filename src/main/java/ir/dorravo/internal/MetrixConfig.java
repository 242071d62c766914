/*
 * Owns one SdkConfig for the SDK's lifetime, and getConfig always returns that same instance.
 * Every reader therefore sees the same values, such as the parcel size limit EventsPosterTask
 * reads.
 */
package ir.dorravo.internal;

import app.core.SdkConfig;

/**
 * Holds the SDK's settings.
 */
public final class MetrixConfig {
    private final SdkConfig config = new SdkConfig();

    public final SdkConfig getConfig() {
        return config;
    }

    /**
     * The settings are built in, so they are always loaded.
     */
    public final void ensureLoaded() {
    }
}

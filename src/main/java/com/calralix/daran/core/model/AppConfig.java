/*
 * Version numbers the app receives as configuration, plus constants telling B2C and B2B
 * application kinds apart.
 */
package com.calralix.daran.core.model;

import java.io.Serializable;

/**
 * Application configuration
 */

public class AppConfig implements Serializable {

    public static final int APPLICATION_B2C = 0;
    public static final int APPLICATION_B2B = 1;

    public int lastForceVersion;
    public int newAppVersion;
}

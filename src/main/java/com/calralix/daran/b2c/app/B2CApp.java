/*
 * On application start, after the base class's own setup, sets the shared BaseService.cache to
 * CursorConverter.ZERO_KIND.
 */
package com.calralix.daran.b2c.app;

import app.api.BaseService;

import base.TextConstants;

import app.main.CursorConverter;

public class B2CApp extends TextConstants {
    public static final int defaultMode = 0;

    @Override
    public final void onCreate() {
        super.onCreate();
        BaseService.cache = CursorConverter.ZERO_KIND;
    }
}

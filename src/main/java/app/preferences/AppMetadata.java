/*
 * Reads the application's meta-data Bundle from the PackageManager once, at construction, and
 * serves non-blank string entries from it. If there is no PackageManager, no ApplicationInfo, or
 * the package is not found, the bundle stays null and getMetaString answers null for every key.
 */
package app.preferences;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Bundle;

import util.StringUtils;

public final class AppMetadata {
    /**
     * Null when the constructor's lookup failed; never reassigned afterwards.
     */
    public final Bundle metaData;

    public AppMetadata(ApplicationInfoHelper applicationInfoHelper) {
        PackageManager packageManager = applicationInfoHelper.context.getPackageManager();
        Bundle metaData;
        if (packageManager != null) {
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                        applicationInfoHelper.context.getPackageName(), 128);
                if (applicationInfo != null) {
                    metaData = applicationInfo.metaData;
                } else {
                    metaData = null;
                }
            } catch (PackageManager.NameNotFoundException exception) {
                metaData = null;
            }
        } else {
            metaData = null;
        }
        this.metaData = metaData;
    }

    /**
     * Returns null when the bundle is missing, the key is absent, or the value counts as blank
     * under StringUtils.isBlank; otherwise returns the stored text unchanged.
     */
    public final String getMetaString(String id) {
        BaseBundle metaData = this.metaData;
        String result = null;
        if (metaData != null) {
            String string = metaData.getString(id, null);
            if (string != null && !StringUtils.isBlank(string)) {
                result = string;
            }
        }
        return result;
    }
}

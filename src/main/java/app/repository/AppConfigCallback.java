package app.repository;

import android.content.Context;

import androidx.lifecycle.q_2;

import app.api.ApiCallback;
import com.calralix.daran.core.model.AppConfig;

/**
 * Publishes the AppConfig, or null on failure or an empty body, so observers cannot tell those two
 * cases apart.
 */
public final class AppConfigCallback extends ApiCallback<AppConfig> {
    public final q_2<AppConfig> result;

    public AppConfigCallback(Context context, q_2<AppConfig> result) {
        super(context);
        this.result = result;
    }

    @Override
    public final void onFailure() {
        this.result.k(null);
    }

    @Override
    public final void onSuccess(AppConfig appConfig) {
        if (appConfig != null) {
            this.result.k(appConfig);
        } else {
            this.result.k(null);
        }
    }
}

/*
 * Builds the SDK's MetrixComponent for an Application and publishes it in ComponentRegistry, where
 * the background workers look it up. A repeated call with the same Application returns the
 * existing component, while a different Application gets a fresh one. The activity listener is
 * registered on the calling thread. The post office and session manager are obtained on the cpu
 * thread, and only after that is the lifecycle marked ready.
 */
package ir.dorravo;

import android.app.Application;

import app.crash.CrashComponent;
import app.registry.ComponentHolder;

import di.MetrixComponent;

import ir.dorravo.internal.StreamUtils;

import kotlin.Unit;

import logging.LogcatAppender;
import logging.Logger;

import registry.ComponentRegistry;

/**
 * Starts the analytics SDK: builds its component, follows the app's activities and restores the
 * events left unsent by the last run.
 */
public final class Metrix {
    private Metrix() {
    }

    public static synchronized MetrixComponent start(Application application) {
        // The synchronized method and this check together make start idempotent per Application,
        // so two calls never build two components for it.
        if (ComponentRegistry.metrixComponent != null && ComponentRegistry.metrixComponent.context == application) {
            return ComponentRegistry.metrixComponent;
        }
        // The logcat appender is added only for the first component, so starting again with
        // another Application does not log every entry twice.
        if (ComponentRegistry.metrixComponent == null) {
            Logger.INSTANCE.addAppender(new LogcatAppender());
        }
        ComponentHolder.crashComponent = new CrashComponent();
        MetrixComponent component = new MetrixComponent(application);
        ComponentRegistry.metrixComponent = component;
        application.registerActivityLifecycleCallbacks(component.activityLifecycleListener.get());
        // The order here matters: initComplete runs only after the post office and session manager
        // exist, so code waiting on awaitReady finds them built. The task runs asynchronously, and
        // start returns before it has run.
        StreamUtils.runOnCpu(() -> {
            component.postOffice.get();
            component.sessionManager.get();
            component.lifecycle.initComplete();
            return Unit.INSTANCE;
        });
        return component;
    }
}

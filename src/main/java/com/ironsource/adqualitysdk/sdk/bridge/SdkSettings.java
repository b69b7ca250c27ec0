/*
 * One shared instance keeps what init was given under its own lock, then hands control to InitTask
 * on the main thread. The static accessors let that init chain read the stored values, install the
 * loader and report the outcome to the app's listener.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

/**
 * The SDK's start: keeps what the app gave at init and runs the init task (InitTask), which
 * joins the tracking and ends by reporting success or failure to the app's init listener on the
 * main thread.
 */
public final class SdkSettings {
    private static SdkSettings instance;
    private Context context;
    private String appKey;
    private SdkManager sdkManager;
    private AdNetworkLoader loader;
    private ISAdQualityInitListener initListener;
    private ISAdQualityAdListener adListener;
    private boolean loggingEnabled;
    /**
     * INFO is kept when init passes a null log level.
     */
    private ISAdQualityLogLevel logLevel = ISAdQualityLogLevel.INFO;
    private boolean enabled;

    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    /**
     * Starts the SDK. The context is the app's first Activity (or any Context of the app); the
     * listeners may be null.
     */
    public void init(Context context, String appKey, boolean loggingEnabled, ISAdQualityLogLevel logLevel,
            ISAdQualityInitListener initListener, ISAdQualityAdListener adListener) {
        // All values are stored under one lock, so the synchronized getters read either the old
        // set or the new one in full.
        synchronized (this) {
            this.context = context;
            this.appKey = appKey;
            this.loggingEnabled = loggingEnabled;
            if (logLevel != null) {
                this.logLevel = logLevel;
            }
            this.initListener = initListener;
            this.adListener = adListener;
            this.sdkManager = SdkManager.getInstance();
            // Only init writes this field, so isEnabled reports true from the first init on.
            this.enabled = true;
        }
        // The init task is posted after the lock is released, so it can use the synchronized
        // getters.
        ThreadUtils.runOnMainThread(new InitTask(this));
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }

    public synchronized boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public synchronized ISAdQualityLogLevel getLogLevel() {
        return logLevel;
    }

    public synchronized AdNetworkLoader getLoader() {
        return loader;
    }

    /**
     * Locks on the instance so that getLoader, which is synchronized, sees the loader set here.
     */
    static void setLoader(SdkSettings settings, AdNetworkLoader loader) {
        synchronized (settings) {
            settings.loader = loader;
        }
    }

    /**
     * These static accessors read their fields directly, without the lock that the getters take.
     */
    static Context getContext(SdkSettings settings) {
        return settings.context;
    }

    static String getAppKey(SdkSettings settings) {
        return settings.appKey;
    }

    static SdkManager getSdkManager(SdkSettings settings) {
        return settings.sdkManager;
    }

    static ISAdQualityAdListener getAdListener(SdkSettings settings) {
        return settings.adListener;
    }

    // The settings store has loaded: start the SdkManager (StartManagerCallback → StartManagerTask → SdkManager.start → ManagerStartedTask).
    static void onStorageLoaded(SdkSettings settings) {
        // Reads the enabled and logging flags through the synchronized getters, but reads the
        // context and the app key directly.
        new StartManagerCallback(settings, settings.isEnabled(), settings.context, settings.isLoggingEnabled(),
                settings.appKey, false).execute();
    }

    static void onInitSuccess(SdkSettings settings) {
        // The outcome always reaches the listener through a task on the main thread, whatever
        // thread the init chain ends on.
        ThreadUtils.runOnMainThread(new InitSuccessTask(settings.initListener));
    }

    static void notifyInitFailed(SdkSettings settings, ISAdQualityInitError error, String message) {
        ThreadUtils.runOnMainThread(new InitFailedTask(settings.initListener, error, message));
    }

    /**
     * Captures the listener when the task is created, so a later init that replaces the listener
     * does not change who this task notifies; a null listener is skipped.
     */
    static final class InitSuccessTask extends SafeTask {
        private final ISAdQualityInitListener listener;

        InitSuccessTask(ISAdQualityInitListener listener) {
            this.listener = listener;
        }

        @Override
        public final void execute() {
            if (listener != null) {
                listener.adQualitySdkInitSuccess();
            }
        }
    }
}

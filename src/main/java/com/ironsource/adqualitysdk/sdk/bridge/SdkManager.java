package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs the SDK once SdkSettings has started it. The config load, the event reporting and the
 * network parts join here.
 */
public final class SdkManager {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static SdkManager instance;
    private Context context;
    private ConfigLoadCallback configLoadCallback;
    // The loaded configuration (null until it loads), its flags, whether the load has ended
    // either way, and the callbacks waiting for the load (addCallback) or its end (runWhenReady).
    private RemoteConfig remoteConfig;
    private ConfigFlags configFlags;
    private boolean ready;
    private final List<ActionCallback> loadedCallbacks = new ArrayList<>();
    private final List<ActionCallback> readyCallbacks = new ArrayList<>();

    public interface ConfigLoadCallback {
        void onTimeout();

        void onNoNetwork();
    }

    public static synchronized SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    // Told when the config cannot be loaded (ConfigLoadFailureRelay relays it to the app's init listener).
    synchronized void setConfigLoadCallback(ConfigLoadCallback callback) {
        this.configLoadCallback = callback;
    }

    // Starts the manager; onStarted runs once it is running.
    public void start(Context context, SafeTask onStarted) {
        // Only the context write is locked. configLoadCallback is read when the Refresher is
        // built, so setConfigLoadCallback must come first to take effect.
        synchronized (this) {
            this.context = context;
        }
        new Refresher(context, this, configLoadCallback, onStarted).refresh();
    }

    // The configuration has loaded (Refresher): keep it, run the callbacks waiting for it, then onStarted.
    void configLoaded(JSONObject json, SafeTask onStarted) {
        // Both objects are built before the lock is taken, so parsing holds no lock.
        RemoteConfig config = new RemoteConfig(new SessionParams(json));
        ConfigFlags flags = new ConfigFlags(new SessionParams(json));
        List<ActionCallback> callbacks = new ArrayList<>();
        synchronized (this) {
            remoteConfig = config;
            configFlags = flags;
            ready = true;
            // Callbacks are copied and cleared inside the lock and run outside it, so one may call
            // back into this manager and none runs twice.
            callbacks.addAll(loadedCallbacks);
            callbacks.addAll(readyCallbacks);
            loadedCallbacks.clear();
            readyCallbacks.clear();
        }
        for (ActionCallback callback : callbacks) {
            callback.execute();
        }
        // onStarted runs only after every waiting callback.
        onStarted.run();
    }

    // The configuration could not be loaded (Refresher): the callbacks waiting for the end run.
    void configFailed() {
        List<ActionCallback> callbacks;
        synchronized (this) {
            // ready becomes true but remoteConfig stays null, so callbacks from addCallback keep
            // waiting for a later successful load.
            ready = true;
            callbacks = new ArrayList<>(readyCallbacks);
            readyCallbacks.clear();
        }
        for (ActionCallback callback : callbacks) {
            callback.execute();
        }
    }

    public synchronized RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    // Runs callback once the configuration has loaded (at once if it has).
    public void addCallback(ActionCallback callback) {
        synchronized (this) {
            // The check and the queueing share one lock, so a callback added while the load ends
            // is either copied by configLoaded or run below.
            if (remoteConfig == null) {
                loadedCallbacks.add(callback);
                return;
            }
        }
        // Runs on the caller's thread when the configuration is already loaded.
        callback.execute();
    }

    // Runs callback once the configuration load has ended, loaded or not (at once if it has).
    public void runWhenReady(ActionCallback callback) {
        synchronized (this) {
            if (!ready) {
                readyCallbacks.add(callback);
                return;
            }
        }
        callback.execute();
    }

    // The wait before the network loader's next step (RemoteConfig.getDelay; none before the config loads).
    public synchronized long getRetryDelay() {
        return remoteConfig != null ? remoteConfig.getDelay() : 0L;
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public synchronized boolean isLoaded() {
        return remoteConfig != null;
    }

    // Log reports (LogSink): whether one already sent is sent again, whether sampling is on, and the
    // share sent in percent; read from the loaded configuration ("forced", "sampling", "rate").
    public synchronized boolean isForced() {
        return remoteConfig != null && remoteConfig.getJson().optBoolean("forced", false);
    }

    public synchronized boolean isSamplingEnabled() {
        return remoteConfig != null && remoteConfig.getJson().optBoolean("sampling", false);
    }

    public synchronized double getRate() {
        // With no loaded configuration or no rate key, the rate is 100 percent.
        return remoteConfig != null ? remoteConfig.getJson().optDouble("rate", 100.0d) : 100.0d;
    }

    public synchronized boolean isEnabled() {
        return configFlags != null && configFlags.isEnabled();
    }

    // The loaded configuration for scripts (SystemFunctions.getConfig/isTestMode); null / false before it loads.
    public synchronized JSONObject getSettingsJson() {
        return remoteConfig != null ? remoteConfig.getJson() : null;
    }

    public synchronized boolean isTestMode() {
        return remoteConfig != null && remoteConfig.getJson().optBoolean("testMode", false);
    }

    // Whether the loaded configuration hides the SDK's resources (ConfigFlags.isVisible), so that
    // cached ones are fetched again (UrlRequestHandler).
    public synchronized boolean isBlocked() {
        return configFlags != null && !configFlags.isVisible();
    }

    // Whether the loader's configuration (AdNetworkLoader.getConfig) enables the network; none is before it loads.
    public boolean isAdAvailable(String adId, RemoteConfig config) {
        // Uses the config passed in, not this manager's; a null config gives false.
        return config != null && config.getEnabledList().contains(adId);
    }

    // Raises a script trigger with its arguments in the scripts of every network set up (AdNetworkLoader.dispatch).
    public void track(String trigger, List<String> arguments) {
        // With no loader yet, the trigger is dropped.
        AdNetworkLoader loader = SdkSettings.getInstance().getLoader();
        if (loader != null) {
            // The arguments are copied into a new list typed for dispatch, so the caller's list is
            // not passed on.
            loader.dispatch(trigger, new ArrayList<Object>(arguments));
        }
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;

// The init task: joins the activity, view and touch tracking, then the settings and the SdkManager.
final class InitTask extends SafeTask {

    static final String SETTINGS_NAME = "adquality_settings";
    static final String APP_KEY = "appKey";

    final SdkSettings settings;

    InitTask(SdkSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void execute() {
        Context context = SdkSettings.getContext(this.settings);
        // The application context always goes to the tracker; the passed context doubles as the
        // current activity only when it is one.
        ActivityTracker.getInstance().init((Application) context.getApplicationContext(),
                context instanceof Activity ? (Activity) context : null);
        FrameScheduler.getInstance().startTracking();
        InfoManager.getInstance().attach();
        EventPipeline reporter = new EventPipeline(context, SdkSettings.getAppKey(this.settings),
                new EventNameTracker(this), new EventBroadcaster(this));
        // Set before the loader gets this sink, so anything logged through it during loader.start
        // already reaches the listener.
        reporter.getLogSink().setListener(new AdListenerRelay(this));
        // The ad-network loader finds the networks present and sets each up (init failures go to InitResultRelay).
        AdNetworkLoader loader = new AdNetworkLoader(context, new InitResultRelay(this), reporter.getLogSink());
        SdkSettings.setLoader(this.settings, loader);
        loader.start();
        new ActivityResumeMonitor(new ActivityInfoCollector(reporter));
        SdkManager.getInstance().setConfigLoadCallback(new ConfigLoadFailureRelay(this));
        // The app key is stored (with the time of this init); the write completes through AppKeyStoredCallback.
        new SettingsStore(context, SETTINGS_NAME, SdkSettings.getAppKey(this.settings))
                .putAsync(APP_KEY, SdkSettings.getAppKey(this.settings), new AppKeyStoredCallback(this));
        // Registered last; from here on, local intents with this action reach
        // IntentForwardingReceiver on the main thread.
        LocalBroadcaster.getInstance(context).registerReceiver(new IntentForwardingReceiver(),
                new IntentFilter(StringDecryptor.decodedString38));
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the configuration from the server (SdkConfig.endpoint + CONFIG_PATH) off the main thread
 * and hands it to the SdkManager. No answer within SdkConfig.timeoutMs, an error answer or an
 * unreadable one is reported as a timeout; a request that cannot reach the server as no network,
 * and the load is tried again when connectivity returns (ConnectivityRetryJob).
 */
final class Refresher {
    static final String CONFIG_PATH = "/config";

    private final Context context;
    private final SdkManager manager;
    private final SdkManager.ConfigLoadCallback callback;
    private final SafeTask onLoaded;

    Refresher(Context context, SdkManager manager, SdkManager.ConfigLoadCallback callback, SafeTask onLoaded) {
        // The application context is kept, so the connectivity receiver made on failure holds no
        // activity.
        this.context = context.getApplicationContext();
        this.manager = manager;
        this.callback = callback;
        this.onLoaded = onLoaded;
    }

    void refresh() {
        AsyncRunner.execute(new SafeTask() {
            @Override
            public final void execute() {
                load();
            }
        });
    }

    private void load() {
        JSONObject config;
        try {
            EventData answer = HttpClient.parse(SdkConfig.url(CONFIG_PATH));
            // A non-200 answer is raised as JSONException so that it takes the timeout path below.
            if (answer.getHeader().getCode() != 200) {
                throw new JSONException("config answer " + answer.getHeader().getCode());
            }
            config = new JSONObject(HttpClient.getBody(answer));
        } catch (SocketTimeoutException | JSONException e) {
            manager.configFailed();
            callback.onTimeout();
            return;
        } catch (IOException e) {
            manager.configFailed();
            callback.onNoNetwork();
            ConnectivityReceiver receiver = new ConnectivityReceiver(context);
            // Every failed attempt creates and registers its own receiver and hands it to the
            // retry job.
            receiver.register(new ConnectivityRetryJob(this, receiver));
            return;
        }
        // This is reached only on success. configLoaded runs onLoaded, so a failed load never runs
        // it.
        manager.configLoaded(config, onLoaded);
    }
}

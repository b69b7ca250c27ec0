/*
 * Keeps one broadcaster per process that holds the application context. dispatch may be called
 * from any thread: it queues the Intent and posts at most one pending message 1. deliverPending
 * later drains the whole queue in one pass. Receivers are matched on the Intent's action alone, in
 * the order they were registered.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's in-process broadcaster: dispatched Intents are queued and handed on the main thread
 * (BroadcastDeliveryHandler) to the receivers registered for their action.
 */
final class LocalBroadcaster {
    private static LocalBroadcaster instance;
    private final Context context;
    private final Handler handler;
    private final Map<BroadcastReceiver, IntentFilter> receivers = new LinkedHashMap<BroadcastReceiver, IntentFilter>();
    private final List<Intent> pending = new ArrayList<Intent>();

    static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            // Stores the application context rather than the one passed in, so the singleton never
            // holds a shorter-lived context.
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    private LocalBroadcaster(Context context) {
        this.context = context;
        this.handler = new BroadcastDeliveryHandler(this, context.getMainLooper());
    }

    synchronized void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Registering the same receiver again replaces its filter; the map keeps the order of
        // first registration.
        receivers.put(receiver, filter);
    }

    synchronized void dispatch(Intent intent) {
        pending.add(intent);
        // Only one message 1 is queued at a time, so several dispatches made before it runs are
        // delivered together.
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessage(1);
        }
    }

    // Runs the pending broadcasts (called by BroadcastDeliveryHandler on the main thread).
    static void deliverPending(LocalBroadcaster broadcaster) {
        List<Intent> intents;
        Map<BroadcastReceiver, IntentFilter> targets;
        // Both lists are copied under the lock and receivers run outside it. A receiver may
        // therefore register or dispatch without touching the lists being iterated; such a
        // dispatch finds no queued message and posts a new one.
        synchronized (broadcaster) {
            intents = new ArrayList<Intent>(broadcaster.pending);
            broadcaster.pending.clear();
            targets = new LinkedHashMap<BroadcastReceiver, IntentFilter>(broadcaster.receivers);
        }
        for (Intent intent : intents) {
            for (Map.Entry<BroadcastReceiver, IntentFilter> target : targets.entrySet()) {
                // Each receiver gets each matching Intent once per pass, in registration order.
                if (target.getValue().matchAction(intent.getAction())) {
                    target.getKey().onReceive(broadcaster.context, intent);
                }
            }
        }
    }
}

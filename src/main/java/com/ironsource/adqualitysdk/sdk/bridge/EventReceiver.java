package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Told of every event the reporter queues for the server.
 */
public interface EventReceiver {
    void onEventReceived(JSONObject event);
}

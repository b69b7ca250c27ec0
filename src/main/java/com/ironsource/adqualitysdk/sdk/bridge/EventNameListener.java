package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Told the name of an activity event as it happens.
 */
public interface EventNameListener {
    /**
     * Receives only the name; nothing else about the event is passed.
     */
    void onEvent(String eventName);
}

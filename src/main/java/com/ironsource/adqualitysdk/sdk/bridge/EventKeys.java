package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keys of the ad fields in an ad event's JSON (LogSink).
 */
final class EventKeys {
    static final String adType = "adType";
    static final String adName = "adName";
    static final String extraTag = "extraTag";

    /**
     * Holds constants only and is never instantiated.
     */
    private EventKeys() {
    }
}

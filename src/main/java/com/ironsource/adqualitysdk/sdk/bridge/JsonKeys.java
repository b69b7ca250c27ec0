package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Keys of an event's JSON shared by the event builders (EventSender, PostEventTask, TimeTracker).
 * An ad event's extra data carries its value under the ad name and its extra field under the
 * extra tag (LogSink).
 */
final class JsonKeys {
    // Monotonic time at which the event happened; EventSender rebases the event's times on it.
    static final String TIMESTAMP = "timestamp";
    /**
     * Taken from EventKeys, so renaming those keys also renames these JSON fields in every event
     * builder.
     */
    static final String EXTRA_VALUE = EventKeys.adName;
    static final String EXTRA_FIELD = EventKeys.extraTag;
    static final String VALUE = "value";
    static final String ORIGINAL_VALUE = "originalValue";
    static final String TOTAL_TIME = "totalTime";
    // WebView ad events: whether the WebView is attached to a window, and the tracking session id.
    static final String windowTokenKey = "attachedToWindow";
    static final String trackingParamKey = "trackingSessionId";

    private JsonKeys() {
    }
}

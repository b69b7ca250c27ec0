package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Activity relay of a Request; ActivityEventRelayTask delivers its events.
 */
final class ActivityEventRelay {
    /**
     * The Request whose script receives the events that ActivityEventRelayTask fires.
     */
    final Request request;

    ActivityEventRelay(Request request) {
        this.request = request;
    }
}

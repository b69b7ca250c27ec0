package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Event relay of a Request; EventRelayTask delivers its events on the main thread.
 */
final class EventRelay {
    final Request request;

    EventRelay(Request request) {
        this.request = request;
    }

    static void deliver(EventRelay relay, String name, List args) {
        Request.fireEvent(relay.request, name, false, false, args);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

/**
 * Event relay of a Request; Request$6$3 delivers its events on the main thread.
 */
final class Request$6 {
    final Request this$0;

    Request$6(Request request) {
        this.this$0 = request;
    }

    static void access$30500(Request$6 relay, String name, List args) {
        Request.access$30900(relay.this$0, name, false, false, args);
    }
}

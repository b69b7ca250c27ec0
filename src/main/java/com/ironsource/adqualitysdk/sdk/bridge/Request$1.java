package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Activity relay of a Request; Request$1$3 delivers its events.
 */
final class Request$1 {
    final Request this$0;

    Request$1(Request request) {
        this.this$0 = request;
    }
}

/*
 * Delivers a script event to its Request three times: at once on the calling thread, then posted
 * to the main thread, then through the main thread onto a background thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class RequestBridgeContext implements BridgeContext {
    final Request request;

    RequestBridgeContext(Request request) {
        this.request = request;
    }

    @Override
    public final void dispatch(String name, List<Object> args) {
        Request.fireEvent(this.request, name, true, false, args);
        Request.postTask(this.request, new DeferredEventTask(this, name, false, args), false);
        Request.postTask(this.request, new DeferredEventTask(this, name, true, args), true);
    }
}

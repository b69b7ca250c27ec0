/*
 * Job that retries a stored request once connectivity returns, by sending it back through the
 * owning handler's dispatchRequest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryListener implements Job {
    private UrlResolveTask owner;
    private Config params;
    private MessageHandler handler;

    RetryListener(UrlResolveTask owner, Config params, MessageHandler handler) {
        this.owner = owner;
        this.params = params;
        this.handler = handler;
    }

    @Override
    public final void execute() {
        // Unregistering first keeps this listener from dispatching the same request again on later
        // connectivity events.
        this.owner.outer.config.getConnectivity().unregister(this);
        this.owner.outer.dispatchRequest(this.params, this.handler);
    }
}

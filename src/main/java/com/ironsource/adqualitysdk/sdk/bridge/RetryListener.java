package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryListener implements Job {
    private UrlResolveTask owner;
    private Config val$params;
    private MessageHandler val$handler;

    RetryListener(UrlResolveTask owner, Config params, MessageHandler handler) {
        this.owner = owner;
        this.val$params = params;
        this.val$handler = handler;
    }

    @Override
    public final void execute() {
        this.owner.outer.config.getStore().unregister(this);
        this.owner.outer.dispatchRequest(this.val$params, this.val$handler);
    }
}

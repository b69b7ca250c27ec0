/*
 * Holds a handler and a result string, and when run as a SafeTask passes that string to the
 * handler's onMessage; the cache key argument is not kept.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultCallbackTask extends SafeTask {
    private MessageHandler callback;
    private String result;

    ResultCallbackTask(MessageHandler callback, String cacheKey, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.callback.onMessage(this.result);
    }
}

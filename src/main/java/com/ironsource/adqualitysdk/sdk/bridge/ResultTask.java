/*
 * Carries a callback and its EventData so delivery can be posted as a task. When run, it passes
 * the data, possibly null, to onResult.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ResultTask extends SafeTask {
    private ResultCallback callback;
    private EventData event;

    ResultTask(ResultCallback resultCallback, EventData eventData) {
        this.callback = resultCallback;
        this.event = eventData;
    }

    @Override
    public final void execute() throws Exception {
        this.callback.onResult(this.event);
    }
}

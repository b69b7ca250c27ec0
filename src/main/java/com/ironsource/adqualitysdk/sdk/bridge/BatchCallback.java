package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Answer to a posted events batch: passed on to the batch's callback on the main thread. An
 * answer other than 200 goes on as an error with its code and message (LogMessageTask).
 */
final class BatchCallback implements ResultCallback {
    final EventBatchForwarder outer;

    BatchCallback(EventBatchForwarder outer) {
        this.outer = outer;
    }

    @Override
    public final void onResult(EventData eventData) {
        // A null answer takes the success path to BatchTask. Only a non-null answer with a code
        // other than 200 becomes an error.
        if (eventData != null && eventData.getHeader().getCode() != 200) {
            ThreadUtils.runOnMainThread(new LogMessageTask(this, eventData, eventData.getHeader().getCode(),
                    eventData.getHeader().getMessage()));
        } else {
            ThreadUtils.runOnMainThread(new BatchTask(this, eventData));
        }
    }

    @Override
    public final void onResultWithTag(EventData eventData, String tag) {
        // Tagged answers always go to BatchErrorTask, whatever their code.
        ThreadUtils.runOnMainThread(new BatchErrorTask(this, eventData, tag));
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Reacts to a request result by scheduling one DelayedTask on the pipeline's handler.
 */
final class DelayedRunner implements AdRequester.ResultListener {
    final EventPipeline reporter;
    private boolean force;

    DelayedRunner(EventPipeline reporter, boolean force) {
        this.reporter = reporter;
        this.force = force;
    }

    @Override
    public final void onResult(int count) {
        // Clearing every pending callback and message first keeps at most one DelayedTask waiting
        // at a time.
        EventPipeline.getHandler(this.reporter).removeCallbacksAndMessages(null);
        // The delay is zero when the count is retryable or force is set. Otherwise it is the
        // pipeline's configured delay.
        EventPipeline.getHandler(this.reporter).postDelayed(new DelayedTask(this), !EventPipeline.isRetryable(this.reporter, count) && !this.force ? EventPipeline.getDelay(this.reporter) : 0L);
    }
}

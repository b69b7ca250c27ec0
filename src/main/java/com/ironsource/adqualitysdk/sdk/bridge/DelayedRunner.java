package com.ironsource.adqualitysdk.sdk.bridge;

final class DelayedRunner implements AdRequester.ResultListener {
    final EventReporter2 reporter;
    private boolean force;

    DelayedRunner(EventReporter2 reporter, boolean force) {
        this.reporter = reporter;
        this.force = force;
    }

    @Override
    public final void onResult(int count) {
        EventReporter2.getHandler(this.reporter).removeCallbacksAndMessages(null);
        EventReporter2.getHandler(this.reporter).postDelayed(new DelayedTask(this), !EventReporter2.isRetryable(this.reporter, count) && !this.force ? EventReporter2.getDelay(this.reporter) : 0L);
    }
}

/*
 * Waits on the connectivity receiver for an offline DispatchTask. When run, it unregisters itself
 * and then calls the reporter's schedule, which creates a fresh task.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ScheduleJob implements Job {
    private EventReporter.ResultSource source;
    private DispatchTask task;
    private ResultCallback callback;

    ScheduleJob(DispatchTask dispatchTask, ResultCallback resultCallback, EventReporter.ResultSource resultSource) {
        this.task = dispatchTask;
        this.callback = resultCallback;
        this.source = resultSource;
    }

    @Override
    public final void execute() {
        // Unregistering first keeps this job from firing again if connectivity changes repeatedly.
        this.task.reporter.getConnectivity().unregister(this);
        this.task.reporter.schedule(this.callback, this.source);
    }
}

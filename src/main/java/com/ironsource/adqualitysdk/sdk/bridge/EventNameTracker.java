/*
 * Passes each event name to a TrackEventTask, which is run through ThreadUtils.runOnWorkerThread
 * rather than inside onEvent.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

class EventNameTracker implements EventNameListener {

    final InitTask outer;

    EventNameTracker(InitTask outer) {
        this.outer = outer;
    }

    @Override
    public void onEvent(String eventName) {
        ThreadUtils.runOnWorkerThread(new TrackEventTask(this, eventName));
    }
}

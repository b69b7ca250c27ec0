/*
 * Gives one JSON event to each receiver in list order. Every element must be an EventReceiver, or
 * the cast throws ClassCastException.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class ListenerNotifyTask extends SafeTask {
    private List receivers;
    private JSONObject json;

    ListenerNotifyTask(List receivers, JSONObject json) {
        this.receivers = receivers;
        this.json = json;
    }

    @Override
    public final void execute() {
        for (Object receiver : this.receivers) {
            ((EventReceiver) receiver).onEventReceived(this.json);
        }
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

final class ListenerNotifyTask extends SafeTask {
    private List receivers;
    private JSONObject json;

    ListenerNotifyTask(List list, JSONObject jsonObject) {
        this.receivers = list;
        this.json = jsonObject;
    }

    @Override
    public final void execute() {
        for (Object next : this.receivers) {
            ((EventReceiver) next).onEventReceived(this.json);
        }
    }
}

/*
 * Sends each received event as a broadcast through the context of the owning InitTask's settings,
 * with StringDecryptor.decodedString38 as the second argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventBroadcaster implements EventReceiver {

    private InitTask owner;

    EventBroadcaster(InitTask owner) {
        this.owner = owner;
    }

    @Override
    public void onEventReceived(JSONObject event) {
        BroadcastSender.sendBroadcast(SdkSettings.getContext(this.owner.settings),
                StringDecryptor.decodedString38, event);
    }
}

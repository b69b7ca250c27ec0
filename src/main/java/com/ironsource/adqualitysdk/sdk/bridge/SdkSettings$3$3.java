package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class SdkSettings$3$3 implements EventReceiver {

    private SdkSettings$3 owner;

    SdkSettings$3$3(SdkSettings$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onEventReceived(JSONObject event) {
        BroadcastSender.sendBroadcast(SdkSettings.getContext(this.owner.settings),
                StringDecryptor.decodedString38, event);
    }
}

/*
 * Implements the AppLovin communicator subscriber callback with a fixed identifier and ignores
 * every message it receives.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.communicator.AppLovinCommunicatorMessage;
import com.applovin.communicator.AppLovinCommunicatorSubscriber;

final class CommunicatorSubscriber implements AppLovinCommunicatorSubscriber {
    /**
     * Set once by the constructor and returned unchanged by getCommunicatorId.
     */
    private String communicatorId;

    CommunicatorSubscriber(String id) {
        communicatorId = id;
    }

    @Override
    public final String getCommunicatorId() {
        return communicatorId;
    }

    @Override
    public final void onMessageReceived(AppLovinCommunicatorMessage message) {
    }
}

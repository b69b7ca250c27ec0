// Stand-in for the AppLovin SDK class com.applovin.communicator.AppLovinCommunicatorSubscriber (compile/test only, not shipped).
package com.applovin.communicator;

public interface AppLovinCommunicatorSubscriber {
    String getCommunicatorId();

    void onMessageReceived(AppLovinCommunicatorMessage message);
}

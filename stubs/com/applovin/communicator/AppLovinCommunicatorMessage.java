// Stand-in for the AppLovin SDK class com.applovin.communicator.AppLovinCommunicatorMessage (compile/test only, not shipped).
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}

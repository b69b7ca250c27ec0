// Stand-in for the AppLovin SDK class com.applovin.sdk.AppLovinSdk (compile/test only, not shipped).
package com.applovin.sdk;

public class AppLovinSdk {
    public static final String VERSION;

    static {
        VERSION = "0.0.0-stand-in";
    }
}

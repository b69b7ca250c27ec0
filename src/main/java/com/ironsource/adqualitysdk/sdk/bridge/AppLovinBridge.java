package com.ironsource.adqualitysdk.sdk.bridge;

import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

/** Bridge of the AppLovin SDK: gives scripts its version; no classes or handlers of its own. */
final class AppLovinBridge extends BaseBridge {
    AppLovinBridge(String name) {
        super(name);
    }

    @Override
    final Map<String, Handler> createHandlers() {
        // A new empty map on each call, so scripts get no handlers from this bridge.
        return new HashMap<>();
    }

    @Override
    final Class resolveClass(String name) {
        // Null for every name, so no class is exposed to scripts.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        return AppLovinSdk.VERSION;
    }
}

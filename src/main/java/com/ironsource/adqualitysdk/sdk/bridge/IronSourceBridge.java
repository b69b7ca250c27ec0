package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

import java.util.HashMap;
import java.util.Map;

/** Bridge of the ad quality SDK (also built for the mediation SDK): gives scripts its version; no classes or handlers of its own. */
final class IronSourceBridge extends BaseBridge {
    IronSourceBridge(String name) {
        super(name);
    }

    @Override
    final Map<String, Handler> createHandlers() {
        // A new empty map on each call, so this bridge offers scripts no handlers.
        return new HashMap<>();
    }

    @Override
    final Class resolveClass(String name) {
        // Null for every name, so scripts can resolve no class through this bridge.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }
}

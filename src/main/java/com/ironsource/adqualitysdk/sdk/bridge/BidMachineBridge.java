package com.ironsource.adqualitysdk.sdk.bridge;

import io.bidmachine.BidMachine;

import java.util.HashMap;
import java.util.Map;

/** Bridge of the BidMachine SDK: gives scripts its version; no classes or handlers of its own. */
final class BidMachineBridge extends BaseBridge {
    BidMachineBridge(String name) {
        super(name);
    }

    @Override
    final Map<String, Handler> createHandlers() {
        // The map is empty, so every invoke on this bridge returns null.
        return new HashMap<>();
    }

    @Override
    final Class resolveClass(String name) {
        // There are no class aliases, so this always returns null.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        return BidMachine.VERSION;
    }
}

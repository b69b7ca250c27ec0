/*
 * Bridge handler that turns the script's first argument, a class name, into a class through
 * BaseBridge.resolveClassOf.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class ResolveClassHandler implements BaseBridge.Handler
{
    private BaseBridge baseBridge;

    ResolveClassHandler(BaseBridge baseBridge) {
        this.baseBridge = baseBridge;
    }

    @Override
    public final Object handle(List<Object> args, BridgeContext bridgeContext)
    {
        // The first argument must be a String: with no arguments or another type, the call throws.
        return BaseBridge.resolveClassOf(baseBridge, (String) args.get(0));
    }
}

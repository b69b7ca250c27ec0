package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BaseBridge5 implements BaseBridge.Handler2
{
    private BaseBridge baseBridge;

    BaseBridge5(BaseBridge baseBridge) {
        this.baseBridge = baseBridge;
    }

    @Override
    public final Object handle(List<Object> args, BridgeContext bridgeContext)
    {
        return BaseBridge.lookupValue(baseBridge, (String) args.get(0));
    }
}

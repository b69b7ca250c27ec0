package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BaseBridge2 implements BaseBridge.Handler2
{
    private BaseBridge baseBridge;

    BaseBridge2(BaseBridge baseBridge) {
        this.baseBridge = baseBridge;
    }

    @Override
    public final Object handle(List<Object> args, BridgeContext bridgeContext)
    {
        return baseBridge.getState();
    }
}

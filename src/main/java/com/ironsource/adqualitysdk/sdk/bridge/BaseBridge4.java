package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class BaseBridge4 implements BaseBridge.Handler2
{
    private BaseBridge baseBridge;

    BaseBridge4(BaseBridge baseBridge) {
        this.baseBridge = baseBridge;
    }

    @Override
    final public Object handle(List<Object> args, BridgeContext bridgeContext)
    {
        baseBridge.setValue(BaseBridge.getTypedArg(args, String.class));
        return BaseBridge.getStateValue(baseBridge);
    }
}

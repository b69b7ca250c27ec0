/*
 * Bridge handler that passes the String argument BaseBridge.getTypedArg picks from args to the
 * bridge's setValue, then returns BaseBridge.valueOf for that same bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class SetValueHandler implements BaseBridge.Handler
{
    private BaseBridge baseBridge;

    SetValueHandler(BaseBridge baseBridge) {
        this.baseBridge = baseBridge;
    }

    @Override
    final public Object handle(List<Object> args, BridgeContext bridgeContext)
    {
        baseBridge.setValue(BaseBridge.getTypedArg(args, String.class));
        return BaseBridge.valueOf(baseBridge);
    }
}

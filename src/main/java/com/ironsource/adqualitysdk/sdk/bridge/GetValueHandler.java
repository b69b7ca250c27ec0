/*
 * A bridge handler that ignores its argument list and context and returns whatever getValue
 * reports on the BaseBridge it was built with.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class GetValueHandler implements BaseBridge.Handler
{
    private BaseBridge baseBridge;

    GetValueHandler(BaseBridge baseBridge) {
        this.baseBridge = baseBridge;
    }

    @Override
    public final Object handle(List<Object> args, BridgeContext bridgeContext)
    {
        return baseBridge.getValue();
    }
}

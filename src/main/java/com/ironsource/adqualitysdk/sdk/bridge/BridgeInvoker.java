package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface BridgeInvoker {
    Object invoke(Request request, String str, List<Object> list, Context2 callContext);
}

/*
 * Declares one call that dispatches a named request with its argument list and scope.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface BridgeInvoker {
    Object invoke(Request request, String name, List<Object> args, Scope callContext);
}

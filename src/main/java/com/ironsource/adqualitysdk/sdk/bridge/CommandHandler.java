/*
 * Declares a handler taking a name, its arguments and a BridgeContext it may dispatch through,
 * returning an object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface CommandHandler {
    Object invoke(String name, List<Object> args, BridgeContext bridge);
}

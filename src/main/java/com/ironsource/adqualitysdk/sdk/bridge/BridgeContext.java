/*
 * Declares one operation that hands an implementation a name plus a list of argument objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public interface BridgeContext {
    void dispatch(String name, List<Object> args);
}

// Stand-in for the Tapjoy SDK class com.tapjoy.TJAdUnit (compile/test only, not shipped).
package com.tapjoy;

public class TJAdUnit {
    public interface TJAdUnitWebViewListener {
    }

    public interface TJAdUnitVideoListener {
    }
}

// Stand-in for the Tapjoy SDK class com.tapjoy.TJPlacementVideoListener (compile/test only, not shipped).
package com.tapjoy;

public interface TJPlacementVideoListener {
}

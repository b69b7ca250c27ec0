// Stand-in for the Tapjoy SDK class com.tapjoy.TJPlacementListener (compile/test only, not shipped).
package com.tapjoy;

public interface TJPlacementListener {
}

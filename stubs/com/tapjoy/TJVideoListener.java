// Stand-in for the Tapjoy SDK class com.tapjoy.TJVideoListener (compile/test only, not shipped).
package com.tapjoy;

public interface TJVideoListener {
}

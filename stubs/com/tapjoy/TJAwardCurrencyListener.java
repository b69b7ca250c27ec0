// Stand-in for the Tapjoy SDK class com.tapjoy.TJAwardCurrencyListener (compile/test only, not shipped).
package com.tapjoy;

public interface TJAwardCurrencyListener {
}

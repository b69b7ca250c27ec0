// Stand-in for the Tapjoy SDK class com.tapjoy.TJCurrency (compile/test only, not shipped).
package com.tapjoy;

public class TJCurrency {
}

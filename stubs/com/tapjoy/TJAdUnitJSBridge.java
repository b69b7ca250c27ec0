// Stand-in for the Tapjoy SDK class com.tapjoy.TJAdUnitJSBridge (compile/test only, not shipped).
package com.tapjoy;

public class TJAdUnitJSBridge {
}

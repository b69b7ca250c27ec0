// Stand-in for the Tapjoy SDK class com.tapjoy.TJAdUnitActivity (compile/test only, not shipped).
package com.tapjoy;

public class TJAdUnitActivity {
}

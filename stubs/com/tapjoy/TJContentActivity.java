// Stand-in for the Tapjoy SDK class com.tapjoy.TJContentActivity (compile/test only, not shipped).
package com.tapjoy;

public class TJContentActivity {
}

// Stand-in for the Tapjoy SDK class com.tapjoy.TJWebView (compile/test only, not shipped).
package com.tapjoy;

public class TJWebView {
}

// Stand-in for the Tapjoy SDK class com.tapjoy.TJActionRequest (compile/test only, not shipped).
package com.tapjoy;

public class TJActionRequest {
}

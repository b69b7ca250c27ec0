// Stand-in for the Tapjoy SDK class com.tapjoy.mraid.view.MraidView (compile/test only, not shipped).
package com.tapjoy.mraid.view;

public class MraidView {
}

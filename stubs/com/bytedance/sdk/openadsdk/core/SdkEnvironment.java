// Stand-in for the Pangle ad SDK's internal environment holder (compile/test only; not the real SDK).
package com.bytedance.sdk.openadsdk.core;

public class SdkEnvironment {
    private static final Object ENVIRONMENT = new Object();

    // The stand-in SDK counts as initialised.
    public static Object get() {
        return ENVIRONMENT;
    }

    public static int getTouchSlop() {
        return 8;
    }
}

package com.ironsource.adqualitysdk.sdk;

public class IronSourceAdQuality {
    // The tree keeps no version of its own; this follows the build's project version (pom.xml).
    private static final String SDK_VERSION = "1.0";

    /**
     * A static accessor. The value is a compile-time constant.
     */
    public static String getSDKVersion() {
        return SDK_VERSION;
    }
}

// Stand-in for the Pangle ad SDK's internal click settings (compile/test only; not the real SDK).
package com.bytedance.sdk.openadsdk.core.settings;

public class ClickSettings {
    private static boolean clickEnabled = true;

    public static boolean isClickEnabled() {
        return clickEnabled;
    }

    // Only tests call this.
    public static void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }
}

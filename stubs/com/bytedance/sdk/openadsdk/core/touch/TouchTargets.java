// Stand-in for the Pangle ad SDK's internal touch-target check (compile/test only; not the real SDK).
package com.bytedance.sdk.openadsdk.core.touch;

import android.view.View;

public class TouchTargets {
    private static View target;

    public static boolean isTouchTarget(View view) {
        return view != null && view == target;
    }

    // Only tests call this.
    public static void setTarget(View view) {
        target = view;
    }
}

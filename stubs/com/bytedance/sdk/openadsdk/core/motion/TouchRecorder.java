// Stand-in for the Pangle ad SDK's internal touch recorder (compile/test only; not the real SDK).
package com.bytedance.sdk.openadsdk.core.motion;

import android.view.MotionEvent;

public class TouchRecorder {
    public static void record(MotionEvent event) {
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.MotionEvent;

// Records a copied touch as InfoManager's last touch (screen x, y, down time, event time), then
// recycles the copy.
final class TouchCaptureTask extends SafeTask {
    private final InfoManager manager;
    private final MotionEvent event;

    TouchCaptureTask(InfoManager manager, MotionEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public final void execute() {
        try {
            // Raw coordinates are relative to the screen and truncated to int, so 120.7 becomes
            // 120.
            manager.setLastTouch(new TouchRecord((int) event.getRawX(), (int) event.getRawY(),
                    event.getDownTime(), event.getEventTime()));
        } finally {
            // The copy is recycled in finally, even if setLastTouch throws. The event must not be
            // read after this task runs.
            event.recycle();
        }
    }
}

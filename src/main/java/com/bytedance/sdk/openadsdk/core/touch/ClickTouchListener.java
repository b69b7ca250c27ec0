/*
 * Records where, when and with what input device a touch on a view happened, and passes that
 * record to a subclass's reportClick when the view's click fires. onTouch must see the gesture
 * before onClick reads it: it stores the down and latest raw positions, clears withinClickSlop
 * once the finger strays, and files one TouchSample per masked action. onClick only forwards that
 * state when ClickSettings allows clicks. The drift totals, last local position and start time are
 * static, so every instance shares one copy.
 */
package com.bytedance.sdk.openadsdk.core.touch;

import android.graphics.Point;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.SdkEnvironment;
import com.bytedance.sdk.openadsdk.core.motion.TouchRecorder;
import com.bytedance.sdk.openadsdk.core.settings.ClickSettings;

public abstract class ClickTouchListener implements View.OnClickListener, View.OnTouchListener {
    /**
     * Static, so a DOWN on any listener resets the drift and timer for all of them.
     */
    private static float totalDeltaY;
    private static long touchStartTime;
    private static float totalDeltaX;
    /**
     * Threshold for both the time-gated drift test and the click-slop test; 8 unless
     * SdkEnvironment supplies a value.
     */
    protected static int touchSlop;

    private static float lastY;
    private static float lastX;

    /**
     * Hold -1 until the first DOWN; rawX and rawY then carry the latest MOVE or UP position.
     */
    protected float downRawX = -1.0f;
    protected float downRawY = -1.0f;
    protected float rawX = -1.0f;
    protected float rawY = -1.0f;
    protected long downTime = -1L;
    protected long upTime = -1L;
    protected int toolType = -1;
    protected int deviceId = -1024;
    protected int source = -1;
    /**
     * Starts true at each DOWN and, once cleared by a MOVE or UP, stays false for the rest of the
     * gesture.
     */
    protected boolean withinClickSlop = true;
    /**
     * Keyed by masked action, so each action keeps only its newest sample, e.g. twenty MOVE events
     * leave one MOVE entry. The array is never cleared, so a sample from an earlier gesture stays
     * until the same action repeats.
     */
    public SparseArray<TouchSample> touchSamples = new SparseArray<>();

    protected View touchedView;

    /**
     * Integer copies of the down position; the slop tests measure against these, not against
     * downRawX and downRawY.
     */
    private int initialX = 0;
    private int initialY = 0;

    static {
        touchSlop = 8;
        if(SdkEnvironment.get()!=null) {
            touchSlop = SdkEnvironment.getTouchSlop();
        }
        lastX = 0.0f;
        lastY = 0.0f;
        totalDeltaX = 0.0f;
        totalDeltaY = 0.0f;
        touchStartTime = 0;
    }

    @Override
    public void onClick(View v) {
        if (!ClickSettings.isClickEnabled()) {
            return;
        }
        reportClick(v, downRawX, downRawY, rawX, rawY, touchSamples, withinClickSlop);
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Refreshed on every event, so after the gesture they describe its last event.
        deviceId = event.getDeviceId();
        toolType = event.getToolType(0);
        source = event.getSource();

        // The local action is reused as the sample code: 0 down, 1 moved past the slop after 200
        // ms, 2 other moves, 3 up, 4 cancel, -1 anything else.
        int action = event.getActionMasked();
        Point windowPoint;
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                initialX = (int) event.getRawX();
                initialY = (int) event.getRawY();

                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downTime = System.currentTimeMillis();
                toolType = event.getToolType(0);
                deviceId = event.getDeviceId();
                source = event.getSource();
                action = 0;
                touchStartTime = System.currentTimeMillis();
                totalDeltaX = 0.0f;
                totalDeltaY = 0.0f;
                lastX = event.getX();
                lastY = event.getY();
                withinClickSlop = true;

                touchedView = v;
                TouchRecorder.record(event);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Absolute steps are summed, so back-and-forth motion adds up: +5 then -5 on x
                // gives 10, although the finger ends where it began.
                totalDeltaX += Math.abs(event.getX() - lastX);
                totalDeltaY += Math.abs(event.getY() - lastY);

                lastX = event.getX();
                lastY = event.getY();

                // Example with touchSlop 8: 250 ms after DOWN with totalDeltaX 12 gives code 1;
                // the same drift at 150 ms gives 2.
                if (System.currentTimeMillis() - touchStartTime > 200) {
                    if (totalDeltaX > touchSlop || totalDeltaY > touchSlop) {
                        action = 1;
                    } else {
                        action = 2;
                    }
                } else {
                    action = 2;

                }
                rawX = event.getRawX();
                rawY = event.getRawY();
                // Strict less-than on x but greater-or-equal on y: down at (100,100), slop 8, move
                // to (107,108) passes on x (7) but fails on y (8), so the flag clears.
                if (Math.abs(rawX - initialX) < touchSlop) {
                    //在点击范围内算有效点击
                    if (Math.abs(rawY - initialY) >= touchSlop) {
                        withinClickSlop = false;
                    }
                } else {
                    withinClickSlop = false;

                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                rawX = event.getRawX();
                rawY = event.getRawY();
                upTime = System.currentTimeMillis();

                // The same test is repeated at UP so that a tap with no MOVE events is still
                // checked.
                if (Math.abs(rawX - initialX) < touchSlop) {
                    //在点击范围内算有效点击
                    if (Math.abs(rawY - initialY) >= touchSlop) {
                        withinClickSlop = false;
                    }
                } else {
                    withinClickSlop = false;
                }
                boolean skipToSuperTouch = false;
                windowPoint = new Point((int) rawX, (int) rawY);
                action = 3;
                // When v is not a touch target itself, the parent's subtree is searched. If the up
                // point lands on a touch target there, returning true consumes the UP, so the
                // view's own click handling does not run and no UP sample is stored.
                if (v != null && !TouchTargets.isTouchTarget(v)) {
                    View parent = (View) v.getParent();
                    if (parent != null) {
                        if (hitTestChild(parent, windowPoint)) {
                            skipToSuperTouch = true;
                        } else {
                            skipToSuperTouch = false;
                            action = 3;
                        }
                    }
                    if (skipToSuperTouch) {
                        return true;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                action = 4;
                break;
            default:
                action = -1;

        }
        // Stored under the masked action, not under the code. Returning false lets the view go on
        // with its normal handling, including the click that reaches onClick.
        touchSamples.put(event.getActionMasked(), new TouchSample(action, event.getSize(), event.getPressure(), System.currentTimeMillis()));

        return false;
    }

    /**
     * Depth-first search that stops at the first touch-target child whose on-screen bounds contain
     * the point, edges included. Target children are tested but not descended into, and isShown is
     * checked on the group, not the child.
     */
    private boolean hitTestChild(View v, Point windowPoint) {
        if (!(v instanceof ViewGroup)) {
            return false;
        }

        ViewGroup viewGroup = (ViewGroup) v;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);

            if (TouchTargets.isTouchTarget(child)) {
                int[] locations = new int[2];
                child.getLocationOnScreen(locations);
                if (v.isShown() && windowPoint.x >= locations[0] && windowPoint.x <= locations[0] + child.getWidth() && windowPoint.y >= locations[1] && windowPoint.y <= locations[1] + child.getHeight()) {
                    return true;
                }
                continue;
            }

            if (hitTestChild(child, windowPoint)) {
                return true;
            }

        }

        return false;
    }

    public boolean isWithinClickSlop() {
        return withinClickSlop;
    }
    /**
     * Gets the down point, the latest MOVE or UP point, the per-action samples and the slop flag
     * as they stood when onClick ran.
     */
    protected abstract void reportClick(View clickedView, float downRawX, float downRawY, float upRawX, float upRawY, SparseArray<TouchSample> touchSamples, boolean withinClickSlop);

    /**
     * One snapshot per action: the code chosen in onTouch, the first pointer's size and pressure,
     * and the wall-clock time it was taken.
     */
    public static class TouchSample {
        public int action;

        public double size;

        public double pressure;

        public long timestamp;

        public TouchSample(int action, double size, double pressure, long timestamp) {
            this.action = action;
            this.size = size;
            this.pressure = pressure;
            this.timestamp = timestamp;
        }

    }
}

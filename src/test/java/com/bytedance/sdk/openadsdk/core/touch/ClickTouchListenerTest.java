/*
 * Drives ClickTouchListener inside a Robolectric activity. touch dispatches down, move and up
 * events through the window's decor view at offsets from the ad view's screen origin, and
 * RecordingListener keeps what reportClick receives. The tests check the reported view, the raw
 * down and up coordinates, the TouchSample kept for each action and the slop flag. They also check
 * that no click is reported when ClickSettings disables clicks or when the release lands on the
 * view set in TouchTargets. tearDown resets both static settings so that one test's changes don't
 * reach the next.
 */
package com.bytedance.sdk.openadsdk.core.touch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.settings.ClickSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the Activity, its window and the main looper that the events and clicks
 * pass through.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickTouchListenerTest {

    // What an ad SDK's own subclass would do: take the click report.
    static class RecordingListener extends ClickTouchListener {
        View clickedView;
        float[] coordinates;
        /**
         * Keyed by masked action, so each gesture keeps at most one sample for each of down, move
         * and up.
         */
        SparseArray<TouchSample> samples;
        boolean withinSlop;
        /**
         * Counts reportClick calls, so a test can tell one click from none or from more than one.
         */
        int clicks;

        @Override
        protected void reportClick(View clickedView, float downRawX, float downRawY, float upRawX, float upRawY,
                                   SparseArray<TouchSample> touchSamples, boolean withinClickSlop) {
            this.clickedView = clickedView;
            // Stored in the order down x, down y, up x, up y; the asserts index coordinates[0] to
            // [3] in that order.
            this.coordinates = new float[]{downRawX, downRawY, upRawX, upRawY};
            this.samples = touchSamples;
            this.withinSlop = withinClickSlop;
            clicks++;
        }
    }

    private Activity activity;
    private FrameLayout parent;
    private View adView;
    private RecordingListener listener;
    /**
     * The ad view's top-left in screen pixels, read in setUp after layout. touch adds it to every
     * offset.
     */
    private final int[] origin = new int[2];
    /**
     * Set on each ACTION_DOWN so that every event of a gesture carries that down's time, as
     * MotionEvent.obtain expects.
     */
    private long downTime;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        parent = new FrameLayout(activity);
        adView = new View(activity);
        // A 400 by 400 view, so offsets up to 300 used by the tests still land inside it.
        parent.addView(adView, new FrameLayout.LayoutParams(400, 400));
        activity.setContentView(parent);
        listener = new RecordingListener();
        adView.setOnTouchListener(listener);
        adView.setOnClickListener(listener);
        // Runs pending main-looper work so the layout is done before getLocationOnScreen reads the
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        adView.getLocationOnScreen(origin);
    }

    @After
    public void tearDown() {
        // Static settings outlive a test: clicks are enabled again and the touch target cleared so
        // the next test starts clean.
        ClickSettings.setClickEnabled(true);
        TouchTargets.setTarget(null);
    }

    // Dispatches through the window, as a real touch arrives; x/y are relative to the ad view's top-left.
    private void touch(int action, float x, float y, float pressure, float size) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        // The arguments after size are metaState 0, x and y precision 1, device id 0 and edge
        // flags 0.
        MotionEvent event = MotionEvent.obtain(downTime, now, action, origin[0] + x, origin[1] + y,
                pressure, size, 0, 1f, 1f, 0, 0);
        // Going through the decor view lets normal hit-testing pick the view under the point, as
        // with a real touch.
        activity.getWindow().getDecorView().dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once dispatch has finished with it.
        event.recycle();
        // A View posts its click to the main looper on release, so idling lets the click listener
        // run before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The stored action can differ from the key it is stored under; the drag test finds a move
     * stored with action 1.
     */
    private void assertSample(int actionMasked, int action, float pressure, float size) {
        ClickTouchListener.TouchSample sample = listener.samples.get(actionMasked);
        assertEquals(action, sample.action);
        assertEquals(pressure, sample.pressure, 1e-6);
        assertEquals(size, sample.size, 1e-6);
    }

    @Test
    public void tapWithinSlopIsReportedAsClickWithinSlop() {
        // The move is 3 px right and 2 down from the down point, and the up is 4 and 3 away: small
        // enough for the listener to report withinSlop.
        touch(MotionEvent.ACTION_DOWN, 100, 100, 0.5f, 0.25f);
        touch(MotionEvent.ACTION_MOVE, 103, 102, 0.6f, 0.25f);
        touch(MotionEvent.ACTION_UP, 104, 103, 0.7f, 0.25f);

        assertEquals(1, listener.clicks);
        assertSame(adView, listener.clickedView);
        // Reported coordinates are raw screen positions: the origin plus the offsets given to
        // touch.
        assertEquals(origin[0] + 100, listener.coordinates[0], 1e-3);
        assertEquals(origin[1] + 100, listener.coordinates[1], 1e-3);
        assertEquals(origin[0] + 104, listener.coordinates[2], 1e-3);
        assertEquals(origin[1] + 103, listener.coordinates[3], 1e-3);
        assertTrue(listener.withinSlop);
        // Three samples, one for each action kind in the gesture.
        assertEquals(3, listener.samples.size());
        // 0, 2 and 3 are the values of MotionEvent.ACTION_DOWN, ACTION_MOVE and ACTION_UP.
        assertSample(MotionEvent.ACTION_DOWN, 0, 0.5f, 0.25f);
        assertSample(MotionEvent.ACTION_MOVE, 2, 0.6f, 0.25f);
        assertSample(MotionEvent.ACTION_UP, 3, 0.7f, 0.25f);
    }

    @Test
    public void dragBeyondSlopIsReportedOutsideSlop() throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, 50, 50, 0.5f, 0.25f);
        // A move more than 200 ms after the down that travelled beyond the slop is marked 1, not 2.
        // The listener reads the wall clock (System.currentTimeMillis), which Robolectric does not fake here.
        Thread.sleep(250);
        // 150 px right of the down point, well beyond the slop.
        touch(MotionEvent.ACTION_MOVE, 200, 60, 0.6f, 0.25f);
        // x 300 still lies inside the 400-pixel-wide view, so the drag still ends in a reported
        // click.
        touch(MotionEvent.ACTION_UP, 300, 60, 0.7f, 0.25f);

        assertEquals(1, listener.clicks);
        assertEquals(origin[0] + 50, listener.coordinates[0], 1e-3);
        assertEquals(origin[1] + 50, listener.coordinates[1], 1e-3);
        assertEquals(origin[0] + 300, listener.coordinates[2], 1e-3);
        assertEquals(origin[1] + 60, listener.coordinates[3], 1e-3);
        assertFalse(listener.withinSlop);
        assertSample(MotionEvent.ACTION_MOVE, 1, 0.6f, 0.25f);
        assertSample(MotionEvent.ACTION_UP, 3, 0.7f, 0.25f);
    }

    @Test
    public void noClickReportedWhenClicksDisabledOrUpLandsOnTouchTarget() {
        // With clicks turned off, a plain tap inside the view must produce no report.
        ClickSettings.setClickEnabled(false);
        touch(MotionEvent.ACTION_DOWN, 100, 100, 0.5f, 0.25f);
        touch(MotionEvent.ACTION_UP, 100, 100, 0.5f, 0.25f);
        assertEquals(0, listener.clicks);
        ClickSettings.setClickEnabled(true);

        // A sibling touch target (e.g. an overlay) over the ad's top-left corner takes the release.
        View overlay = new View(activity);
        // Added after adView, so the overlay sits above it, covering the square from 0 to 50 at
        // the ad's top-left. A plain View consumes no touches, so the ad view still gets the
        // gesture, and the listener has to skip the release itself.
        parent.addView(overlay, new FrameLayout.LayoutParams(50, 50));
        shadowOf(Looper.getMainLooper()).idle();
        TouchTargets.setTarget(overlay);
        // A new listener starts with no samples, so the null check below sees only this gesture
        // and not the earlier disabled tap.
        RecordingListener fresh = new RecordingListener();
        adView.setOnTouchListener(fresh);
        adView.setOnClickListener(fresh);
        listener = fresh;
        touch(MotionEvent.ACTION_DOWN, 20, 20, 0.5f, 0.25f);
        touch(MotionEvent.ACTION_UP, 20, 20, 0.5f, 0.25f);
        assertEquals(0, fresh.clicks);
        assertNull(fresh.touchSamples.get(MotionEvent.ACTION_UP));

        // Released outside the overlay, the same gesture is a click.
        touch(MotionEvent.ACTION_DOWN, 200, 200, 0.5f, 0.25f);
        // (200, 200) lies outside the 50-pixel overlay, so this release counts as a click.
        touch(MotionEvent.ACTION_UP, 200, 200, 0.5f, 0.25f);
        assertEquals(1, fresh.clicks);
    }
}

/*
 * Starts the SDK through SdkSettings.init inside Robolectric activities and checks what runs
 * before and alongside its init task. This covers current-activity tracking, app foreground and
 * background changes, touch capture through a window overlay or per-view touch listeners, and a
 * second start that adds nothing. Before each test the listed singletons' instance fields are set
 * to null by reflection and the worker is paused, so init builds fresh objects and the worker
 * advances only through waitFor. waitFor steps the worker and sleeps until its condition holds or
 * the step budget runs out. The assertions then check the end state, so a condition that never
 * came shows up as a failed assertion rather than a hang.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// The start through SdkSettings.init: the report to the app, activity tracking and touch capture.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Its content is a single Button, which gives a child view under android.R.id.content for
     * touches and listeners.
     */
    public static class HostActivity extends Activity {
        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);
            setContentView(new Button(this));
        }
    }

    /**
     * A second activity class, so the tracker can see a different activity take over.
     */
    public static class OtherActivity extends Activity {
    }

    private final List<String> reports = new ArrayList<>();
    private final List<String> appChanges = new ArrayList<>();

    /**
     * Turns each init outcome into a line in reports.
     */
    private final ISAdQualityInitListener initListener = new ISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            reports.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(ISAdQualityInitError error, String message) {
            reports.add("failed " + error);
        }
    };

    // The SDK's singletons outlive a Robolectric test: start each test from none, with the worker
    // thread run by the test (WorkerSteps).
    @Before
    public void resetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[] {SdkSettings.class, SdkManager.class, ActivityTracker.class,
                FrameScheduler.class, ViewTracker.class, InfoManager.class, JsonFields.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            // The fields are static, so they are set with a null receiver.
            instance.set(null, null);
        }
        WorkerSteps.pause();
    }

    private void init(android.content.Context context) {
        // Every call passes the same app key and listener, with the other arguments false or null.
        SdkSettings.getInstance().init(context, "app-key", false, null, initListener, null);
    }

    private void watchAppChanges() {
        ActivityTracker.getInstance().addListener(new ActivityListener() {
            @Override
            public void onAppResumed(Activity activity) {
                appChanges.add("foreground " + activity.getClass().getSimpleName());
            }

            @Override
            public void onAppPaused(Activity activity) {
                appChanges.add("background " + activity.getClass().getSimpleName());
            }
        });
    }

    private static void waitFor(BooleanSupplier done, int steps) throws InterruptedException {
        // done is checked before each step, so a condition that already holds costs no step, and
        // each step is followed by a 10 ms sleep.
        for (int i = 0; i < steps && !done.getAsBoolean(); i++) {
            WorkerSteps.step();
            Thread.sleep(10);
        }
    }

    // Views with InfoManager's overlay id under the view.
    private static int overlays(View view) {
        // Counts this view if it carries the overlay id and recurses into its children, so the
        // count covers the whole tree under view.
        int count = view.getId() == 160766228 ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += overlays(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    // The init joins the tracking at once. Its task then stops in the settings store's
    // constructor at a stripped decode call (DeviceIdentity.getAndroidId, DeviceIdentity.java:39),
    // before SdkManager.start; the config-failure relay ConfigLoadFailureRelay would stop at its stripped
    // message (ConfigLoadFailureRelay.java:57) too. So the app's listener hears nothing.
    @Test
    public void initJoinsTrackingThenStopsBeforeReporting() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        init(host);
        // The activity passed as the init context is the current activity right after init, before
        // any worker step.
        assertSame(host, ActivityTracker.getInstance().getCurrentActivity());
        assertTrue(SdkSettings.getInstance().isEnabled());
        // Up to 50 worker steps give the init task the chance to report, and the list stays empty,
        // so no report came.
        waitFor(() -> !reports.isEmpty(), 50);
        assertEquals(List.of(), reports);
        ConfigLoadFailureRelay relay = new ConfigLoadFailureRelay(new InitTask(SdkSettings.getInstance()));
        // The relay's no-network path throws as well, so it does not reach the listener either.
        assertThrows(ArrayIndexOutOfBoundsException.class, relay::onNoNetwork);
    }

    @Test
    public void twoActivitiesInTurnGiveCurrentActivityAndOneChangeEachWay() {
        init(RuntimeEnvironment.getApplication());
        watchAppChanges();
        ActivityController<HostActivity> first = Robolectric.buildActivity(HostActivity.class).setup();
        // The first activity is paused before the second starts and stopped only afterwards, so no
        // background change falls in between.
        first.pause();
        ActivityController<OtherActivity> second = Robolectric.buildActivity(OtherActivity.class).setup();
        first.stop();
        // Only the first foreground change is recorded, because the switch between activities
        // gives none.
        assertSame(second.get(), ActivityTracker.getInstance().getCurrentActivity());
        assertEquals(List.of("foreground HostActivity"), appChanges);
        // Stopping the last visible activity gives one background change, named after that
        // activity.
        second.pause().stop();
        assertEquals(List.of("foreground HostActivity", "background OtherActivity"), appChanges);
    }

    @Test
    public void touchOnTheHostViewBecomesTheLastTouch() throws Exception {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        init(host);
        // Waits until the overlay is in the window before sending the touch.
        waitFor(() -> overlays(host.getWindow().getDecorView()) == 1, 300);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 30, 40, 0);
        // True means a view in the tree handled the down event.
        assertTrue(host.getWindow().getDecorView().dispatchTouchEvent(down));
        // The last touch is read only after the worker has been stepped until its x is 30.
        waitFor(() -> InfoManager.getInstance().getLastTouch().getX() == 30, 300);
        TouchRecord touch = InfoManager.getInstance().getLastTouch();
        assertEquals(30, touch.getX());
        assertEquals(40, touch.getY());
        // The down time recorded is the event's own down time.
        assertEquals(now, touch.getDownTime());
    }

    // An activity the config lists for wrappers gets no overlay: a TouchListener on each view takes
    // the touch, then hands it to the view's own listener.
    @Test
    public void wrapperActivityTouchBecomesLastTouchAndReachesTheViewsListener() throws Exception {
        // The second list names HostActivity, which puts it on the wrapper list before the
        // activity is built.
        JsonFields.getInstance().setActivities(List.of(), List.of(HostActivity.class.getName()));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        List<MotionEvent> appTouches = new ArrayList<>();
        ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0)
                .setOnTouchListener((view, event) -> appTouches.add(event) && false);
        init(host);
        View decor = host.getWindow().getDecorView();
        // A new down event is sent on every step, so events keep arriving after the listeners
        // change. The wait ends once one of them is recorded with x 50.
        waitFor(() -> {
            long now = SystemClock.uptimeMillis();
            decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 60, 0));
            return InfoManager.getInstance().getLastTouch().getX() == 50;
        }, 300);
        assertEquals(60, InfoManager.getInstance().getLastTouch().getY());
        // The app's own listener still received events, so the touches were handed on to it.
        assertTrue(appTouches.size() > 0);
        assertEquals(0, overlays(decor));
    }

    // Starting the SDK twice is harmless: ActivityTracker, FrameScheduler and InfoManager each
    // start once, so a start gives one foreground change and the window one overlay.
    @Test
    public void secondInitAddsNoSecondCallbackOrOverlay() throws Exception {
        init(RuntimeEnvironment.getApplication());
        // The second init follows the first at once, before any worker step.
        init(RuntimeEnvironment.getApplication());
        watchAppChanges();
        View decor = Robolectric.buildActivity(HostActivity.class).setup().get().getWindow().getDecorView();
        // Waits for the first overlay, then gives a second one 50 more steps to appear, and the
        // assertions below show that none did.
        waitFor(() -> overlays(decor) > 0, 300);
        waitFor(() -> overlays(decor) > 1, 50);
        assertEquals(List.of("foreground HostActivity"), appChanges);
        assertEquals(1, overlays(decor));
    }
}

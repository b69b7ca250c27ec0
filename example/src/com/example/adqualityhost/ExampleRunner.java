package com.example.adqualityhost;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ironsource.adqualitysdk.sdk.bridge.ActivityTracker;
import com.ironsource.adqualitysdk.sdk.bridge.InfoManager;
import com.ironsource.adqualitysdk.sdk.bridge.TouchRecord;
import com.ironsource.adqualitysdk.sdk.bridge.SdkConfig;
import com.ironsource.adqualitysdk.sdk.bridge.WorkerSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

/**
 * Runs the example host app under Robolectric, taps its button and prints what the SDK reported.
 * It checks nothing: it is not a test (the pom's "example" profile alone compiles it).
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {

    @Test
    public void run() throws Exception {
        // The SDK's server is the stand-in on this machine, serving an empty configuration.
        StandInServer server = new StandInServer("{}");
        // Set before the activity is built, because building it runs onCreate, and onCreate starts
        // the SDK.
        SdkConfig.endpoint = server.url();
        // Paused before the SDK starts, so its worker moves only when runLoopsFor steps it.
        WorkerSteps.pause();
        ExampleHostActivity host = Robolectric.buildActivity(ExampleHostActivity.class).setup().get();
        // 100 steps of at least 10 ms each, so a second or more for init to report and the
        // activity to be tracked.
        runLoopsFor(100);
        View decor = host.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A down, then an up 50 ms later at the same point (120, 200), makes one tap. The last
        // argument, 0, is the meta state.
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 120, 200, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 120, 200, 0));
        // Another 50 steps, half a second or more, so the tap is handled before it is read back.
        runLoopsFor(50);
        TouchRecord touch = InfoManager.getInstance().getLastTouch();
        System.out.println("init result: " + ExampleHostActivity.initResult);
        System.out.println("current activity: " + ActivityTracker.getInstance().getCurrentActivity());
        System.out.println("last touch: x=" + touch.getX() + " y=" + touch.getY()
                + " down time=" + touch.getDownTime() + " event time=" + touch.getEventTime());
        System.out.println("server received: " + server.received());
        // Stopped last, so received() above covers every request made during the run.
        server.stop();
    }

    // Lets the SDK's worker thread and the main looper run in turn, for a while (10 ms steps).
    private static void runLoopsFor(int steps) throws InterruptedException {
        // Each step advances the worker once, then sleeps 10 ms. For example, 100 steps take at
        // least 1 s.
        for (int i = 0; i < steps; i++) {
            WorkerSteps.step();
            Thread.sleep(10);
        }
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: the SDK's worker thread runs only when a test steps it.
 *
 * Robolectric's Choreographer is not paused, so once FrameScheduler's frame loop runs on the
 * worker, each frame posts the next at once and moves the clock on: the worker never idles, and
 * idle() or idleFor() on it does not return. A test that starts the SDK pauses the worker first
 * and runs it a few tasks at a time. A paused worker also runs nothing while Robolectric clears
 * its queue after the test, so no frame loop goes on into the next test.
 */
public final class WorkerSteps {
    private static final int TASKS_PER_STEP = 10;

    private WorkerSteps() {
    }

    public static void pause() {
        // Must be called before init: a paused looper holds every posted task until runOneTask is
        // called.
        shadowOf(ThreadUtils.getBackgroundHandler().getLooper()).pause();
    }

    // Runs up to ten of the worker's due tasks (five frames of the loop), then the main looper's.
    public static void step() {
        ShadowLooper worker = shadowOf(ThreadUtils.getBackgroundHandler().getLooper());
        // Stops early once nothing is due, so a step never waits for future tasks.
        for (int i = 0; i < TASKS_PER_STEP && !worker.isIdle(); i++) {
            worker.runOneTask();
        }
        // The main looper is then run to idle, so anything the worker posted there is visible to
        // the caller's next check.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

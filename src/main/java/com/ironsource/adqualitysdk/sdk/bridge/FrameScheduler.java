/*
 * Keeps a map of callbacks and, while a loop is running, posts each of them to the main thread
 * once per display frame. Registration, removal and lifecycle changes are all queued through
 * ThreadUtils.runOnWorkerThread rather than applied on the caller's thread. The running flag
 * guards the loop: every starter checks that it is false and that at least one task exists before
 * setting it and launching a FrameLoop, so one chain of frames is started per stop. A FrameLoop
 * reschedules itself through a Choreographer frame callback, or a 50 ms delay on older platforms,
 * until PauseLoop clears the flag; ActivityWatcher pauses the loop on app pause and restarts it on
 * app resume.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;

/**
 * Runs the registered callbacks on the main thread once per frame. The frame loop is
 * stopped and restarted through activity lifecycle hooks.
 */
public final class FrameScheduler {

    /**
     * Lazily created singleton; getInstance is synchronized so concurrent first calls share one
     * instance.
     */
    private static FrameScheduler instance;
    /**
     * Maps each registered Callback to the SafeTask posted for it on every frame; adding the same
     * Callback again replaces its entry, so it still runs once per frame.
     */
    HashMap<Callback, SafeTask> tasks;
    Handler handler;
    /**
     * True while a FrameLoop chain is live; set by the starters and cleared only by PauseLoop.
     */
    boolean running;
    /**
     * Created by LifecycleHook; once it is non-null, later startTracking calls register nothing.
     */
    ActivityListener activityListener;
    /**
     * Reused across frames and reset to null when the loop stops.
     */
    Choreographer.FrameCallback frameCallback;

    public static synchronized FrameScheduler getInstance() {
        if (instance == null) {
            instance = new FrameScheduler();
        }
        return instance;
    }

    private FrameScheduler() {
        tasks = new HashMap<>();
        // Main-looper handler; the per-frame callbacks and the lifecycle listener registration run
        // on the main thread through it.
        handler = new Handler(Looper.getMainLooper());
    }

    public final synchronized void startTracking() {
        ThreadUtils.runOnWorkerThread(new LifecycleHook(this));
    }

    /**
     * Queued, so the task may not be in the map yet when this returns.
     */
    public final void addTask(Callback task) {
        ThreadUtils.runOnWorkerThread(new TaskAdder(this, task));
    }

    /**
     * Removal is queued too and does not touch running, so the loop keeps ticking with whatever
     * tasks are left until a pause clears the flag.
     */
    public final void removeTask(Callback task) {
        ThreadUtils.runOnWorkerThread(new TaskRemover(this, task));
    }

    static final class TaskAdder extends SafeTask {
        private FrameScheduler scheduler;
        private final Callback callback;

        TaskAdder(FrameScheduler scheduler, Callback callback) {
            this.scheduler = scheduler;
            this.callback = callback;
        }

        @Override
        public final void execute() {
            // Wraps the callback in a SafeTask, so every frame posts the same wrapper object for
            // it.
            scheduler.tasks.put(
                    this.callback,
                    new SafeTask() {
                        @Override
                        public final void execute() {
                            callback.onComplete();
                        }
                    });
            // Starts the loop only if none is running and the map now holds a task; the first add
            // therefore launches it and later adds just join it.
            if (!scheduler.running && !new HashMap<>(scheduler.tasks).isEmpty()) {
                scheduler.running = true;
                ThreadUtils.runOnWorkerThread(new FrameLoop(scheduler));
            }
        }
    }

    static final class LifecycleHook extends SafeTask {
        private FrameScheduler scheduler;

        LifecycleHook(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public final void execute() {
            if (this.scheduler.activityListener == null) {
                this.scheduler.activityListener = new ActivityWatcher(this);
                // Registration is posted to the main thread; the loop restart that follows it hops
                // back to a worker thread.
                scheduler.handler.post(new RegisterTask(this));
            }
        }


        static final class RegisterTask extends SafeTask {
            final LifecycleHook tracker;

            RegisterTask(LifecycleHook tracker) {
                this.tracker = tracker;
            }

            @Override
            public final void execute() {
                com.ironsource.adqualitysdk.sdk.bridge.ActivityTracker.getInstance()
                        .addListener(this.tracker.scheduler.activityListener);
                // After registering, starts the loop if tasks were added before tracking began and
                // nothing is running yet.
                ThreadUtils.runOnWorkerThread(new RestartLoopTask(this));
            }

            static final class RestartLoopTask extends SafeTask {
                private RegisterTask owner;

                RestartLoopTask(RegisterTask owner) {
                    this.owner = owner;
                }

                @Override
                public final void execute() {
                    FrameScheduler scheduler = this.owner.tracker.scheduler;
                    if (!scheduler.running && !new HashMap<>(scheduler.tasks).isEmpty()) {
                        scheduler.running = true;
                        ThreadUtils.runOnWorkerThread(new FrameLoop(scheduler));
                    }
                }
            }
        }

        static final class ActivityWatcher extends ActivityListener {
            final LifecycleHook tracker;

            ActivityWatcher(LifecycleHook tracker) {
                this.tracker = tracker;
            }

            @Override
            public final void onAppPaused(Activity activity) {
                // Pausing takes two worker hops, PauseLoopTask and then PauseLoop, which clears
                // running.
                ThreadUtils.runOnWorkerThread(new PauseLoopTask(this));
            }

            @Override
            public final void onAppResumed(Activity activity) {
                // Restarts with the same check as TaskAdder, so a resume while the loop is still
                // running does not start a second chain.
                ThreadUtils.runOnWorkerThread(new ResumeLoopTask(this));
            }

            private static class PauseLoopTask extends SafeTask {
                private ActivityWatcher owner;

                PauseLoopTask(ActivityWatcher owner) {
                    this.owner = owner;
                }

                @Override
                public final void execute() {
                    FrameScheduler scheduler = this.owner.tracker.scheduler;
                    ThreadUtils.runOnWorkerThread(new PauseLoop(scheduler));
                }
            }

            static final class ResumeLoopTask extends SafeTask {
                private ActivityWatcher owner;

                ResumeLoopTask(ActivityWatcher owner) {
                    this.owner = owner;
                }

                @Override
                public final void execute() {
                    FrameScheduler scheduler = owner.tracker.scheduler;
                    if (!scheduler.running && !new HashMap<>(scheduler.tasks).isEmpty()) {
                        scheduler.running = true;
                        ThreadUtils.runOnWorkerThread(new FrameLoop(scheduler));
                    }
                }
            }
        }
    }


    static class TaskRemover extends SafeTask {
        private FrameScheduler scheduler;
        private Callback task;

        TaskRemover(FrameScheduler scheduler, Callback task) {
            this.scheduler = scheduler;
            this.task = task;
        }

        @Override
        public final void execute() {
            // Removes by key; removing a callback that was never added does nothing.
            scheduler.tasks.remove(this.task);
        }
    }

    static final class FrameLoop extends SafeTask {
        private FrameScheduler scheduler;

        FrameLoop(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public final void execute() {
            // Each pass first checks running; once PauseLoop has cleared it, the chain ends here
            // by dropping the frame callback instead of rescheduling.
            if (scheduler.running) {
                // Iterates a copy so adds and removals queued on other threads do not disturb this
                // pass.
                HashMap<Callback, SafeTask> snapshot = new HashMap<>(scheduler.tasks);
                for (Callback callback : snapshot.keySet()) {
                    // Each task becomes its own message on the main handler, so callbacks run on
                    // the main thread in HashMap order.
                    scheduler.handler.post(snapshot.get(callback));
                }
                // Choreographer requires API 16; from there the next pass is driven by the next
                // display frame through FrameDispatcher.
                if (Build.VERSION.SDK_INT >= 16) {
                    if (scheduler.frameCallback == null) {
                        scheduler.frameCallback = new FrameDispatcher(this);
                    }
                    Choreographer.getInstance().postFrameCallback(scheduler.frameCallback);
                    return;
                }
                // Below API 16 the loop reposts itself after a fixed 50 ms instead of following
                // frames.
                ThreadUtils.postToBackgroundThreadDelayed(this, 50);
                return;
            }
            scheduler.frameCallback = null;
        }


        /**
         * Bridges a Choreographer frame to the next FrameLoop pass by posting that pass to a
         * background thread; any Throwable raised in the try block is caught and logged through
         * AdQualityLogger.
         */
        static final class FrameDispatcher implements Choreographer.FrameCallback {
            private static int parity = 1;
            private static int counter;
            private static char[] encodedChars = {};
            private static long xorKey = -5328011514585813895L;
            private SafeTask task;

            FrameDispatcher(SafeTask task) {
                this.task = task;
            }

            @Override
            public final void doFrame(long frameTimeNano) {
                int next = counter + 101;
                parity = next % 128;
                int branch = next % 2;
                try {
                    if (branch != 0) {
                        ThreadUtils.postToBackgroundThread(this.task);
                    } else {
                        ThreadUtils.postToBackgroundThread(this.task);
                        ((FrameDispatcher) null).hashCode();
                    }
                } catch (Throwable error) {
                    char key = (char) (33781 + Color.blue(0));
                    int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    AdQualityLogger.logError(decrypt(key, offset, 13 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern(),
                            decrypt((char) View.MeasureSpec.makeMeasureSpec(0, 0), 11 - TextUtils.lastIndexOf("", '0', 0),
                                    MotionEvent.axisFromString("") + 15).intern(), error, false);
                }
            }

            private static String decrypt(char key, int start, int length) {
                String decoded;
                synchronized (XorIndexState.monitor) {
                    char[] chars = new char[length];
                    XorIndexState.index = 0;
                    while (XorIndexState.index < length) {
                        chars[XorIndexState.index] = (char) ((encodedChars[XorIndexState.index + start] ^ (XorIndexState.index * xorKey)) ^ key);
                        XorIndexState.index++;
                    }
                    decoded = new String(chars);
                }
                return decoded;
            }
        }
    }

    /**
     * Only clears running; the loop actually stops at the start of its next FrameLoop pass, which
     * then also drops frameCallback.
     */
    static final class PauseLoop extends SafeTask {
        private FrameScheduler scheduler;

        PauseLoop(FrameScheduler scheduler) {
            this.scheduler = scheduler;
        }

        @Override
        public final void execute() {
            this.scheduler.running = false;
        }
    }

}

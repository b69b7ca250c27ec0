/*
 * Checks where and when the thread helpers run tasks: immediately or posted on the main looper, on
 * the shared background handler's looper, on the executor, and under Robolectric's controlled
 * clocks. Recorder is a SafeTask that records each thread it runs on and opens a latch, so tests
 * can both count runs and wait for runs on real threads. Delayed posts are checked by advancing
 * the looper to one millisecond before the due time and then onto it. The frame test drives
 * FrameScheduler by hand, one worker task at a time, and frame runs one frame's two worker tasks
 * and then the main looper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Thread hops (ThreadUtils), the executor and clocks (AsyncRunner) and the frame loop (FrameScheduler).
@RunWith(RobolectricTestRunner.class)
public class PlumbingThreadsTest {
    static final class Recorder extends SafeTask {
        /**
         * Copy-on-write because background and executor threads add to it while the test thread
         * reads it.
         */
        final List<Thread> threads = new CopyOnWriteArrayList<>();
        /**
         * Counts down once, and later runs leave it open, so await only shows that at least one
         * run happened.
         */
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void execute() {
            threads.add(Thread.currentThread());
            done.countDown();
        }
    }

    private static Looper background() {
        // This looper's thread is the one that the background hops and delays are checked against.
        return ThreadUtils.getBackgroundHandler().getLooper();
    }

    @Test
    public void mainThreadHops() {
        Recorder r = new Recorder();
        // Called from the test's main thread, runOnMainThread runs the task in place, before it
        // returns.
        ThreadUtils.runOnMainThread(r);
        assertEquals(1, r.threads.size());
        ThreadUtils.postToMainThread(r);
        // A post runs only once the main looper is drained.
        assertEquals(1, r.threads.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, r.threads.size());
        ThreadUtils.postToMainThreadDelayed(r, 1000);
        // At 999 ms the 1000 ms post is still pending, and one more millisecond makes it due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(2, r.threads.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(3, r.threads.size());
        for (Thread t : r.threads) {
            assertSame(Looper.getMainLooper().getThread(), t);
        }
    }

    @Test
    public void backgroundHops() throws Exception {
        Recorder fromMain = new Recorder();
        // From the main thread the task is handed to the background looper, so the latch is
        // awaited before its thread is read.
        ThreadUtils.runOnWorkerThread(fromMain);
        assertTrue(fromMain.done.await(5, TimeUnit.SECONDS));
        assertSame(background().getThread(), fromMain.threads.get(0));
        assertNotSame(Looper.getMainLooper().getThread(), background().getThread());

        // Off the main thread the task runs in place.
        Recorder inPlace = new Recorder();
        Thread other = new Thread(() -> ThreadUtils.runOnWorkerThread(inPlace));
        other.start();
        other.join();
        assertSame(other, inPlace.threads.get(0));

        Recorder delayed = new Recorder();
        ThreadUtils.postToBackgroundThreadDelayed(delayed, 500);
        // The background looper's clock is advanced by hand, so the 500 ms task cannot run before
        // 500 ms have passed on it.
        shadowOf(background()).idleFor(Duration.ofMillis(499));
        assertEquals(0, delayed.threads.size());
        shadowOf(background()).idleFor(Duration.ofMillis(1));
        assertTrue(delayed.done.await(5, TimeUnit.SECONDS));
        assertSame(background().getThread(), delayed.threads.get(0));
    }

    @Test
    public void failingTaskIsSwallowed() {
        List<String> ran = new ArrayList<>();
        // SafeTask catches what execute throws, so runOnMainThread returns normally after the
        // single run.
        ThreadUtils.runOnMainThread(new SafeTask() {
            @Override
            public void execute() throws Exception {
                ran.add("first");
                throw new Exception("boom");
            }
        });
        assertEquals(1, ran.size());
    }

    @Test
    public void asyncRunnerExecutorAndClocks() throws Exception {
        Recorder r = new Recorder();
        // The executor runs the task on a thread that belongs to neither the main looper nor the
        // background looper.
        AsyncRunner.execute(r);
        assertTrue(r.done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), r.threads.get(0));
        assertNotSame(background().getThread(), r.threads.get(0));

        long before = System.currentTimeMillis();
        long now = AsyncRunner.currentTimeMillis();
        // The value is bracketed by two reads of System.currentTimeMillis, because the wall clock
        // keeps moving between them.
        assertTrue(now >= before && now <= System.currentTimeMillis());
        long elapsed = AsyncRunner.elapsedRealtime();
        // elapsedRealtime follows SystemClock, which moves here only when the main looper is idled
        // forward, so idling for 3 seconds adds 3000.
        assertEquals(SystemClock.elapsedRealtime(), elapsed);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(elapsed + 3000, AsyncRunner.elapsedRealtime());
    }

    @Test
    public void asyncRunnerDecryptEndsAtStrippedCipherName() {
        // Known end: the cipher transformation name is a stripped decode call (AsyncRunner L87).
        String payload = android.util.Base64.encodeToString(new byte[32], android.util.Base64.NO_WRAP);
        String hex = "000102030405060708090a0b0c0d0e0f";
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> AsyncRunner.decrypt(payload, "pw", hex, hex));
    }

    // One frame of the loop on the paused worker (WorkerSteps): the frame, which posts the next
    // FrameLoop, then that FrameLoop, which posts the callbacks and asks for the next frame.
    // Robolectric's Choreographer is left running: a paused one hands each frame to whichever
    // display receiver was made first in the JVM, often the main thread's, and the worker's frame
    // never comes.
    private static void frame() {
        shadowOf(background()).runOneTask();
        shadowOf(background()).runOneTask();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The 60-second timeout fails the test if a looper step blocks, instead of letting the run
     * hang.
     */
    @Test(timeout = 60000)
    public void frameSchedulerCallsBackOncePerFrameUntilPaused() {
        WorkerSteps.pause();
        FrameScheduler scheduler = FrameScheduler.getInstance();
        // The scheduler is a singleton that may still be running from another test, so its flag
        // and task list are reset before tracking starts.
        scheduler.running = false;
        scheduler.tasks.clear();
        scheduler.startTracking();
        // Draining the worker, then main, then the worker again lets startTracking's setup finish
        // on both threads before any task is added.
        shadowOf(background()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(background()).idle();

        AtomicInteger calls = new AtomicInteger();
        scheduler.addTask(calls::incrementAndGet);
        // One worker task and a main-looper idle bring the first frame, and with it the first
        // call.
        shadowOf(background()).runOneTask();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.get());
        // Idling main again without a worker step adds no call, since callbacks come once per
        // frame.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls.get());
        // Each frame adds exactly one call, so after frame n the count is n.
        for (int frame = 2; frame <= 3; frame++) {
            frame();
            assertEquals(frame, calls.get());
        }

        // Pausing the app through the scheduler's listener ends the loop. The count is read after
        // the pending work drains, and a further 100 ms adds no call.
        scheduler.activityListener.onAppPaused(null);
        shadowOf(background()).idle();
        shadowOf(background()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idle();
        int stopped = calls.get();
        shadowOf(background()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(stopped, calls.get());
        // Once the loop has stopped, the frame callback is cleared.
        assertNull(scheduler.frameCallback);
    }
}

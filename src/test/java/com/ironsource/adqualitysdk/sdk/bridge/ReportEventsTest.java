package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import server.StandInServer;

// The event pipeline as InitTask builds it: each part stops at a stripped decode call, so
// each stop is asserted; the batch post (JsonResultSource, as DispatchTask fetches it) reaches the
// stand-in server.
@RunWith(RobolectricTestRunner.class)
public class ReportEventsTest {
    private final List<String> names = new ArrayList<>();
    /**
     * Both callbacks record into names, so an empty list shows nothing reached either of them.
     */
    private final EventPipeline reporter = new EventPipeline(RuntimeEnvironment.getApplication(), "app-key",
            names::add, event -> names.add("received " + event));

    // ActivityInfoCollector.onActivityPaused runs this task on the worker thread.
    @Test
    public void pausedActivityStopsAtTheEventName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().pause().get();
        ActivityEventTask task = new ActivityEventTask(new ActivityInfoCollector(reporter), activity);
        Throwable t = assertThrows(ArrayIndexOutOfBoundsException.class, task::execute);
        assertEquals(31, StoreSettingsTest.frame(t, "ActivityEventTask", "execute").getLineNumber());
        // Nothing is recorded when execute throws.
        assertEquals(List.of(), names);
    }

    // Sent to the background, an activity is paused and stopped at once: ActivityResumeMonitor
    // still reports the pause after 500 ms, and the resume that follows it.
    @Test
    public void backgroundedActivityReportsItsPauseAndResume() {
        final List<String> states = new ArrayList<>();
        ActivityResumeMonitor monitor = new ActivityResumeMonitor(new ActivityStateListener() {
            public void onActivityResumed(Activity activity) { states.add("resumed"); }
            public void onActivityPaused(Activity activity) { states.add("paused"); }
        });
        Application.ActivityLifecycleCallbacks tracker = (Application.ActivityLifecycleCallbacks) ActivityTracker.getInstance();
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Paused, stopped and state saved in a row, as when the app is sent to the background.
        tracker.onActivityPaused(activity);
        tracker.onActivityStopped(activity);
        tracker.onActivitySaveInstanceState(activity, new Bundle());
        // 500 ms on the main looper lets the pause report come before the resume.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tracker.onActivityResumed(activity);
        monitor.release();
        assertEquals(List.of("paused", "resumed"), states);
    }

    @Test
    public void eventsStopAtTheEventSenderThreadName() {
        Throwable t = assertThrows(UnsupportedEncodingException.class,
                () -> reporter.sendEvent("pause", new JSONObject()));
        assertEquals(92, StoreSettingsTest.frame(t, "EventSender", "<init>").getLineNumber());
    }

    // The poster's ConnectivityReceiver fails its static setup (once; later uses find the class failed).
    @Test
    public void posterStopsAtTheConnectivityReceiverSetup() {
        // LinkageError covers both outcomes: ExceptionInInitializerError on the class's first use
        // in the JVM and NoClassDefFoundError afterwards. The test therefore passes whatever ran
        // before it.
        Throwable t = assertThrows(LinkageError.class, () -> EventPipeline.getPoster(reporter));
        if (t instanceof ExceptionInInitializerError) {
            assertEquals(36, StoreSettingsTest.frame(t.getCause(), "ConnectivityReceiver", "<clinit>").getLineNumber());
        } else {
            assertEquals(NoClassDefFoundError.class, t.getClass());
        }
    }

    @Test
    public void batchPostReachesTheServer() throws Exception {
        // The server answers every request with "{}".
        StandInServer server = new StandInServer("{}");
        // finally stops the server even when an assert fails.
        try {
            JSONObject batch = new JSONObject().put("events", new JSONArray().put(new JSONObject().put("name", "pause")));
            EventData answer = new JsonResultSource(batch, server.url() + EventPipeline.EVENTS_PATH).fetch();
            assertEquals(200, answer.getHeader().getCode());
            // The server records method, path and body; the body must be the batch's JSON text
            // unchanged.
            assertEquals(List.of("POST /events " + batch), server.received());
        } finally {
            server.stop();
        }
    }

    // The batch's entries are keyed by their request id, as equals compares them.
    @Test
    public void entriesOfOneRequestIdAreOneKey() {
        // The two JSONObject payloads are separate instances, which JSONObject's equals does not
        // match, so the entries agree only through the shared id.
        CacheEntry first = new CacheEntry(new JsonSource(new JSONObject(), "id-1"));
        CacheEntry second = new CacheEntry(new JsonSource(new JSONObject(), "id-1"));
        Set<CacheEntry> entries = new HashSet<>(List.of(first));
        assertEquals(first, second);
        // The set finds second only if hashCode agrees with equals.
        assertEquals(true, entries.contains(second));
    }
}

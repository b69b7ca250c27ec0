/*
 * Runs the config load that SdkManager.start starts against a local HTTP test server and records,
 * in the shared calls list, which callbacks fire: the start task's "started" and the two
 * config-load failure callbacks. setUp clears the SdkManager singleton by reflection, points
 * SdkConfig at the server with a 300 ms timeout and installs the failure callback, and tearDown
 * stops the server and puts back the saved endpoint and timeout. Each test starts the SDK and
 * polls with waitFor until a callback is recorded or the server has seen the request, then checks
 * the callbacks and the manager's state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

// The config load SdkManager.start runs (as StartManagerTask calls it), against the stand-in server.
@RunWith(RobolectricTestRunner.class)
public class StoreConfigTest {
    /**
     * A concurrent list, so entries that callbacks add on any thread are seen by the polling test
     * thread.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * Captured when JUnit builds the instance for each test, which is before setUp overwrites the
     * static, so tearDown can restore the value from before the test.
     */
    private final String savedEndpoint = SdkConfig.endpoint;
    private final int savedTimeout = SdkConfig.timeoutMs;
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // Clearing the singleton gives each test a fresh SdkManager; without it, the ready state
        // and callback from an earlier test would carry over.
        Field instance = SdkManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server = new StandInServer("{\"rate\":50}");
        SdkConfig.endpoint = server.url();
        // 300 ms is well under the 2000 ms answer delay used below, so a delayed answer must end
        // in a timeout.
        SdkConfig.timeoutMs = 300;
        SdkManager.getInstance().setConfigLoadCallback(new SdkManager.ConfigLoadCallback() {
            @Override
            public void onTimeout() {
                calls.add("timeout");
            }

            @Override
            public void onNoNetwork() {
                calls.add("no network");
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        SdkConfig.endpoint = savedEndpoint;
        SdkConfig.timeoutMs = savedTimeout;
    }

    /**
     * The SafeTask records "started" only if the manager goes on to run the start, which the tests
     * use to tell a finished load from a stalled one.
     */
    private void start() {
        SdkManager.getInstance().start(RuntimeEnvironment.getApplication(), new SafeTask() {
            @Override
            public void execute() {
                calls.add("started");
            }
        });
    }

    /**
     * Polls at most 250 rounds of 20 ms (about 5 s), idling the main looper each round so
     * callbacks posted to it run; on expiry it returns quietly and the assertion after it reports
     * the failure.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void serverAnsweringTooLateIsATimeout() throws Exception {
        server.setAnswerDelay(2000);
        start();
        waitFor(() -> !calls.isEmpty());
        assertEquals(List.of("timeout"), calls);
        // A timeout still leaves the manager ready, but with no configuration loaded.
        assertTrue(SdkManager.getInstance().isReady());
        assertFalse(SdkManager.getInstance().isLoaded());
    }

    @Test
    public void serverOutOfReachIsNoNetwork() throws Exception {
        // Stopping the server before the start makes the connection fail outright rather than
        // hang, which the manager reports as no network.
        server.stop();
        start();
        waitFor(() -> !calls.isEmpty());
        assertEquals(List.of("no network"), calls);
        assertTrue(SdkManager.getInstance().isReady());
    }

    // The configuration arrives, but RemoteConfig's constructor is a stripped decode call
    // (RemoteConfig.java:30): the load never ends, the start never runs.
    @Test
    public void loadedConfigStopsAtRemoteConfig() throws Exception {
        start();
        // Waits until the request has reached the server, then gives the answer 300 ms and one
        // main-looper pass to be handled before asserting that nothing was called back.
        waitFor(() -> server.received().contains("GET /config"));
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), calls);
        assertFalse(SdkManager.getInstance().isReady());
        // Builds RemoteConfig directly from the same JSON the server sends, and checks the
        // exception comes from inside its constructor at a fixed position.
        Throwable t = assertThrows(UnsupportedEncodingException.class,
                () -> new RemoteConfig(new SessionParams(new JSONObject("{\"rate\":50}"))));
        assertEquals(30, StoreSettingsTest.frame(t, "RemoteConfig", "<init>").getLineNumber());
    }

    // ConfigLoadFailureRelay relays the failures to the app, but its messages are stripped decode calls.
    @Test
    public void failureRelayStopsAtItsStrippedMessages() {
        // The relay is built on an InitTask over the SdkSettings singleton; each failure method is
        // called directly and the throwing frame is located inside that method.
        ConfigLoadFailureRelay relay = new ConfigLoadFailureRelay(new InitTask(SdkSettings.getInstance()));
        Throwable timeout = assertThrows(ArrayIndexOutOfBoundsException.class, relay::onTimeout);
        assertEquals(40, StoreSettingsTest.frame(timeout, "ConfigLoadFailureRelay", "onTimeout").getLineNumber());
        Throwable offline = assertThrows(ArrayIndexOutOfBoundsException.class, relay::onNoNetwork);
        assertEquals(57, StoreSettingsTest.frame(offline, "ConfigLoadFailureRelay", "onNoNetwork").getLineNumber());
    }
}

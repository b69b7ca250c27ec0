package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jp.maio.sdk.android.MaioAds;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Network detection and set-up (AdNetworkLoader), a bridge's version and handlers reached from a
 * script. The descriptors' own names and bridge names are stripped decode calls, so two test
 * descriptors give them plainly: maio (its stand-in on the classpath) and a network whose SDK
 * class does not load.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgesLoaderTest {
    /**
     * Records getAppName calls in order, so a test can prove a network was never asked.
     */
    private final List<String> namesAsked = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Not static, so each instance can append to this test's namesAsked.
     */
    private class Network implements AdapterConfig {
        private final String name;
        private final boolean present;

        Network(String name, boolean present) {
            this.name = name;
            this.present = present;
        }

        public String getTag() {
            return null;
        }

        public ConfigEntries.KeyValue getKeyValue() {
            return null;
        }

        public Class getTargetClass() {
            if (!present) {
                // Fails the way a missing SDK class fails when it is resolved.
                throw new NoClassDefFoundError("com/absent/Sdk");
            }
            // Borrows maio's SDK class so a present network resolves to a class on the test
            // classpath.
            return new MaioConfig().getTargetClass();
        }

        public BaseBridge getSettings() {
            return new MaioBridge(name);
        }

        public String getAppName() {
            namesAsked.add(name);
            return name;
        }
    }

    @Before
    public void resetSingletons() throws Exception {
        // The singletons are cleared through reflection so each test's init starts from nothing;
        // the field must be named "instance".
        for (Class<?> c : new Class<?>[] {SdkSettings.class, SdkManager.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static void runTasks() {
        Looper background = ThreadUtils.getBackgroundHandler().getLooper();
        // Alternating the background and main loopers lets tasks that post to each other complete.
        // Each round also advances fake time by a minute, which is past the retry delays.
        for (int i = 0; i < 4; i++) {
            Shadows.shadowOf(background).idleFor(Duration.ofMinutes(1));
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        }
    }

    // The present network gets a registry entry, a bridge and a TaskManager whose version is the
    // stand-in's; the absent one is never looked at further. With no rule sets the network ends in
    // ShowAdFailureTask, whose AdEventError is recorded before its stripped parameter name
    // (ShowAdFailureTask.java:41) ends the task.
    @Test
    public void findsThePresentNetworkAndSetsItUp() {
        AdNetworkLoader loader = new AdNetworkLoader(context, null, null);
        // An array so the anonymous Runnable can set it.
        final boolean[] completed = {false};
        AdNetworkLoader.startLoading(loader, context,
                Arrays.asList(new Network("Maio", true), new Network("Absent", false)),
                new Runnable() {
                    public void run() {
                        completed[0] = true;
                    }
                });
        runTasks();
        assertTrue(completed[0]);
        // Only "Maio" appears: the absent network is dropped before it is asked for a name.
        assertEquals(Collections.singletonList("Maio"), namesAsked);
        EntryRegistry registry = AdNetworkLoader.getEntryRegistry(loader);
        assertEquals(Collections.singleton("maio"), registry.entries.keySet());
        assertEquals(MaioAds.getSdkVersion(), registry.getValue("maio"));
        assertTrue(registry.isComplete());
        assertTrue(AdNetworkLoader.getLoadedNetworks(loader).isEmpty());
    }

    // Every known descriptor's SDK class is present with the stand-ins; each one's name (the
    // registry key) and bridge name are stripped decode calls, the known end of the real set-up.
    @Test
    public void knownNetworksArePresentAndEndAtTheirStrippedNames() throws Exception {
        for (final AdapterConfig network : SupportedNetworks.getList()) {
            assertTrue(network.getClass().getName(), AdNetworkLoader.isPresent(network));
            // Frames name the class that declares getAppName, which can be a superclass of the
            // descriptor.
            String declaring = network.getClass().getMethod("getAppName").getDeclaringClass().getName();
            endsIn(declaring, "getAppName", new ThrowingRunnable() {
                public void run() {
                    network.getAppName();
                }
            });
        }
    }

    // A script reads the network's version through SystemFunctions.getSessionId; a call on the
    // bridge from a script reaches its handler map, whose first key is stripped (MaioBridge.java:24).
    // TaskManager.initHandlers ends at the stripped router name (TaskManager.java:107).
    @Test
    public void scriptReadsTheVersionAndCallsTheBridge() {
        final MaioBridge bridge = new MaioBridge("maio");
        final TaskManager network = AdNetworkLoader.createHandler(new AdNetworkLoader(context, null, null),
                context, "maio", bridge);
        assertEquals(MaioAds.getSdkVersion(), network.getSdkVersion());
        Router router = new Router();
        // Registered as "maio" so the script expression maio.listen resolves to this bridge.
        router.register("maio", bridge);
        final Request request = new Request(network, new FunctionDispatcher(), bridge, null, router);
        assertEquals(MaioAds.getSdkVersion(), run(request, "function() { return getSessionId(); }"));
        endsIn(MaioBridge.class.getName(), "createHandlers", new ThrowingRunnable() {
            public void run() {
                BridgesLoaderTest.run(request, "function() { return maio.listen(null); }");
            }
        });
        endsIn(TaskManager.class.getName(), "initHandlers", new ThrowingRunnable() {
            public void run() {
                network.initHandlers();
            }
        });
    }

    // Through the start: SdkSettings.init makes the loader and starts it.
    @Test
    public void initMakesTheLoader() {
        // With the worker paused, init cannot finish in the background; later tests drive it with
        // step().
        WorkerSteps.pause();
        SdkSettings.getInstance().init(context, "app-key", false, null, null, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(SdkSettings.getInstance().getLoader());
        // Still not ready, because the paused worker has run nothing.
        assertFalse(AdNetworkLoader.isReady(SdkSettings.getInstance().getLoader()));
    }

    // AdLoadTask (nothing in the tree creates it). No configuration ever loads (RemoteConfig's
    // constructor ends at its stripped decode call, RemoteConfig.java:31), so the network is not
    // available: its parameters are kept and the networks are loaded after the retry delay.
    @Test
    public void adLoadTaskWithoutConfigKeepsParamsAndLoadsLater() {
        AdNetworkLoader loader = new AdNetworkLoader(context, null, null);
        final boolean[] completed = {false};
        new AdLoadTask(loader, "maio", context, "placement", Collections.emptyList(),
                Collections.singletonList(new Network("Maio", true)), new Runnable() {
                    public void run() {
                        completed[0] = true;
                    }
                }).run();
        assertTrue(AdNetworkLoader.getPendingAds(loader).containsKey("maio"));
        // Completion waits for the delayed load, not this call.
        assertFalse(completed[0]);
        runTasks();
        assertTrue(completed[0]);
        assertEquals(Collections.singletonList("Maio"), namesAsked);
    }

    // An app event (the start's EventNameListener) is tracked into the scripts of every network set
    // up. Its trigger name is a stripped decode call (TrackEventTask.java:26), which gives "".
    @Test
    public void appEventReachesTheScripts() throws Exception {
        WorkerSteps.pause();
        SdkSettings.getInstance().init(context, "app-key", false, null, null, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AdNetworkLoader loader = SdkSettings.getInstance().getLoader();
        MaioBridge bridge = new MaioBridge("maio");
        TaskManager network = AdNetworkLoader.createHandler(loader, context, "maio", bridge);
        JSONObject rules = new JSONObject("{\"Main\": {\"fields\": [\"seen\"], \"functions\":"
                + " {\"\": \"function(v) { seen = v; }\"}}}");
        ClassHierarchy scripts = new ClassHierarchy((RuleSet) new RulesConfig("maio", rules).getRuleSets().get("Main"), null);
        Request request = new Request(network, new FunctionDispatcher(), bridge, scripts, new Router());
        // handlers is private, so the request is added through reflection to make the network
        // forward events to it.
        Field handlers = TaskManager.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        ((List<Request>) handlers.get(network)).add(request);
        AdNetworkLoader.getLoadedNetworks(loader).add(network);
        new EventNameTracker(new InitTask(SdkSettings.getInstance())).onEvent("resumed");
        // Steps the paused worker by hand until the tracked event reaches the script.
        for (int i = 0; i < 4; i++) {
            WorkerSteps.step();
        }
        assertEquals("resumed", request.getField("seen"));
    }

    // EnvironmentChecks' registry never builds: its static initialiser ends at its first stripped
    // decode call (EnvironmentChecks.java:37, the known names).
    @Test
    public void environmentChecksEndAtTheirFirstStrippedName() {
        Throwable thrown = assertThrows(ExceptionInInitializerError.class, new ThrowingRunnable() {
            public void run() {
                EnvironmentChecks.getCheckNames();
            }
        });
        // A failing static initialiser is wrapped in ExceptionInInitializerError, so the frames
        // come from its cause.
        StackTraceElement[] frames = thrown.getCause().getStackTrace();
        assertEquals("decodeChars", frames[0].getMethodName());
        assertEquals("<clinit>", frames[1].getMethodName());
        // This pins a source line number; moving that statement breaks the test.
        assertEquals(37, frames[1].getLineNumber());
    }

    // The call throws from a decode call made by the given method (a stripped string).
    private static void endsIn(String className, String method, ThrowingRunnable call) {
        Throwable thrown = assertThrows(Throwable.class, call);
        StackTraceElement[] frames = thrown.getStackTrace();
        // Frame i is the method called by frame i+1, so the loop stops one short of the end.
        for (int i = 0; i + 1 < frames.length; i++) {
            if (frames[i + 1].getClassName().equals(className) && frames[i + 1].getMethodName().equals(method)) {
                // The frame's name is the failure message; "dec" matches every decode helper's
                // name.
                assertTrue(frames[i].getMethodName(), frames[i].getMethodName().startsWith("dec"));
                return;
            }
        }
        // The caught throwable is attached so an unexpected failure keeps its own trace.
        throw new AssertionError(className + "." + method + " not on the stack", thrown);
    }

    private static Object run(Request request, String source) {
        ScriptFunction function = JsonFields.ValueParser.parse(source);
        return function.invoke(request.getContext(), request, Collections.emptyList()).getValue();
    }
}

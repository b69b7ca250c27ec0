/*
 * Runs small scripts through the script parser and the function dispatcher, and checks what the
 * built-in global functions return. The functions covered are list mapping and filtering, JSON
 * copy and merge, the pair, class, char, reflection, view and clock helpers, thread posting, and
 * unknown names, which give null. Each call to run builds a fresh Request with a new
 * FunctionDispatcher and Router, parses the source as a function and invokes it with the Java
 * arguments, so tests share no script state. Thread posts are observed through Sink, whose latch
 * and per-call thread list let the test wait for the background call and then drain the main
 * looper.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.util.Pair;
import android.view.View;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Global native functions called from scripts, through FunctionDispatcher. */
@RunWith(RobolectricTestRunner.class)
public class FunctionsLibrariesTest {
    /** A Java object scripts call as sink.add(v); each call is recorded with its thread. */
    static final class Sink implements CommandHandler {
        /**
         * Both lists are synchronized because invoke is called from the main looper thread and
         * from a background thread.
         */
        final List<Object> got = Collections.synchronizedList(new ArrayList<>());
        final List<Thread> threads = Collections.synchronizedList(new ArrayList<>());
        /**
         * Opened by the first call made off the main looper's thread, so the test can wait for the
         * background post without polling.
         */
        final CountDownLatch background = new CountDownLatch(1);

        @Override
        public Object invoke(String name, List<Object> args, BridgeContext bridge) {
            // Records the command name followed by the argument list's text; for add with a and 2
            // this gives "add[a, 2]".
            got.add(name + args);
            threads.add(Thread.currentThread());
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                background.countDown();
            }
            return null;
        }
    }

    static Object run(String source, Object... args) {
        Request request = new Request(null, new FunctionDispatcher(), null, null, new Router());
        // The arguments reach the script as one list in parameter order, and getValue unwraps the
        // script's result into its Java object.
        return JsonFields.ValueParser.parse(source).invoke(request.getContext(), request, Arrays.asList(args)).getValue();
    }

    @Test
    public void listMapAndFilterCallScriptFunctions() throws Exception {
        // The expected [10, 20, 30] shows that the callback gets the extra argument 10 as k for
        // every element, so 2 becomes 2 * 10 = 20. filterList keeps only the values for which the
        // callback returns true.
        JSONObject r = (JSONObject) run("function(l) { return {m: mapList(l, function(v, k) { return v * k; }, 10),"
                + " f: filterList(l, function(v) { return v > 1; })}; }", Arrays.asList(1, 2, 3));
        assertEquals(Arrays.asList(10, 20, 30), r.get("m"));
        assertEquals(Arrays.asList(2, 3), r.get("f"));
    }

    @Test
    public void jsonCopyIsDeepAndMergeOverwrites() throws Exception {
        JSONObject to = new JSONObject("{\"a\": 1, \"b\": {\"c\": 2}}");
        // getJson takes its copy before setJson merges from into o, so the copy keeps a=1 while o
        // gets a=5 and d=6 and keeps b.
        JSONObject copy = (JSONObject) run("function(o, from) { var c = getJson(o); setJson(o, from); return c; }",
                to, new JSONObject("{\"a\": 5, \"d\": 6}"));
        assertEquals("{\"a\":5,\"b\":{\"c\":2},\"d\":6}", to.toString());
        assertEquals("{\"a\":1,\"b\":{\"c\":2}}", copy.toString());
        // The nested objects are different references, so the copy is deep and not only a new
        // top-level object.
        assertTrue(copy.getJSONObject("b") != to.getJSONObject("b"));
    }

    @Test
    public void otherLibrariesReachTheirJavaCode() throws Exception {
        // castToChar(65) gives the char 'A', invokeMethod on StringBuilder.class with ["ab"]
        // builds a StringBuilder whose text is ab, and a freshly built View is not ready.
        JSONObject r = (JSONObject) run("function(p, c, args, view) { return {first: getPairFirst(p), arr: getArrayClass(c),"
                + " ch: castToChar(65), made: invokeMethod(c, args), shown: isViewReady(view), time: getTimestamp()}; }",
                Pair.create("x", 1), StringBuilder.class, Arrays.asList("ab"), new View(RuntimeEnvironment.getApplication()));
        assertEquals("x", r.get("first"));
        assertEquals(StringBuilder[].class, r.get("arr"));
        assertEquals('A', r.get("ch"));
        assertEquals("ab", r.get("made").toString());
        assertEquals(false, r.get("shown"));
        assertTrue(r.getLong("time") > 0);
    }

    @Test
    public void scriptFunctionsArePostedToMainAndBackgroundThreads() throws Exception {
        Sink sink = new Sink();
        // The callback forwards its second and third parameters, so every one of the three posts
        // records add[a, 2].
        run("function(sink, args) { var f = function(task, v, w) { sink.add(v, w); };"
                + " postToMainThread(f, args); postToMainThreadDelayed(f, args, 50); postToBackgroundThread(f, args); }",
                sink, new ArrayList<Object>(Arrays.asList("a", 2)));
        // The background post runs on another thread, so the latch is awaited before the main
        // looper is drained.
        assertTrue(sink.background.await(5, TimeUnit.SECONDS));
        // Idling runs the immediate main post but not the 50 ms one, which leaves two recorded
        // calls at this point.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, sink.got.size());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // the delayed post, with its argument list before the delay, keeps the arguments
        assertEquals(Arrays.asList("add[a, 2]", "add[a, 2]", "add[a, 2]"), sink.got);
        // Index 0 is the background call, recorded before the main looper was idled, and indexes 1
        // and 2 are the immediate and the delayed main posts.
        assertEquals(Looper.getMainLooper().getThread(), sink.threads.get(1));
        assertEquals(Looper.getMainLooper().getThread(), sink.threads.get(2));
    }

    @Test
    public void unknownNamesGiveNull() {
        // An unknown global gives null instead of throwing, and so does an unknown command on the
        // objects returned by getFieldCache and createLogBuilder.
        assertNull(run("function() { return noSuchFunction(1); }"));
        assertNull(run("function() { return getFieldCache().noSuchCommand(1); }"));
        assertNull(run("function() { return createLogBuilder().noSuchCommand(1); }"));
    }

    @Test
    public void entryRegistryKeepsWorkingAfterTeardown() {
        EntryRegistry registry = new EntryRegistry();
        registry.register("a");
        // an entry stays pending until a network is verified for it
        assertFalse(registry.isComplete());
        // Clearing between the two registrations shows that the registry still accepts entries
        // afterwards: b then counts as complete and has no value.
        new ClearEntriesTask(registry).run();
        registry.register("b");
        assertTrue(registry.isComplete());
        assertNull(registry.getValue("b"));
    }

    /**
     * The timeout fails the test after 20 seconds if this lookup hangs, instead of blocking the
     * run.
     */
    @Test(timeout = 20000)
    public void unknownMethodCriteriaCommandGivesNull() {
        assertNull(run("function() { return createBuilder().noSuchCommand(1); }"));
    }
}

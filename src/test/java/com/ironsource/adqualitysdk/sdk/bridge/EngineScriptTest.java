/*
 * Parses script text with JsonFields.ValueParser and checks what the engine gives back. run builds
 * a fresh Request over a ClassHierarchy with an empty RuleSet and a new Router, invokes the parsed
 * function with the given arguments and unwraps the ResultValue. The tests cover number widening
 * and string joining, comparisons and truthiness, loops with break and continue, scoping,
 * try/catch, JSON and Java field access, and parse failures that yield null. One test builds a
 * two-level rule-set class with fields, an inherited function and an event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Scripts given as text, parsed by JsonFields.ValueParser and run, results read from ResultValue. */
@RunWith(RobolectricTestRunner.class)
public class EngineScriptTest {
    /**
     * Passed to scripts as an argument: one public field and one private field.
     */
    public static class Point {
        public int x = 7;
        private int hidden = 8;
    }

    private static Object run(String source, Object... args) {
        ScriptFunction function = JsonFields.ValueParser.parse(source);
        ClassHierarchy hierarchy = new ClassHierarchy(new RuleSet("net", "Test", new JSONObject()), null);
        // No network, dispatcher or bridge is given; these scripts use only the context, the class
        // hierarchy and the router.
        Request request = new Request(null, null, null, hierarchy, new Router());
        return function.invoke(request.getContext(), request, Arrays.asList(args)).getValue();
    }

    @Test
    public void arithmeticAndConcatenation() throws Exception {
        // With a = 5, i is 5 * 2 + 1 = 11. s is 6, then "6x", then 7 % 4 = 3, then integer 10 / 4
        // = 2, giving "6x32". 3000000000 is beyond int range, so l is a long.
        JSONObject r = (JSONObject) run("function(a) { return {i: a * 2 + 1, s: a + 1 + \"x\" + 7 % 4 + 10 / 4,"
                + " l: 3000000000 + 1, d: 2.5 - 1, n: -3 - 1}; }", 5);
        assertEquals(11, r.get("i"));
        assertEquals("6x32", r.get("s"));
        assertEquals(3000000001L, r.get("l"));
        assertEquals(1.5, r.get("d"));
        assertEquals(-4, r.get("n"));
    }

    @Test
    public void comparisonsAndLogic() throws Exception {
        // eq compares an int with a double by value. not and nul see a null argument as false and
        // as null. true && 0 is false because 0 counts as false.
        JSONObject r = (JSONObject) run("function(a) { return {lt: 1 < 2, gt: 1 > 2, le: 2 <= 2, ge: 3 >= 4,"
                + " eq: 1 == 1.0, ne: \"a\" != \"b\", str: \"b\" < \"c\", nul: a == null, not: !a, and: true && 0}; }",
                (Object) null);
        for (String key : new String[] {"lt", "le", "eq", "ne", "str", "nul", "not"}) {
            assertTrue(key, r.getBoolean(key));
        }
        for (String key : new String[] {"gt", "ge", "and"}) {
            assertFalse(key, r.getBoolean(key));
        }
    }

    @Test
    public void branchesLoopsBreakContinue() {
        // For n = 10, i runs 0 to 4, skipping 2, so total is 1 + 3 + 4 = 8 before the break at 5.
        // j stops at 4, so the result is 8 * 100 + 4 = 804. For n = 3, total is 1, giving 104.
        String loop = "function(n) { var total = 0;"
                + " for (i = 0; i < n; i++) { if (i == 2) { continue; } if (i == 5) { break; } total = total + i; }"
                + " var j = 0; while (true) { j++; if (j > 3) break; }"
                + " if (total > 100) { return \"big\"; } else { return total * 100 + j; } }";
        assertEquals(804, run(loop, 10));
        assertEquals(104, run(loop, 3));
        // return leaves nested loops and the function
        assertEquals(3, run("function() { while (true) { for (i = 0; i < 10; i++) { if (i == 3) return i; } } }"));
        // a false if without else gives no value
        assertNull(run("function() { if (false) return 1; }"));
    }

    /**
     * In the first case the outer x is 1 and the block's x is 2. y gets 2 + 10 = 12 in the outer
     * scope, so the result is 1 * 100 + 12 = 112.
     */
    @Test
    public void scopesAndFunctionValues() {
        // var in a block hides the outer name; plain assignment reaches the declaring scope
        assertEquals(112, run("function() { var x = 1, y; { var x = 2; y = x + 10; } return x * 100 + y; }"));
        assertEquals(3, run("function() { var f = function(v) { return v + 1; }; return f(2); }"));
    }

    @Test
    public void tryCatchBindsTheError() {
        // Integer 1 / 0 throws, and the catch binds the Java exception itself to e.
        Object error = run("function() { var r = 0; try { r = 1 / 0; } catch (e) { r = e; } return r; }");
        assertTrue(error instanceof ArithmeticException);
        // the error name is bound only inside the catch block
        assertNull(run("function() { try { var n = null; n++; } catch (e) { } return e; }"));
        // A return inside try leaves the function at once, so the catch never runs.
        assertEquals("ok", run("function() { try { return \"ok\"; } catch (e) { return e; } }"));
    }

    @Test
    public void jsonAndJavaFieldAccess() throws Exception {
        JSONObject o = new JSONObject().put("list", new JSONArray().put(4).put(5));
        // obj.inner.v is 3 and o.list[1] is 5, giving 8. Both JSONObject keys and JSONArray
        // indexes are read with brackets.
        assertEquals(8, run("function(o) { var obj = {inner: {v: 3}}; return obj[\"inner\"][\"v\"] + o[\"list\"][1]; }", o));
        assertEquals(7, run("function(p) { return p.x; }", new Point()));
        // fields are read without setAccessible, so a private one reads as null
        assertNull(run("function(p) { return p.hidden; }", new Point()));
        // A Java List is indexed the same way.
        assertEquals("b", run("function(l) { return l[1]; }", Arrays.asList("a", "b")));
        // known end: indexing a non-container logs a stripped decode message (IndexExpr.java:47,52),
        // which throws instead of giving null
        assertTrue(run("function() { try { return 5[0]; } catch (e) { return e; } }")
                instanceof ArrayIndexOutOfBoundsException);
    }

    @Test
    public void syntaxErrorsAreReportedAndYieldNothing() {
        // A missing name after var, an unclosed string, assignment to a literal and an empty for
        // header all make parse return null rather than a partial function.
        assertNull(JsonFields.ValueParser.parse("function(a) { var = ; }"));
        assertNull(JsonFields.ValueParser.parse("function(a) { return \"open; }"));
        assertNull(JsonFields.ValueParser.parse("function() { 1 = 2; }"));
        assertNull(JsonFields.ValueParser.parse("function() { for (;;) { } }"));
        // a catch variable that is no name: ListResultHandler's warning text is a stripped decode
        // (ListResultHandler.java:41) and throws; the parser still reports and gives null
        assertNull(JsonFields.ValueParser.parse("function() { try { } catch (1) { } }"));
    }

    @Test
    public void ruleSetClassWithFieldsCallsAndEvents() throws Exception {
        // Main names Base as its parent and declares the field count. Base supplies twice. bad
        // does not parse.
        JSONObject rules = new JSONObject("{\"Base\": {\"optional\": true, \"functions\":"
                + " {\"twice\": \"function(a) { return a * 2; }\"}}, \"Main\": {\"parent\": \"Base\","
                + " \"fields\": [\"count\"], \"functions\": {\"run\": \"function(a) { count = twice(a) + 1; return count; }\","
                + " \"onEvent\": \"function(v) { count = v; }\", \"bad\": \"function( {\"}}}");
        Map<String, Object> sets = new RulesConfig("net", rules).getRuleSets();
        RuleSet main = (RuleSet) sets.get("Main");
        // Main is linked to its parent's hierarchy so that twice can be found from run.
        ClassHierarchy hierarchy = new ClassHierarchy(main, new ClassHierarchy((RuleSet) sets.get(main.getParent()), null));
        Request request = new Request(null, null, null, hierarchy, new Router());
        // run(4) computes twice(4) + 1 = 8 + 1 = 9 and stores it in the count field.
        assertEquals(9, hierarchy.findField("run").invoke(request.getContext(), request, Arrays.<Object>asList(4)).getValue());
        assertEquals(9, request.getField("count"));
        // A Request passed to a script exposes its class fields as properties.
        assertEquals(9, run("function(o) { return o.count; }", request));
        // A function that fails to parse leaves no entry under its name.
        assertNull(hierarchy.findField("bad"));
        // an event runs the class's function of that name once, on the main thread
        request.handle("onEvent", Arrays.<Object>asList(5));
        // The event handler runs on the main thread, so idling the looper lets it store 5 before
        // the check.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, request.getField("count"));
    }
}

/*
 * Checks the reflective search helpers that scripts reach through the dispatcher. They cover
 * string extraction over an object graph, value searches driven by a ScriptBridge, field reads,
 * writes and lookup through ReflectionConfig, and method listing through MethodCriteria. Base and
 * Node form a two-class hierarchy with private, final and static fields and with static and
 * instance methods. graph builds a two-node cycle with a list and a map, so every walk has to stop
 * on objects it has already entered. Every script runs through run, which parses it and invokes it
 * in a fresh Request.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Field and method searches on Java objects, run from scripts. */
@RunWith(RobolectricTestRunner.class)
public class FunctionsSearchTest {
    /**
     * Superclass fixture. Its private name field has to be found through a Node, and its static
     * method counts only when the superclasses are searched.
     */
    static class Base {
        private String name = "base";
        static int baseStatic() {
            return 0;
        }
    }

    /**
     * Counting Base's name, a Node has five instance fields (name, label, next, items, extra), and
     * the depth-2 count of 13 depends on this.
     */
    static class Node extends Base {
        private String label;
        private Node next;
        private final List<Object> items = new ArrayList<>();
        private final Map<String, Object> extra = new HashMap<>();
        static String shared = "static";

        Node(String label, Node next) {
            this.label = label;
            this.next = next;
        }

        static int nodeStatic() {
            return 1;
        }

        int count() {
            return 2;
        }
    }

    private static Object run(String source, Object... args) {
        Request request = new Request(null, new FunctionDispatcher(), null, null, new Router());
        return JsonFields.ValueParser.parse(source).invoke(request.getContext(), request, Arrays.asList(args)).getValue();
    }

    /**
     * root.next is leaf and leaf.next is root, and root's list holds a string and the leaf, so
     * leaf can be reached by two paths.
     */
    private static Node graph() {
        Node leaf = new Node("leaf", null);
        Node root = new Node("root", leaf);
        root.items.add("item");
        root.items.add(leaf);
        root.extra.put("k", "mapped");
        leaf.next = root; // a cycle: each object is entered once
        return root;
    }

    @Test
    public void stringSearchWalksFieldsCollectionsMapsAndDepth() {
        String script = "function(r, p, depth) { return extractStrings(r, p, depth); }";
        // The prefix list decides which objects have their fields read. The list and the map are
        // still walked, as the strings item and mapped show.
        List<String> prefixes = Arrays.asList(Node.class.getName());
        // A depth of -1 reaches leaf's label, two levels below root, so it sets no depth limit
        // here.
        Object all = run(script, graph(), prefixes, -1);
        // Reflection gives no fixed field order, so the results are compared as sets.
        assertEquals(new HashSet<>(Arrays.asList("root", "base", "item", "mapped", "leaf")), new HashSet<>((List) all));
        // depth 1: the root's own fields only
        Object top = run(script, graph(), prefixes, 1);
        assertEquals(new HashSet<>(Arrays.asList("root", "base")), new HashSet<>((List) top));
        // objects of other classes are not entered
        assertEquals(Arrays.asList(), run(script, graph(), Arrays.asList("x."), -1));
    }

    @Test
    public void scriptBridgeSearchReturnsFoundValues() throws Exception {
        // The dispatcher is built from the same pair that extractStrings takes as separate
        // arguments: a class-prefix list and a depth, here 2.
        ScriptBridge.Dispatcher dispatcher = MethodFunctions.newIndexedList(
                Arrays.<Object>asList(Arrays.asList(Node.class.getName()), 2));
        // the finishing command's name is hidden; its Java method gives the same ScriptBridge
        Method finish = ScriptBridge.Dispatcher.class.getDeclaredMethod("finish");
        // The method is not public, so the access check has to be lifted before it can be invoked.
        finish.setAccessible(true);
        Node root = graph();
        JSONObject r = (JSONObject) run("function(r, b) { return {all: invokeAllValues(r, b),"
                + " first: invoke(r, b), none: invokeAllValues(r, null)}; }", root, finish.invoke(dispatcher));
        // depth 2: the root's 5 fields, the leaf's 5, the list's 2 elements and the map's value
        List<Object> all = (List<Object>) r.get("all");
        assertEquals(13, all.size());
        // The found values are the field values themselves, not their strings: the leaf object,
        // the list and the map's value all appear.
        assertEquals(true, all.contains(root.next) && all.contains("mapped") && all.contains(root.items));
        // invoke returns the first value that invokeAllValues finds, and a null bridge yields an
        // empty list rather than null.
        assertEquals(all.get(0), r.get("first"));
        assertEquals(Arrays.asList(), r.get("none"));
    }

    @Test
    public void reflectionConfigPicksFields() throws Exception {
        // A config targeting String selects Node's own String fields, label first and then the
        // static shared. Base's name is not among them.
        ReflectionConfig strings = new ReflectionConfig.ConfigBuilder().withTarget(String.class).build();
        Node root = graph();
        // With two arguments callMethod reads the first selected field. With a third it writes
        // that value and returns it, which is why root.label becomes new.
        JSONObject r = (JSONObject) run("function(n, s, c, b) { var label = callMethod(n, s);"
                + " var set = callMethod(n, s, \"new\"); return {label: label, set: set, values: buildArgs(n, s), byType: findField(c, b),"
                + " name: getPropertyValue(n, \"name\")}; }", root, strings, Node.class, Base.class);
        assertEquals("root", r.get("label"));
        assertEquals("new", r.get("set"));
        assertEquals("new", root.label);
        assertEquals(Arrays.asList("new", "static"), r.get("values"));
        // The only Node field whose type is assignable to Base is next, which is declared as Node,
        // a subclass of Base.
        assertEquals("next", ((java.lang.reflect.Field) r.get("byType")).getName());
        assertEquals("base", r.get("name"));
        // The shared field lookup reads static fields as well, given the class and the field name.
        assertEquals("static", FieldLookupHolder.getInstance().getFieldLookup().getFieldValue(Node.class, "shared"));
    }

    @Test
    public void methodSearchWithClassHierarchy() {
        MethodCriteria statics = new MethodCriteria();
        // With only offset set to the static modifier, the search covers Node's own declared
        // methods and finds nodeStatic alone, since count is not static.
        statics.offset = Modifier.STATIC;
        String script = "function(c, m) { return getMethods(c, m); }";
        assertEquals(Arrays.asList("nodeStatic"), names((List<Method>) run(script, Node.class, statics)));
        // Setting active and length to -1 widens the search to superclasses, which adds baseStatic
        // from Base.
        statics.active = true;
        statics.length = -1;
        assertEquals(new HashSet<>(Arrays.asList("nodeStatic", "baseStatic")),
                new HashSet<>(names((List<Method>) run(script, Node.class, statics))));
        // getMethod takes an object instead of a class and returns the first match, and Node's own
        // nodeStatic comes before Base's method.
        Method first = (Method) run("function(o, m) { return getMethod(o, m); }", graph(), statics);
        assertEquals("nodeStatic", first.getName());
    }

    private static List<String> names(List<Method> methods) {
        List<String> names = new ArrayList<>();
        for (Method m : methods) {
            names.add(m.getName());
        }
        return names;
    }
}

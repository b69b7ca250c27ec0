/*
 * Reads values out of objects by reflection, looking up every field through the shared
 * ReflectionCache from FieldLookupHolder. The direct readers turn any failed lookup or access into
 * null instead of an exception. The search methods build a new Search for each call. It walks the
 * object graph depth-first from the root, tests each slot with the options' predicate and stops
 * once its match limit is reached.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Reflective reads on objects: fields by name, fields picked by a ReflectionConfig, and the
 * object-graph search driven by a SearchOptions. No anonymous classes here: StringValuePredicate is a file.
 */
public final class MethodCalls {

    private static ReflectionCache cache() {
        return FieldLookupHolder.getInstance().getFieldCache();
    }

    /**
     * A null field or any access failure gives null, so callers cannot tell a missing field from a
     * field holding null.
     */
    private static Object read(Field field, Object target) {
        try {
            return field == null ? null : field.get(target);
        } catch (Exception e) {
            return null;
        }
    }

    private static String asString(Object value) {
        return value == null ? null : value.toString();
    }

    // The String values found below target in objects of the given class-name prefixes.
    public List<String> collectStrings(Object target, List<String> prefixes, int depth) {
        List<String> strings = new ArrayList<>();
        // Each found value is cast to String, so this relies on the predicate passing only String
        // values.
        for (FieldWrapper task : resolveTasks(target, new SearchOptions.Builder().create(new StringValuePredicate(), prefixes, depth))) {
            strings.add((String) task.getValue());
        }
        return strings;
    }

    // Reads the field config picks (static when target is null); writes value into it first when given.
    public Object invokeMethod(Class cls, Object target, ReflectionConfig config, Object value) {
        Field field = cache().lookupField(cls, config);
        // A null value means read only, so this method cannot store null; a failed write returns
        // null without reading.
        if (field != null && value != null) {
            try {
                field.set(target, value);
            } catch (Exception e) {
                return null;
            }
        }
        return read(field, target);
    }

    // The values of all fields config picks.
    public List<Object> findMethod(Class cls, Object target, ReflectionConfig config) {
        List<Object> values = new ArrayList<>();
        // An unreadable field adds null in its place, so the list keeps one entry per picked
        // field.
        for (Field field : cache().lookupFields(cls, config)) {
            values.add(read(field, target));
        }
        return values;
    }

    public <T> FieldWrapper<T> resolveTask(Object root, SearchOptions options) {
        // A limit of 1 freezes the walk at the first match after options.skip.
        List<FieldWrapper> found = new Search(options, 1).run(root);
        return found.isEmpty() ? null : found.get(0);
    }

    public List<FieldWrapper> resolveTasks(Object root, SearchOptions options) {
        // found.size() is at least 1 after any add, so a maxResults of zero or below never equals
        // it and the walk collects every match.
        return new Search(options, options.maxResults).run(root);
    }

    // Reads a static field of cls by name, as a String.
    public String getFieldValue(Class cls, String name) {
        return asString(read(cache().lookupDeclaredField(cls, name), null));
    }

    // Follows the field names in order from target, as a String.
    public String invokeJsonArray(Object target, JSONArray names) {
        Object value = target;
        for (int i = 0; i < names.length() && value != null; i++) {
            // Each step looks up the name on the runtime class of the current value, and a null
            // result ends the loop. For example, names ["a","b"] reads target.a, then the b field
            // of that value.
            value = read(cache().lookupDeclaredField(value.getClass(), names.optString(i)), value);
        }
        return asString(value);
    }

    public String invokeString(Object target, String name) {
        // target must be non-null, since its class is read directly.
        return asString(read(cache().lookupDeclaredField(target.getClass(), name), target));
    }

    // One walk: objects are entered once each; slots (fields, collection elements, map values)
    // that pass the test are kept in order found, until limit is reached.
    private static final class Search {
        private final SearchOptions options;
        private final int limit;
        private final ContainerConfig<Object> state;
        /**
         * Identity-based, so distinct objects that are equal are each entered, and cycles end
         * because an object already seen is skipped.
         */
        private final Set<Object> visited = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        private final List<FieldWrapper> found = new ArrayList<>();
        /**
         * The first skip matches are dropped but are still descended into.
         */
        private int skip;

        Search(SearchOptions options, int limit) {
            this.options = options;
            this.limit = limit;
            this.state = new ContainerConfig<>(options);
            this.skip = options.skip;
        }

        List<FieldWrapper> run(Object root) {
            enter(root, null, 0);
            return found;
        }

        private void enter(Object object, FieldWrapper parent, int depth) {
            // The root is entered at depth 0 and each slot's value at one deeper than its holder,
            // so with maxDepth 1 only the root's own slots are tested. A slot's value is tested
            // even when its depth keeps it from being entered.
            if (object == null || state.isFrozen() || depth == options.maxDepth || !visited.add(object)) {
                return;
            }
            if (object instanceof Collection || object instanceof Object[]) {
                // Object arrays are treated as lists, and collection contents are copied to an
                // array before they are visited.
                Collection collection = object instanceof Collection ? (Collection) object : Arrays.asList((Object[]) object);
                if (options.enterCollections) {
                    visitAll(collection.toArray(), collection, null, parent, depth);
                }
            } else if (object instanceof Map) {
                if (options.enterMaps) {
                    visitAll(((Map) object).values().toArray(), null, (Map) object, parent, depth);
                }
            } else if (isWalked(object.getClass())) {
                for (Field field : cache().lookupAllFields(object.getClass(), options.withSupers, options.superDepth, null)) {
                    int modifiers = field.getModifiers();
                    // Every required modifier bit must be set and no forbidden bit may be; static
                    // fields pass only when withStatics is set.
                    if ((modifiers & options.requiredModifiers) == options.requiredModifiers
                            && (modifiers & options.forbiddenModifiers) == 0
                            && (options.withStatics || !Modifier.isStatic(modifiers))) {
                        visit(new FieldAccessor(field, object, parent), depth);
                    }
                }
            }
        }

        private void visitAll(Object[] elements, Collection collection, Map map, FieldWrapper parent, int depth) {
            // A negative maxElements never equals i, so all elements are visited; zero visits
            // none.
            for (int i = 0; i < elements.length && i != options.maxElements; i++) {
                visit(map != null ? new FieldAccessor(map, elements[i], parent) : new FieldAccessor(collection, elements[i], parent), depth);
            }
        }

        private void visit(FieldWrapper slot, int depth) {
            if (state.isFrozen()) {
                return;
            }
            // The test runs before descent, so a kept match is also descended into when
            // enterMatches is true.
            if (options.test.test(slot)) {
                if (skip > 0) {
                    skip--;
                } else {
                    found.add(slot);
                    state.addField(slot);
                    // Freezing the shared state makes every later enter and visit return at once,
                    // which ends the whole walk.
                    if (found.size() == limit) {
                        state.freeze();
                        return;
                    }
                    if (!options.enterMatches) {
                        return;
                    }
                }
            }
            enter(slot.getValue(), slot, depth + 1);
        }

        private boolean isWalked(Class cls) {
            // With no prefixes, every class outside java.* is walked; otherwise only classes whose
            // name starts with one of the prefixes.
            if (options.prefixes == null || options.prefixes.isEmpty()) {
                return !cls.getName().startsWith("java.");
            }
            for (String prefix : options.prefixes) {
                if (cls.getName().startsWith(prefix)) {
                    return true;
                }
            }
            return false;
        }
    }
}

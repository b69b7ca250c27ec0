package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A variable scope of a running script. Each block gets a child scope; a name is looked up here
 * first and then in the parents. Assigning a name that no scope declares declares it here.
 */
public final class Scope {
    private final Map<String, Object> values;
    private final Scope parent;

    public Scope() {
        this(new HashMap<String, Object>(), null);
    }

    public Scope(Scope parent) {
        this(new HashMap<String, Object>(), parent);
    }

    public Scope(Map<String, Object> values, Scope parent) {
        this.values = values;
        this.parent = parent;
    }

    // Declares the names in this scope, hiding any of the same name further out.
    public void pushKeys(List<String> names) {
        synchronized (values) {
            for (String name : names) {
                // Names are declared with null, so lookup finds them here before assignment and
                // put writes here instead of further out.
                values.put(ScopeKeys.keyFor(name), null);
            }
        }
    }

    public void put(String key, Object value) {
        Scope scope = this;
        // The nearest scope that already holds the key wins, even when its value is null. If no
        // scope holds it, the key goes into this one.
        for (Scope c = this; c != null; c = c.parent) {
            synchronized (c.values) {
                if (c.values.containsKey(key)) {
                    scope = c;
                    break;
                }
            }
        }
        synchronized (scope.values) {
            scope.values.put(key, value);
        }
    }

    public void setVariable(String name, Object value) {
        put(ScopeKeys.keyFor(name), value);
    }

    /**
     * Only this scope is emptied; parents keep their values.
     */
    void clear() {
        synchronized (values) {
            values.clear();
        }
    }

    /**
     * containsKey is used instead of a null check, so a name declared with null hides an outer
     * one.
     */
    public Object lookup(String key) {
        for (Scope c = this; c != null; c = c.parent) {
            synchronized (c.values) {
                if (c.values.containsKey(key)) {
                    return c.values.get(key);
                }
            }
        }
        return null;
    }
}

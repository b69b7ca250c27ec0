/*
 * Keeps a stack of field lists, one per nested scope: pushScope opens a new innermost list,
 * addField and removeField change only that innermost list, and popScope discards it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public final class FieldScopes {
    private List<List<Field>> scopes;
    private int depth;

    public FieldScopes() {
        scopes = new ArrayList<>();
        
        // there will always be depth/index 0
        depth = -1;
        // Pre-incrementing from -1 puts the base list at index 0, so depth is always the index of
        // the innermost list.
        scopes.add(++depth, new ArrayList<Field>());
    }

    final void addField(Field field) {
        scopes.get(depth).add(field);
    }

    final void removeField(Field field) {
        scopes.get(depth).remove(field);
    }

    final void pushScope() {
        scopes.add(++depth, new ArrayList<Field>());
    }

    final void popScope() {
        scopes.remove(depth); // remove the current level
        depth--; // move down
    }

    final List<List<Field>> getScopes() {
        return scopes;
    }
}

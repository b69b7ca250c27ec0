package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * The form under which a variable name is stored in a Scope: the pooled name itself, so that
 * getName() and getKey() of a VariableRef name the same entry.
 */
final class ScopeKeys {
    private ScopeKeys() {
    }

    static String keyFor(String name) {
        synchronized (ScopeKeys.class) {
            // Equal names give one pooled String, and the class lock serialises every call.
            return StringInternPool.intern(name);
        }
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Singleton holding a {@link ReflectionCache} and a {@link MethodCalls}.
 */
public final class FieldLookupHolder {

    private static FieldLookupHolder instance;
    private final ReflectionCache fieldCache;
    private final MethodCalls fieldLookup;

    private FieldLookupHolder() {
        fieldCache = new ReflectionCache();
        fieldLookup = new MethodCalls();
    }

    /**
     * Synchronized, so callers share a single instance until reset.
     */
    public static synchronized FieldLookupHolder getInstance() {
        if (instance == null) {
            instance = new FieldLookupHolder();
        }
        return instance;
    }

    /**
     * Returns the held {@link ReflectionCache}.
     *
     * @return internal field cache
     */
    public final ReflectionCache getFieldCache() {
        return fieldCache;
    }

    /**
     * Returns the held {@link MethodCalls}.
     *
     * @return the field lookups
     */
    public final MethodCalls getFieldLookup() {
        return fieldLookup;
    }

    /**
     * Resets this class' instance.
     */
    public static synchronized void reset() {
        // The next getInstance makes fresh caches. Anyone still holding the old instance keeps
        // using it.
        FieldLookupHolder.instance = null;
    }
}

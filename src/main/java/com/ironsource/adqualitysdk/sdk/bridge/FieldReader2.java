package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Singleton holding a {@link ReflectionCache} and a {@link MethodCalls}.
 */
public final class FieldReader2 {

    private static FieldReader2 instance;
    private final ReflectionCache fieldCache;
    private final MethodCalls fieldLookup;

    private FieldReader2() {
        fieldCache = new ReflectionCache();
        fieldLookup = new MethodCalls();
    }

    public static synchronized FieldReader2 getInstance() {
        if (instance == null) {
            instance = new FieldReader2();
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
        FieldReader2.instance = null;
    }
}

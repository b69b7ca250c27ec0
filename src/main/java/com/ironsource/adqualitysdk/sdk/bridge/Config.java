package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * A resource the SDK fetches from its server (UrlRequestHandler): its key, also the cache key,
 * and the value naming the resource; the URL ends with the value. After a 403/404 on a marked URL
 * (markRetried) the URL ends with the key instead.
 */
public abstract class Config {
    private final String key;
    private final String value;
    /**
     * Once set, the flag is never cleared, so the key suffix stays for the life of this object.
     */
    private boolean retried;

    Config(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final String getKey() {
        return key;
    }

    public final String getValue() {
        return value;
    }

    /**
     * The cache key is the key whether or not the suffix has switched, so a retry keeps the same
     * cache entry.
     */
    public final String getCacheKey() {
        return key;
    }

    /**
     * Synchronized with markRetried, so a thread reading the suffix sees the switch.
     */
    public final synchronized String getSuffix() {
        return retried ? key : value;
    }

    public final synchronized void markRetried() {
        retried = true;
    }

    public static final class UrlRequestParams extends Config {
        public UrlRequestParams(String key, String value) {
            super(key, value);
        }
    }
}

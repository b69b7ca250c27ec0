package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

/**
 * Keeps the application context handed to the event builder (DeviceInfoBuilder) for the
 * collectors that are called without one (SystemInfoCollector.getSystemInfo).
 */
final class AppContextCache {
    private static Context appContext;

    AppContextCache(Context context) {
        synchronized (AppContextCache.class) {
            // Set under the class lock, the same lock get() takes. Each new instance replaces the
            // stored context.
            appContext = context.getApplicationContext();
        }
    }

    /**
     * Null until the first instance is created.
     */
    static synchronized Context get() {
        return appContext;
    }
}

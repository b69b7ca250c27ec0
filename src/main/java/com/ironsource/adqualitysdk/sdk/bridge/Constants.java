package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Every field here is static, so all users share one copy of this state.
 */
final class Constants extends SharedConstants {
    static int index;
    static byte key;
    static char current;
    static char previous;
    static int position;
    // Key left whole when stored events' strings are shortened (CacheEntry.prune): the details
    // (stack trace or track) of a log report (EventPipeline.buildReport).
    static final String EXCLUDED_KEY = "details";
}

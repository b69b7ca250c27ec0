package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Operations on a TaskManager's session scope.
 */
final class SessionHelper {
    private SessionHelper() {
    }

    // Forgets every value the session scope holds.
    static void clear(Scope session) {
        // Affects every user of this session scope, not only the caller.
        session.clear();
    }
}

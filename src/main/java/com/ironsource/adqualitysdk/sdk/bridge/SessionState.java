/*
 * Wraps an int code unchanged; fromCode builds a new instance on every call, with no caching or
 * range check.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SessionState {
    private final int code;

    private SessionState(int code) {
        this.code = code;
    }

    static SessionState fromCode(int code) {
        return new SessionState(code);
    }

    int getCode() {
        return code;
    }
}

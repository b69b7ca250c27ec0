package com.ironsource.adqualitysdk.sdk.bridge;

/** Outcomes of setting up one network, kept on its EntryRegistry entry. */
final class AdEvents {
    /**
     * Only holds the two enums and is never instantiated.
     */
    private AdEvents() {
    }

    /** The network needs no verification of its own. */
    enum EventType {
        OPENED
    }

    /** Why a network was not set up: 1 = version not supported, 2 = the check failed, 3 = no rules. */
    enum FailureReason {
        REASON_1, REASON_2, REASON_3
    }
}

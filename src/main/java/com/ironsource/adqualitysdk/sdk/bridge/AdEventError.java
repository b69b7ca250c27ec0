package com.ironsource.adqualitysdk.sdk.bridge;

/** Records on a network's registry entry the outcome of its setup (main thread). */
final class AdEventError extends SafeTask {
    private final EntryRegistry registry;
    private final String key;
    private final AdEvents.FailureReason reason;

    AdEventError(EntryRegistry registry, String key, AdEvents.FailureReason reason) {
        this.registry = registry;
        this.key = key;
        this.reason = reason;
    }

    @Override
    public final void execute() {
        // The registry may have no entries yet, or none under this key. In that case the failure
        // reason is dropped.
        RegistryEntry entry = registry.entries != null ? registry.entries.get(key) : null;
        if (entry != null) {
            entry.setResult(reason);
        }
    }
}

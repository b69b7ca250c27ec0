package com.ironsource.adqualitysdk.sdk.bridge;

/** Records on a network's registry entry the outcome of its setup (main thread). */
final class AdEventOpened extends SafeTask {
    private final EntryRegistry registry;
    private final String key;
    private final AdEvents.EventType type;

    AdEventOpened(EntryRegistry registry, String key, AdEvents.EventType type) {
        this.registry = registry;
        this.key = key;
        this.type = type;
    }

    @Override
    public final void execute() {
        // The registry may have no entries yet, or none under this key. In that case the outcome
        // is dropped.
        RegistryEntry entry = registry.entries != null ? registry.entries.get(key) : null;
        if (entry != null) {
            entry.setResult(type);
        }
    }
}

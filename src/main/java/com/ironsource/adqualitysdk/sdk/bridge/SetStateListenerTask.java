/*
 * Task that, when run, finds the registry entry under key and sets its state listener; a null
 * entries map or an unknown key leaves everything unchanged.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetStateListenerTask extends SafeTask {
	private EntryRegistry registry;
	private String key;
	private RegistryEntry.StateListener listener;

	SetStateListenerTask(EntryRegistry registry, String key, RegistryEntry.StateListener listener) {
		super();
		this.registry = registry;
		this.key = key;
		this.listener = listener;
	}

	@Override
	public final void execute() {
		RegistryEntry entry;
		if (registry.entries != null) {
			entry = registry.entries.get(key);
		} else {
			entry = null;
		}
		if (entry != null) {
			entry.setStateListener(listener);
		}
	}
}

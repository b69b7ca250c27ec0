/*
 * Task that, when run, looks up the registry entry stored under key and gives it the result
 * listener; a null entries map or an absent key makes it do nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetResultListenerTask extends SafeTask {
	private EntryRegistry registry;
	private String key;
	private RegistryEntry.ResultListener resultListener;

	SetResultListenerTask(EntryRegistry registry, String key, RegistryEntry.ResultListener resultListener) {
		super();
		this.registry = registry;
		this.key = key;
		this.resultListener = resultListener;
	}

	@Override
	public final void execute() {
		RegistryEntry entry;
		// entries may be null; that case is treated like a missing key.
		if (registry.entries != null) {
			entry = registry.entries.get(key);
		} else {
			entry = null;
		}
		if (entry != null) {
			entry.setResultListener(resultListener);
		}
	}
}

/*
 * Clears the registry's entries, then sets the field to null, so later readers find null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ClearEntriesTask extends SafeTask {
	private EntryRegistry registry;

	ClearEntriesTask(EntryRegistry registry) {
		super();
		this.registry = registry;
	}

	@Override
	public final void execute() {
		registry.entries.clear();
		registry.entries = null;
	}
}

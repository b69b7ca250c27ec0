package com.ironsource.adqualitysdk.sdk.bridge;

final class EntryRegistry$4 extends SafeTask {
	private EntryRegistry registry;

	EntryRegistry$4(EntryRegistry registry) {
		super();
		this.registry = registry;
	}

	@Override
	public final void execute() {
		registry.entries.clear();
		registry.entries = null;
	}
}

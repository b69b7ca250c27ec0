/*
 * Task that, when run, looks up the registry entry under key and hands it the task manager; when
 * entries is null or holds no such key, nothing happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class SetTaskManagerTask extends SafeTask {
	private EntryRegistry registry;
	private String key;
	private TaskManager taskManager;
	private boolean enabled;

	SetTaskManagerTask(EntryRegistry registry, String key, TaskManager taskManager, boolean enabled) {
		super();
		this.registry = registry;
		this.key = key;
		this.taskManager = taskManager;
		this.enabled = enabled;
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
			entry.setTaskManager(taskManager);
		}
	}
}

package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * One key registered in EntryRegistry. It is pending until a TaskManager is set for it (the
 * network was verified); its value is then that network's SDK version.
 */
public final class RegistryEntry {
    private final String key;
    private ResultListener resultListener;
    private StateListener stateListener;
    private TaskManager taskManager;
    // Set instead of a TaskManager when the network was not verified (AdEventOpened/AdEventError).
    private Object result;

    RegistryEntry(String key) {
        this.key = key;
    }

    /**
     * An entry is pending while neither a TaskManager nor a result is set; setting either one ends
     * it.
     */
    final boolean isPending() {
        return taskManager == null && result == null;
    }

    /**
     * Returns null while the entry is pending and also for a network that was given a result
     * instead of a TaskManager.
     */
    final String getValue() {
        return taskManager != null ? taskManager.getSdkVersion() : null;
    }

    final void setResultListener(ResultListener listener) {
        resultListener = listener;
    }

    final void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    final void setResult(Object result) {
        this.result = result;
    }

    final void setTaskManager(TaskManager manager) {
        taskManager = manager;
    }

    public interface ResultListener {
    }

    public interface StateListener {
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

//Класс выполняет проверку готовности ресурса и управляет его повторной инициализацией, если это необходимо
final class LoaderRetryCheckTask extends SafeTask {

    private LoaderStartTask task;

    /**
     * Given to startLoading as its callback; keeps the start task only to reach the same loader.
     */
    LoaderRetryCheckTask(LoaderStartTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        // Если ресурс готов, выполняется повторная инициализация
        if (AdNetworkLoader.isReady(task.loader)) {
            AdNetworkLoader.scheduleRetry(task.loader);
        }
    }
}

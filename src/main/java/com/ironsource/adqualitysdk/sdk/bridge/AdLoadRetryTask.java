package com.ironsource.adqualitysdk.sdk.bridge;

//Выполняет повторную загрузку ресурса в случае неудачи
final class AdLoadRetryTask extends SafeTask {

    private AdLoadTask task;

    AdLoadRetryTask(final AdLoadTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        // Запускаем повторную загрузку с использованием переданных данных
        AdNetworkLoader.startLoading(task.loader, task.context, task.networks, task.onComplete);
    }

}

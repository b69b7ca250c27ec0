package com.ironsource.adqualitysdk.sdk.bridge;

//Вспомогательный класс для выполнения основной логики загрузки рекламных данных
final class LoadAdsInnerTask extends SafeTask {

    private LoadAdsTask task;

    LoadAdsInnerTask(final LoadAdsTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        // Обрабатывает данные рекламных блоков
        AdNetworkLoader.runLoadAds(task.loader, task.context, task.adUnits, task.networks,
                task.callback);
    }

}

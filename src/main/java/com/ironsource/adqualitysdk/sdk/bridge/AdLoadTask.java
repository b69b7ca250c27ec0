package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

//загружает рекламный блок с использованием переданных данных
final class AdLoadTask extends SafeTask {

    final AdNetworkLoader loader;
    final Context context;
    private List extras;
    final List networks;
    final Runnable onComplete;
    private String adId;
    private String placement;

    AdLoadTask(final AdNetworkLoader loader, final String adId, final Context context,
               final String placement, final List extras, final List networks,
               final Runnable onComplete) {
        this.loader = loader;
        this.adId = adId;
        this.context = context;
        this.placement = placement;
        this.extras = extras;
        this.networks = networks;
        this.onComplete = onComplete;
    }

    @Override
    public final void execute() {
        // Проверяем доступность рекламы через SdkManager
        if (SdkManager.getInstance().isAdAvailable(adId, AdNetworkLoader.getConfig(loader))) {
            // Если реклама доступна, загружаем её кэшированную версию
            AdNetworkLoader.loadCached(loader, context, placement, adId, extras, new AdLoadCheckTask(AdLoadTask.this));
        } else {
            // Если реклама недоступна, сохраняем данные в очередь на повторную загрузку
            JSONObject params = new JSONObject();
            AdNetworkLoader.populateParams(loader, adId, params);
            AdNetworkLoader.getPendingAds(loader).put(adId, params);

            // Планируем повторную попытку загрузки через задержку
            ThreadUtils.postToMainThreadDelayed(new AdLoadRetryTask(AdLoadTask.this), SdkManager.getInstance().getRetryDelay());
        }
    }

}

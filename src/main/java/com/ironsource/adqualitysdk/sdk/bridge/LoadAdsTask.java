package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.List;

//Обрабатывает асинхронную загрузку рекламных данных с задержкой и использованием коллбэков
final class LoadAdsTask extends SafeTask {

    final AdNetworkLoader loader;
    final Context context;
    final List adUnits;
    final List networks;
    final SafeTask callback;

    LoadAdsTask(final AdNetworkLoader loader, final Context context, final List adUnits, final List networks,
                final SafeTask callback) {
        this.loader = loader;
        this.context = context;
        this.adUnits = adUnits;
        this.networks = networks;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Посылаем задачу на выполнение в фоновый поток с задержкой
        ThreadUtils.postToBackgroundThreadDelayed(new LoadAdsInnerTask(LoadAdsTask.this),
                SdkManager.getInstance().getRetryDelay());
    }

}

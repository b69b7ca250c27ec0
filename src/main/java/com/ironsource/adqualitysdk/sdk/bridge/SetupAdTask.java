/*
 * Creates a TaskManager for the ad id and bridge config, then starts the loader's ad flow with it,
 * passing true and the given callback. The handler is built first because startAdFlow takes it as
 * an argument. Every other argument passes unchanged from the constructor, so a null callback or
 * config reaches startAdFlow as null.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

//Настраивает рекламу
final class SetupAdTask extends SafeTask {

    private Context context;
    private AdNetworkLoader loader;
    private String adId;
    private BaseBridge config;
    private String adUnitId;
    private String placement;
    private AdapterConfig adUnit;
    private SafeTask callback;

    SetupAdTask(final AdNetworkLoader loader, final Context context, final String adId,
                final BaseBridge config, final String adUnitId, final String placement,
                final AdapterConfig adUnit, final SafeTask callback) {
        this.loader = loader;
        this.context = context;
        this.adId = adId;
        this.config = config;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.adUnit = adUnit;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Создаем обработчик
        final TaskManager taskManager = AdNetworkLoader.createHandler(loader, context, adId, config);

        // Запускаем рекламный процесс с обработчиком
        AdNetworkLoader.startAdFlow(loader, context, adUnitId, placement,
                adUnit, taskManager, true, config, callback);
    }
}

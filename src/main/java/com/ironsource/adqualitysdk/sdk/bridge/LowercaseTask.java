package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

//Выполняет преобразование строки в нижний регистр и выполняет регистрацию
final class LowercaseTask extends SafeTask {

    final AdNetworkLoader loader;
    final String key;
    final Context context;
    final AdapterConfig adUnit;
    final SafeTask callback;

    LowercaseTask(final AdNetworkLoader loader, final String key, final Context context,
                  final AdapterConfig adUnit, final SafeTask callback) {
        this.loader = loader;
        this.key = key;
        this.context = context;
        this.adUnit = adUnit;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        // Преобразуем строку в нижний регистр
        final String lowercaseKey = key.toLowerCase();

        // Регистрируем ключ в нижнем регистре
        AdNetworkLoader.getEntryRegistry(loader).register(lowercaseKey);

        // Выполнение в фоновом потоке
        ThreadUtils.postToBackgroundThread(new LowercaseInnerTask(LowercaseTask.this, lowercaseKey));
    }

}

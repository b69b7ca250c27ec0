package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

//Инкапсулирует логику выполнения основной задачи, включая подготовку и запуск
final class PrepareAndRunTask extends SafeTask {

    final Runnable onComplete;
    private AdNetworkLoader loader;
    private Context context;

    PrepareAndRunTask(final AdNetworkLoader loader, final Runnable onComplete, final Context context) {
        this.loader = loader;
        this.onComplete = onComplete;
        this.context = context;
    }

    @Override
    public final void execute() {
        // Запускаем основную задачу в главном потоке
        ThreadUtils.runOnMainThread(new RunnableWrapperTask(PrepareAndRunTask.this));

        // Выполняем загрузку с контекстом
        AdNetworkLoader.loadWithContext(loader, context);
    }

}

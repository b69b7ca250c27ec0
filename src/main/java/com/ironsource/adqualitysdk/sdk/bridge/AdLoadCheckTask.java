package com.ironsource.adqualitysdk.sdk.bridge;

//Проверяет готовность ресурса и запускает повторную инициализацию при необходимости
final class AdLoadCheckTask extends SafeTask {

    final AdLoadTask owner;

    AdLoadCheckTask(final AdLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // Передаёт управление другому классу для дальнейшей обработки
        if (AdNetworkLoader.isReady(owner.loader)) {
            ThreadUtils.postToMainThreadDelayed(new AdLoadRetryInnerTask(AdLoadCheckTask.this), SdkManager.getInstance().getRetryDelay());
        }
    }

}

/*
 * Restarts loading for the AdLoadTask behind its AdLoadCheckTask owner, reusing that task's
 * loader, context, network list and completion runnable.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

//Осуществляет повторную инициализацию рекламного ресурса
final class AdLoadRetryInnerTask extends SafeTask {

    private AdLoadCheckTask owner;

    AdLoadRetryInnerTask(AdLoadCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public final void execute() {
        // Запускаем повторную инициализацию
        AdNetworkLoader.startLoading(owner.owner.loader, owner.owner.context,
                owner.owner.networks, owner.owner.onComplete);
    }
}

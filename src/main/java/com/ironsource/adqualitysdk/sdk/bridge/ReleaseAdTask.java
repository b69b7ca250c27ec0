/*
 * Calls destroy on the TaskManager given at construction each time it executes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

//Отменяем рекламу, чистя все ресурсы
final class ReleaseAdTask extends SafeTask {

    private TaskManager network;

    ReleaseAdTask(final TaskManager network) {
        this.network = network;
    }

    @Override
    public final void execute() {
        network.destroy();
    }

}

package com.ironsource.adqualitysdk.sdk.bridge;

//Проверяет доступность ресурсов и управляет их возобновлением
final class ResumeCheckTask extends SafeTask {

    final AdNetworkLoader loader;

    ResumeCheckTask(final AdNetworkLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void execute() {
        // Передаём управление другому классу для обработки возобновления
        ThreadUtils.runOnMainThread(new ResumeBranchTask(this));
    }
}

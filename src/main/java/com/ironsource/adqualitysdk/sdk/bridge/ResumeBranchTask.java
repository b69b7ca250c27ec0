package com.ironsource.adqualitysdk.sdk.bridge;

//Обрабатывает логику возобновления или повторной проверки
final class ResumeBranchTask extends SafeTask {

    private ResumeCheckTask task;

    ResumeBranchTask(ResumeCheckTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        // Если ресурс не готов, планируем повторную проверку
        if (!AdNetworkLoader.isReady(task.loader)) {
            AdNetworkLoader.scheduleRetry(task.loader);
        } else {
            // Если ресурс готов, выполняем основную работу
            AdNetworkLoader.onReady(task.loader);
        }
    }

}

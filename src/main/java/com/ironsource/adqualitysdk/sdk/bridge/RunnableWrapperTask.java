package com.ironsource.adqualitysdk.sdk.bridge;

//Обёртка для выполнения задачи обратного вызова в основном потоке
final class RunnableWrapperTask extends SafeTask {

    private PrepareAndRunTask task;

    RunnableWrapperTask(PrepareAndRunTask task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        task.onComplete.run();
    }

}

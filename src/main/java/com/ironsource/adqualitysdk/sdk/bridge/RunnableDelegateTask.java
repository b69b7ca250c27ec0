/*
 * Runs the given Runnable inside SafeTask's execute, so a plain Runnable can be passed where a
 * SafeTask is required.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

//Представляет задачу, выполняющую переданную операцию
final class RunnableDelegateTask extends SafeTask {

    private Runnable task;

    RunnableDelegateTask(final Runnable task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        task.run();
    }

}

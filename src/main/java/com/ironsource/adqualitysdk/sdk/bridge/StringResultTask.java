/*
 * When run, hands the string result to the callback of the GetStringTask that created it.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class StringResultTask extends SafeTask {
    private String result;
    private GetStringTask parentTask;

    StringResultTask(GetStringTask task, String result) {
        super();
        this.parentTask = task;
        this.result = result;
    }

    @Override
    public final void execute() {
        this.parentTask.callback.onResult(this.result);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityReceiver$3$5 extends SafeTask {
    private ConnectivityReceiver$3 parent;

    ConnectivityReceiver$3$5(ConnectivityReceiver$3 task) {
        super();
        this.parent = task;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.access$30600(this.parent.this$0Ref, true);
        this.parent.this$0Ref.notifyListeners();
    }
}

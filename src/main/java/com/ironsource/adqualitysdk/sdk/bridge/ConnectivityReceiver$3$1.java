package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityReceiver$3$1 extends SafeTask {
    private ConnectivityReceiver$3 parent;

    ConnectivityReceiver$3$1(ConnectivityReceiver$3 task) {
        super();
        this.parent = task;
    }

    @Override
    public final void execute() {
        ConnectivityReceiver.access$30600(this.parent.this$0Ref, false);
        this.parent.this$0Ref.iterateListeners();
    }
}

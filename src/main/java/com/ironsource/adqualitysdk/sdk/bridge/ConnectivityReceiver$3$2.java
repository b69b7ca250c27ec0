package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectivityReceiver$3$2 extends SafeTask {
    private ConnectivityReceiver$3 parent;

    ConnectivityReceiver$3$2(ConnectivityReceiver$3 task) {
        super();
        this.parent = task;
    }

    @Override
    public final void execute() {
        this.parent.this$0Ref.iterateListeners();
        ConnectivityReceiver.access$30600(this.parent.this$0Ref, false);
    }
}

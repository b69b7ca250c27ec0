package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddOverlayTask extends SafeTask {
    private View.OnLayoutChangeListener layoutChangeListener;
    private RelativeLayout overlay;
    private ViewGroup viewGroup;

    AddOverlayTask(ViewGroup viewGroup, RelativeLayout relativeLayout, View.OnLayoutChangeListener onLayoutChangeListener) {
        this.viewGroup = viewGroup;
        this.overlay = relativeLayout;
        this.layoutChangeListener = onLayoutChangeListener;
    }

    @Override
    public final void execute() {
        this.viewGroup.addView(this.overlay, new ViewGroup.LayoutParams(-1, -1));
        this.viewGroup.removeOnLayoutChangeListener(this.layoutChangeListener);
        this.viewGroup.addOnLayoutChangeListener(this.layoutChangeListener);
    }
}

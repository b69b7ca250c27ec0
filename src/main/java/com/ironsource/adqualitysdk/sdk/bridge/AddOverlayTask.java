/*
 * Adds an overlay to a view group so it fills the group in both directions, then registers the
 * given layout listener on that group. InfoManager posts this task to the main looper. Removing
 * the listener before adding it keeps it from being registered twice when the task runs again for
 * the same group.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AddOverlayTask extends SafeTask {
    private View.OnLayoutChangeListener layoutChangeListener;
    private RelativeLayout overlay;
    private ViewGroup viewGroup;

    AddOverlayTask(ViewGroup viewGroup, RelativeLayout overlay, View.OnLayoutChangeListener layoutChangeListener) {
        this.viewGroup = viewGroup;
        this.overlay = overlay;
        this.layoutChangeListener = layoutChangeListener;
    }

    @Override
    public final void execute() {
        this.viewGroup.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.viewGroup.removeOnLayoutChangeListener(this.layoutChangeListener);
        this.viewGroup.addOnLayoutChangeListener(this.layoutChangeListener);
    }
}

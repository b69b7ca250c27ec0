/*
 * Overlay layout that passes every touch event reaching its intercept step to the owning
 * InfoManager's handleTouch, then leaves the intercept decision to RelativeLayout's default.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class InterceptLayout extends RelativeLayout {
    private InfoManager owner;

    InterceptLayout(InfoManager owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        this.owner.handleTouch(event);
        return super.onInterceptTouchEvent(event);
    }
}

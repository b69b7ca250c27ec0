package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

final class InterceptLayout extends RelativeLayout {
    private InfoManager owner;

    InterceptLayout(InfoManager infoManager, Context context) {
        super(context);
        this.owner = infoManager;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        this.owner.handleTouch(motionEvent);
        return super.onInterceptTouchEvent(motionEvent);
    }
}

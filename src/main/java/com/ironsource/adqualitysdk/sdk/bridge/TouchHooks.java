/*
 * install reads a view's current touch listener by reflection on View's internal listener holder,
 * then replaces it with a TouchListener that keeps both the old listener and the handler.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Puts a TouchListener in front of a view's own OnTouchListener, once per view.
 */
final class TouchHooks {

    static void install(View view, TouchListener.TouchHandler handler) {
        View.OnTouchListener existing = getOnTouchListener(view);
        // Skipping an existing TouchListener stops repeat calls from nesting wrappers; a null (no
        // listener set) still gets wrapped.
        if (!(existing instanceof TouchListener)) {
            view.setOnTouchListener(new TouchListener(existing, handler));
        }
    }

    // The listener set with setOnTouchListener, read from View.mListenerInfo.
    private static View.OnTouchListener getOnTouchListener(View view) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field touchField = info.getClass().getDeclaredField("mOnTouchListener");
            touchField.setAccessible(true);
            return (View.OnTouchListener) touchField.get(info);
        } catch (ReflectiveOperationException e) {
            // Reflection failures become an unchecked IllegalStateException, which install lets
            // propagate.
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Both readers go through reflection and turn any ReflectiveOperationException into an unchecked
 * IllegalStateException, so a platform build with different internal names fails instead of
 * returning a default.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads framework internals the SDK watches: the window root views of the app (the views
 * WindowManagerGlobal holds) and the URI a VideoView plays.
 */
final class ViewCollector {

    @SuppressWarnings("unchecked")
    static List<View> collect() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            // getInstance is static, hence the null receiver.
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copying into a new ArrayList gives callers a snapshot that later window changes do
            // not affect.
            return new ArrayList<View>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String getPath(VideoView videoView) {
        try {
            Field uri = VideoView.class.getDeclaredField("mUri");
            uri.setAccessible(true);
            Object value = uri.get(videoView);
            // No URI set yields null; otherwise the URI's string form is returned.
            return value != null ? value.toString() : null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

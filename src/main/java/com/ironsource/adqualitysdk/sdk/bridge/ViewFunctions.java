/*
 * Script-callable view helpers: each reads typed values from the raw argument list by position
 * through getArg and delegates to ViewUtils.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ViewFunctions extends BaseFunction {

    public static <E extends View> E findView(List<Object> args) {
        // The cast to E is unchecked, so a Class argument that does not match the caller's
        // expected type fails only where the result is used.
        return (E) ViewUtils.findFirstInView(getArg(args, 0, View.class),
                getArg(args, 1, Class.class),
                getArg(args, 2, Boolean.class).booleanValue());
    }

    /**
     * Arguments after the activity are optional and positional: view id (default −1), package name
     * (default null), then an exclusion list (default empty); a later one is read only if every
     * earlier one is supplied.
     */
    public static WebView createWebView(List<Object> args) {
        Activity activity = getArg(args, 0, Activity.class);
        Object excluded = new ArrayList();
        int viewId = -1;
        String packageName = null;
        if (args.size() > 1) {
            viewId = getArg(args, 1, Integer.class).intValue();
            if (args.size() > 2) {
                packageName = getArg(args, 2, String.class);
                if (args.size() > 3) {
                    excluded = getArg(args, 3, List.class);
                }
            }
        }
        return (WebView) ViewUtils.findFirstByIdAndFilter(
                activity, WebView.class, viewId, (List) excluded, packageName);
    }

    public static boolean isViewReady(List<Object> args) {
        return ViewUtils.isVisibleOnScreen(getArg(args, 0, View.class));
    }

    public static View getRootView(List<Object> args) {
        return ViewUtils.getContentView(getArg(args, 0, Activity.class));
    }
}

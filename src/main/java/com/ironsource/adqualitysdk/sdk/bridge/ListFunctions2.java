package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

public final class ListFunctions2 extends BaseFunction {

    public static <E extends View> E findView(List<Object> list) {
        return (E) ViewUtils.findFirstInView((View) getArg(list, 0, View.class),
                (Class) getArg(list, 1, Class.class),
                ((Boolean) getArg(list, 2, Boolean.class)).booleanValue());
    }

    public static WebView createWebView(List<Object> list) {
        Activity activity = (Activity) getArg(list, 0, Activity.class);
        Object setting = new ArrayList();
        int checkMiddle = -1;
        String str = null;
        if (list.size() > 1) {
            checkMiddle = ((Integer) getArg(list, 1, Integer.class)).intValue();
            if (list.size() > 2) {
                str = (String) getArg(list, 2, String.class);
                if (list.size() > 3) {
                    setting = getArg(list, 3, List.class);
                }
            }
        }
        return (WebView) ViewUtils.findFirstByIdAndFilter(
                activity, WebView.class, checkMiddle, (List) setting, str);
    }

    public static boolean isViewReady(List<Object> list) {
        return ViewUtils.isVisibleOnScreen((View) getArg(list, 0, View.class));
    }

    public static View getRootView(List<Object> list) {
        return ViewUtils.getContentView((Activity) getArg(list, 0, Activity.class));
    }
}

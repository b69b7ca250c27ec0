package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-activity choice of how InfoManager captures touches: an invisible overlay on the window
 * (first) or a touch wrapper on every view (second), by activity class name. Until the config
 * gives lists, every window gets the overlay.
 */
public final class JsonFields {
    private static JsonFields instance;
    private List<String> overlayActivities;
    /**
     * Starts empty, not null, so usesTouchWrapper is false for every activity until lists are set.
     */
    private List<String> wrapperActivities = new ArrayList<String>();

    public static synchronized JsonFields getInstance() {
        if (instance == null) {
            instance = new JsonFields();
        }
        return instance;
    }

    // Sets the activities of each mode; a null overlay list means every activity.
    synchronized void setActivities(List<String> overlayActivities, List<String> wrapperActivities) {
        // wrapperActivities must not be null, because usesTouchWrapper calls contains on it.
        this.overlayActivities = overlayActivities;
        this.wrapperActivities = wrapperActivities;
    }

    public synchronized boolean usesOverlay(Activity activity) {
        // Exact class-name match: a subclass of a listed activity does not match, and a null
        // activity matches only when no list is set.
        return overlayActivities == null || (activity != null && overlayActivities.contains(activity.getClass().getName()));
    }

    public synchronized boolean usesTouchWrapper(Activity activity) {
        return activity != null && wrapperActivities.contains(activity.getClass().getName());
    }

    // Reads script functions kept as source text in the rules JSON.
    static final class ValueParser {
        private ValueParser() {
        }

        // A function that does not parse is reported and read as null.
        static ScriptFunction parse(String source) {
            return new StreamHandler("").parseFunction(source);
        }
    }
}

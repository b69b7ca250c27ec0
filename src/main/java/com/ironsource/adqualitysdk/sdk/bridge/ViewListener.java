/*
 * Callbacks that ViewTracker fires when a view appears or disappears between frames.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewListener {

    void onViewAdded(View view);

    void onViewRemoved(View view);
}

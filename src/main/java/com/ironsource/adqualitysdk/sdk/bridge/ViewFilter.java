/*
 * Predicate deciding whether a given Android View is accepted.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

public interface ViewFilter {
    boolean accepts(View view);
}

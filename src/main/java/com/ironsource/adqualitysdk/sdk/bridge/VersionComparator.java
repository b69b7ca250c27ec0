/*
 * Orders objects as version strings by delegating to RegexUtils.compareVersions. A non-String
 * element throws ClassCastException at the cast.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class VersionComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return RegexUtils.compareVersions((String) first, (String) second);
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Comparator;

final class StringComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return RegexUtils.compareVersions((String) obj, (String) obj2);
    }
}

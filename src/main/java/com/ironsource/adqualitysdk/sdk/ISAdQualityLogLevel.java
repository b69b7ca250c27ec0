package com.ironsource.adqualitysdk.sdk;

// Declared from least to most verbose.
public enum ISAdQualityLogLevel {
    ERROR,
    INFO,
    DEBUG,
    VERBOSE;

    // True when a message of the given level is printed at this level.
    public boolean shouldPrintLog(ISAdQualityLogLevel level) {
        // For example, at INFO the levels ERROR and INFO print but DEBUG does not. Reordering the
        // constants changes this.
        return level.ordinal() <= ordinal();
    }
}

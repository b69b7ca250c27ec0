package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Handed to scripts by SystemFunctions; no member of it is used anywhere in the tree.
 */
public final class MetricBuilder {
}

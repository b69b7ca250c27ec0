/*
 * Describes one ad SDK: tag, key-value entry, target class, bridge settings, app name.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface AdapterConfig {
    String getTag();

    ConfigEntries.KeyValue getKeyValue();

    Class getTargetClass();

    BaseBridge getSettings();

    String getAppName();
}

package com.ironsource.adqualitysdk.sdk;

// The tree only stores and reports this type; it names no constant.
public enum ISAdQualityDeviceIdType {
}

// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.AdFormatType (compile/test only, not shipped).
package com.moloco.sdk.publisher;

public enum AdFormatType {
}

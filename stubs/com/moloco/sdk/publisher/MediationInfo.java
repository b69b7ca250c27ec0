// Stand-in for the Moloco SDK class com.moloco.sdk.publisher.MediationInfo (compile/test only, not shipped).
package com.moloco.sdk.publisher;

public class MediationInfo {
}

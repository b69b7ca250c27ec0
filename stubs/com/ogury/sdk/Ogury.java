// Stand-in for the Ogury (Presage) SDK class com.ogury.sdk.Ogury (compile/test only, not shipped).
package com.ogury.sdk;

public class Ogury {
}

// Stand-in for the Ogury (Presage) SDK class io.presage.common.AdConfig (compile/test only, not shipped).
package io.presage.common;

public class AdConfig {
}

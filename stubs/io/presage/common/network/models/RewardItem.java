// Stand-in for the Ogury (Presage) SDK class io.presage.common.network.models.RewardItem (compile/test only, not shipped).
package io.presage.common.network.models;

public class RewardItem {
}

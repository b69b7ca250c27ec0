// Stand-in for the Five ad SDK class com.five_corp.ad.FiveAdListener (compile/test only, not shipped).
package com.five_corp.ad;

public interface FiveAdListener {
}

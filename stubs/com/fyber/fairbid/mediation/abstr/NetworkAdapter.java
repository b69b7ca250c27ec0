// Stand-in for the FairBid SDK class com.fyber.fairbid.mediation.abstr.NetworkAdapter (compile/test only, not shipped).
package com.fyber.fairbid.mediation.abstr;

public class NetworkAdapter {
}

// Stand-in for the FairBid SDK class com.fyber.fairbid.mediation.adapter.AdapterPool (compile/test only, not shipped).
package com.fyber.fairbid.mediation.adapter;

public class AdapterPool {
}

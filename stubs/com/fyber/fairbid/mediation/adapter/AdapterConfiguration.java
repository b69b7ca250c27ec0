// Stand-in for the FairBid SDK class com.fyber.fairbid.mediation.adapter.AdapterConfiguration (compile/test only, not shipped).
package com.fyber.fairbid.mediation.adapter;

public class AdapterConfiguration {
}

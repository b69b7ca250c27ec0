// Stand-in for the FairBid SDK class com.fyber.fairbid.mediation.abstr.CachedAd (compile/test only, not shipped).
package com.fyber.fairbid.mediation.abstr;

public interface CachedAd {
}

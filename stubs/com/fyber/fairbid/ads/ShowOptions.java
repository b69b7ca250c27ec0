// Stand-in for the FairBid SDK class com.fyber.fairbid.ads.ShowOptions (compile/test only, not shipped).
package com.fyber.fairbid.ads;

public class ShowOptions {
}

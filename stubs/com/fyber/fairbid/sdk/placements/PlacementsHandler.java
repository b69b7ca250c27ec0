// Stand-in for the FairBid SDK class com.fyber.fairbid.sdk.placements.PlacementsHandler (compile/test only, not shipped).
package com.fyber.fairbid.sdk.placements;

public class PlacementsHandler {
}

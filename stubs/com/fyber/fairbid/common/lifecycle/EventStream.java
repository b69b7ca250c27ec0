// Stand-in for the FairBid SDK class com.fyber.fairbid.common.lifecycle.EventStream (compile/test only, not shipped).
package com.fyber.fairbid.common.lifecycle;

public class EventStream {
}

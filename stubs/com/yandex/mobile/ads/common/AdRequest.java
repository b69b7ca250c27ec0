// Stand-in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.AdRequest (compile/test only, not shipped).
package com.yandex.mobile.ads.common;

public class AdRequest {
}

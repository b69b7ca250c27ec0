// Stand-in for the maio SDK class jp.maio.sdk.android.HtmlBasedAdActivity (compile/test only, not shipped).
package jp.maio.sdk.android;

public class HtmlBasedAdActivity {
}

/*
 * Turns typed WebView ad callbacks into named script events on a Request. Each dispatch method
 * casts its untyped view and target to WebView and Activity and calls the matching on method; each
 * on method decodes an event name and hands it to report. report prepends a decoded prefix and
 * calls Request.fireEvent with the values packed as data, view, extra, activity. All instances
 * share two static step counters, advanced by each dispatch, on and report call, and three static
 * XOR terms; decode holds MarkerDecodeState.lock while it uses that class's static loop fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewEventForwarder extends WebViewCallbacks {
    // Counters driving the opaque branch checks.
    private static int flowState;
    /**
     * flowState starts at 0 and flowSeed at 1; every update sets one of them to (a counter plus a
     * constant) % 128, so both stay within 0 to 127.
     */
    private static int flowSeed = 1;
    // Extra XOR terms mixed into every decoded character.
    private static char xorKeyChar = '\ufaef';
    /**
     * decode widens this to long for its XOR and then casts the result to char, so only its low 16
     * bits reach the output; the same holds for xorKeyInt.
     */
    private static long xorKeyLong;
    private static int xorKeyInt;
    /**
     * Target of every fireEvent call this instance makes.
     */
    private Request request;
    /**
     * Handed unchanged to fireEvent as its async argument.
     */
    private boolean async;

    WebViewEventForwarder(Request request, boolean async) {
        this.request = request;
        this.async = async;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void dispatchAdClicked(JSONObject data, Object view, Object activity) {
        // On a first call, before any counter has moved, flowState is 0, so step is 49 and
        // flowSeed becomes 49.
        int step = flowState + 49;
        flowSeed = step % 128;
        int parity = step % 2;
        // The casts reject a view that is not a WebView, or a target that is not an Activity, with
        // ClassCastException before anything is reported; null passes both casts.
        onAdClicked(data, (WebView) view, (Activity) activity);
        int nextStep = flowState + 87;
        flowSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 52 : 15) != 52) {
            return;
        }
        try {
            ((WebViewEventForwarder) null).super$hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void dispatchAdData(JSONObject data, Object view, Object extra, Object activity) {
        int step = flowState + 25;
        flowSeed = step % 128;
        int parity = step % 2;
        // extra stays an untyped Object all the way into fireEvent's argument list.
        onAdData(data, (WebView) view, extra, (Activity) activity);
        int nextStep = flowSeed + 121;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void dispatchAdClosed(JSONObject data, Object view, Object activity) {
        int step = flowState + 29;
        flowSeed = step % 128;
        int parity = step % 2;
        // Same route as clicks: cast, then onAdClosed, which reports with a null extra.
        onAdClosed(data, (WebView) view, (Activity) activity);
        int nextStep = flowState + 59;
        flowSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 23 : 61) != 61) {
            try {
                ((WebViewEventForwarder) null).super$hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void dispatchAdLoaded(JSONObject data, Object view, Object activity) {
        int step = flowSeed + 107;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 63 : 99;
        // onAdLoaded reports with a null extra, so the loaded event's argument list always has
        // null in its third slot.
        onAdLoaded(data, (WebView) view, (Activity) activity);
        if (branch == 63) {
            try {
                ((WebViewEventForwarder) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowSeed + 99;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void dispatchAdFailed(JSONObject data, Object view, Object extra, Object activity) {
        int step = flowState + 13;
        flowSeed = step % 128;
        int branch = step % 2 == 0 ? 21 : 35;
        // A failure keeps its extra value, which is passed on uncast.
        onAdFailed(data, (WebView) view, extra, (Activity) activity);
        if (branch == 21) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void dispatchAdShown(JSONObject data, Object view, Object activity) {
        int step = flowState + 97;
        flowSeed = step % 128;
        int branch = step % 2 == 0 ? 0 : 8;
        onAdShown(data, (WebView) view, (Activity) activity);
        if (branch != 8) {
            try {
                ((WebViewEventForwarder) null).super$hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void dispatchAdImpression(JSONObject data, Object view, Object activity) {
        int step = flowSeed + 113;
        flowState = step % 128;
        int parity = step % 2;
        // Impressions, like loads, shows, clicks and closes, report with a null extra; only data,
        // failure and reward events pass one through.
        onAdImpression(data, (WebView) view, (Activity) activity);
        int nextStep = flowState + 87;
        flowSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 94 : 40) != 40) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void dispatchAdRewarded(JSONObject data, Object view, Object extra, Object activity) {
        int step = flowState + 75;
        flowSeed = step % 128;
        int branch = step % 2 == 0 ? 33 : 94;
        onAdRewarded(data, (WebView) view, extra, (Activity) activity);
        if (branch != 94) {
            try {
                int quotient = 43 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowSeed + 43;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void onAdLoaded(JSONObject data, WebView view, Activity activity) {
        int step = flowSeed + 55;
        flowState = step % 128;
        int parity = step % 2;
        // The offset and mask passed to decode are computed from platform calls; decode adds
        // offset to the third seed char and XORs mask into the first key char.
        report(decode("\0\0\0\0", "", -436346035 - ImageFormat.getBitsPerPixel(0),
                (char) Gravity.getAbsoluteGravity(0, 0),
                "").intern(), data, view, null,
                activity);
        int nextStep = flowSeed + 31;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void onAdShown(JSONObject data, WebView view, Activity activity) {
        int step = flowState + 47;
        flowSeed = step % 128;
        int parity = step % 2;
        report(decode("\0\0\0\0", "", TextUtils.indexOf("", "", 0, 0),
                (char) (47130 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                "")
                .intern(), data, view, null, activity);
        int nextStep = flowState + 53;
        flowSeed = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int quotient = 27 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void onAdFailed(JSONObject data, WebView view, Object extra, Activity activity) {
        int step = flowSeed + 69;
        flowState = step % 128;
        int parity = step % 2;
        int offset = TextUtils.indexOf("", '0') + 1310484366;
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // x < 0 ? −1 : x == 0 ? 0 : 1 is the sign of x; the mask here is −1 minus the sign of the
        // packed child position.
        report(decode("\0\0\0\0", "", offset,
                (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                "").intern(), data, view, extra, activity);
        int nextStep = flowSeed + 115;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void onAdRewarded(JSONObject data, WebView view, Object extra, Activity activity) {
        int step = flowSeed + 59;
        flowState = step % 128;
        int branch = step % 2 != 0 ? 0 : 1;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset;
        int mask;
        if (branch != 0) {
            // For an even step the offset is 1961064999 minus the sign of the elapsed CPU time,
            // for example 1961064998 once any CPU time has been used.
            offset = 1961064999 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
            mask = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 25492;
        } else {
            offset = 1961064999 / (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
            mask = (ViewConfiguration.getScrollDefaultDelay() << 51) * 10390;
        }
        // The char cast keeps only the low 16 bits of mask, whichever branch computed it.
        report(decode("\0\0\0\0", "", offset, (char) mask,
                "").intern(),
                data, view, extra, activity);
        int nextStep = flowState + 107;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void onAdClicked(JSONObject data, WebView view, Activity activity) {
        int step = flowSeed + 15;
        flowState = step % 128;
        int parity = step % 2;
        int offset = ViewConfiguration.getScrollBarSize() >> 8;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // A positive global-action timeout gives a mask of 0, and a zero timeout gives a mask of
        // 1.
        report(decode("\0\0\0\0", "", offset,
                (char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                "").intern(), data, view, null, activity);
        int nextStep = flowState + 65;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void onAdClosed(JSONObject data, WebView view, Activity activity) {
        int step = flowState + 75;
        flowSeed = step % 128;
        int parity = step % 2;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // For any thread time above −1 the comparison yields 1, making offset 0.
        report(decode("\0\0\0\0", "",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                (char) (android.os.Process.getGidForName("") + 1),
                "").intern(), data, view,
                null, activity);
        int nextStep = flowSeed + 91;
        flowState = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            try {
                int quotient = 91 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void onAdData(JSONObject data, WebView view, Object extra, Activity activity) {
        int step = flowSeed + 117;
        flowState = step % 128;
        int parity = step % 2;
        int offset = -1 - TextUtils.indexOf("", '0');
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The mask is the sign of the packed group position, so it is −1, 0 or 1 before the char
        // cast; −1 becomes char 0xFFFF.
        report(decode("\0\0\0\0", "", offset,
                (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                "")
                .intern(), data, view, extra, activity);
        int nextStep = flowState + 103;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.WebViewCallbacks
    public final void onAdImpression(JSONObject data, WebView view, Activity activity) {
        int step = flowSeed + 103;
        flowState = step % 128;
        if (step % 2 != 0) {}
        report(decode("\0\0\0\0", "", android.os.Process.getGidForName("") + 847860141,
                (char) Color.red(0), "").intern(),
                data, view, null, activity);
    }

    // Forwards the event, prefixed with a decoded name, to the owning request.
    private void report(String eventName, JSONObject data, WebView view, Object extra, Activity activity) {
        // The event name is the decoded prefix followed by eventName; fireEvent also gets the
        // async flag from construction, a fixed false, and the four values, where Arrays.asList
        // accepts a null view or extra.
        Request.fireEvent(this.request,
                new StringBuilder()
                .append(decode("\0\0\0\0", "", TextUtils.lastIndexOf("", '0') + 521776214,
                (char) (50488 - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                "")
                .intern()).append(eventName).toString(), this.async, false, Arrays.asList(data, view, extra, activity));
        int step = flowState + 103;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    // Decodes an obfuscated string using the shared cipher state.
    private static String decode(String seedText, String keyText, int offset, char mask, String encoded) {
        char[] encodedChars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
        char[] seedChars = (char[]) (seedText != null ? seedText.toCharArray() : seedText);
        String result;
        // index and scratch are static fields of MarkerDecodeState; without the lock, two threads
        // decoding at once would overwrite each other's loop position.
        synchronized (MarkerDecodeState.lock) {
            // Cloning keeps the per-call edits below off the arrays built from the arguments.
            char[] key = keyChars.clone();
            char[] seed = seedChars.clone();
            // mask is XORed into the first key char and offset is added to the third seed char,
            // wrapping at 16 bits.
            key[0] = (char) (mask ^ key[0]);
            seed[2] += (char) offset;
            int length = encodedChars.length;
            char[] output = new char[length];
            MarkerDecodeState.index = 0;
            // The loop reads positions 0 to 3 of both key and seed, cycling through them as index
            // grows.
            while (MarkerDecodeState.index < length) {
                int seedIndex = (MarkerDecodeState.index + 2) % 4;
                int slot = (MarkerDecodeState.index + 3) % 4;
                // Each step mixes two 16-bit values as key × 32718 + seed; the largest possible
                // value, 65535 × 32718 + 65535 = 2144239665, still fits in an int, so nothing
                // overflows. The remainder mod 65535 of key[index % 4]'s step becomes the new key
                // char.
                MarkerDecodeState.scratch = (char) ((key[MarkerDecodeState.index % 4] * 32718 + seed[seedIndex]) % 65535);
                // The quotient of key[slot]'s own step is stored as the carry in seed[slot]; it
                // must be read before the next line overwrites key[slot], and swapping the two
                // lines would change every later character.
                seed[slot] = (char) ((key[slot] * 32718 + seed[seedIndex]) / 65535);
                key[slot] = MarkerDecodeState.scratch;
                int position = MarkerDecodeState.index;
                char current = encodedChars[MarkerDecodeState.index];
                // At index 0, seedIndex is 2 and slot is 3: scratch = (key[0] × 32718 + seed[2]) %
                // 65535 replaces key[3], and output[0] = key[3] XOR encoded[0] XOR the three
                // static terms.
                output[position] = (char) (int) (key[slot] ^ current ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
                MarkerDecodeState.index++;
            }
            result = new String(output);
        }
        return result;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}

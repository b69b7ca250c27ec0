/*
 * When run, sends the event name, wrapped in a one-element list, to the SDK manager's track call
 * under a name that decode builds from a literal. decode XORs each character with its index times
 * a factor and with the static mask, and holds XorDecoderState.lock because the loop index and
 * factor it writes are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.util.Collections;

final class TrackEventTask extends SafeTask {

    private static int flowIndex;
    private static long mask = 4671140180703215161L;
    private static int flowState = 1;
    private EventNameTracker owner;
    private String eventName;

    TrackEventTask(EventNameTracker owner, String eventName) {
        this.owner = owner;
        this.eventName = eventName;
    }

    @Override
    public final void execute() {
        int step = flowState + 63;
        flowIndex = step % 128;
        int parity = step % 2;
        SdkSettings.getSdkManager(this.owner.outer.settings).track(
                decode("", TextUtils.lastIndexOf("", '0', 0) + 18662).intern(), Collections.singletonList(this.eventName));
        int exitStep = flowIndex + 27;
        flowState = exitStep % 128;
        int exitParity = exitStep % 2;
    }

    private static String decode(String encoded, int factor) {
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (XorDecoderState.lock) {
            XorDecoderState.factor = factor;
            char[] chars = new char[input.length];
            XorDecoderState.index = 0;
            while (XorDecoderState.index < input.length) {
                // Per char: input XOR (index × factor) XOR mask, cut to 16 bits by the char cast;
                // at index 0 the product is 0, so only the mask applies.
                chars[XorDecoderState.index] = (char) (int) (input[XorDecoderState.index]
                        ^ XorDecoderState.index * XorDecoderState.factor ^ mask);
                XorDecoderState.index++;
            }
            result = new String(chars);
        }
        return result;
    }
}

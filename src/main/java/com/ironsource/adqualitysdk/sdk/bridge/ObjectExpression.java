/*
 * Builds a JSON object from named child nodes: at evaluation time each child is resolved against
 * the scope and request, and its value is stored under its key. The constructor copies the
 * caller's map into a private HashMap with keys passed through StringInternPool, so later changes
 * to the caller's map do not reach this node. toString assembles text from decoded fixed pieces
 * placed around each key and child. equals and hashCode both go through the entries map, and
 * decoding shares MarkerDecodeState's lock and counters with other users of that class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ObjectExpression extends ChainNode {
    /**
     * Iteration order here is HashMap order, not insertion order, and both the JSON output and
     * toString follow it.
     */
    private Map<String, ChainNode> entries;

    public ObjectExpression(Map<String, ChainNode> entryMap, SourcePosition rule) {
        super(rule);
        this.entries = new HashMap<>();
        // entryMap must be non-null; a null child value is copied as is and would fail later when
        // evaluate resolves it.
        for (String next : entryMap.keySet()) {
            this.entries.put(StringInternPool.intern(next), entryMap.get(next));
        }
    }
    private static int stepIndex = 1;
    private static int stepPhase = 0;
    /**
     * cipherKey, xorSeed and xorSalt are folded into every decoded char.
     */
    private static long cipherKey = -6425700070299013068L;
    private static char xorSeed = 0;
    private static int xorSalt = 0;

    // Decodes an obfuscated string constant.
    private static String decryptString(String seedText, String keyText, int seedShift, char keyMask, String encoded) {
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;

        // The loop counter and marker are static fields of MarkerDecodeState, so the lock keeps
        // concurrent decodes from overwriting each other's progress.
        synchronized (MarkerDecodeState.lock) {
            // Cloning keeps the caller's arrays unchanged. keyBuf and seedBuf are indexed 0 to 3,
            // so both texts need at least four chars, or an ArrayIndexOutOfBoundsException is
            // thrown.
            char[] keyBuf = keyChars.clone();
            char[] seedBuf = seedChars.clone();
            keyBuf[0] ^= keyMask;
            seedBuf[2] += (char) seedShift;
            int resultLen = encodedChars.length;
            char[] result = new char[resultLen];

            for (MarkerDecodeState.counter = 0; MarkerDecodeState.counter < resultLen; MarkerDecodeState.counter++) {

                // At counter 0 these are 2 and 3. At counter 1 they are 3 and 0, so the four slots
                // rotate as a ring.
                int prevPrevCounterIdx = (MarkerDecodeState.counter + 2) % 4;
                int prevCounterIdx = (MarkerDecodeState.counter + 3) % 4;
                // The largest sum is 65535 * 32718 + 65535 = 2,144,239,665, which stays below
                // Integer.MAX_VALUE, so the modulo and the division never see an overflowed value.
                MarkerDecodeState.marker = (char) ((keyBuf[MarkerDecodeState.counter % 4] * 32718 + seedBuf[prevPrevCounterIdx]) % 65535);
                // The quotient acts as a carry into the seed slot, and the marker replaces the
                // matching key slot for later rounds.
                seedBuf[prevCounterIdx] = (char) ((keyBuf[prevCounterIdx] * 32718 + seedBuf[prevPrevCounterIdx]) / 65535);
                keyBuf[prevCounterIdx] = MarkerDecodeState.marker;

                // Because cipherKey is a long, the XOR is computed as a long; the char cast keeps
                // only its low 16 bits.
                result[MarkerDecodeState.counter] = (char) (encodedChars[MarkerDecodeState.counter] ^ keyBuf[prevCounterIdx] ^ cipherKey ^ xorSalt ^ xorSeed);
            }
            return new String(result);
        }
    }

    /**
     * Children are resolved one at a time. If JSONObject rejects a value, such as a NaN or
     * infinite double, a JSONException is thrown; it is logged with describe() and the loop
     * continues, so that key is missing from the result. A null value passed to JSONObject.put
     * removes the key rather than storing null.
     */
    @Override
    public final ResultValue evaluate(Scope ctx, Request bridgeReq) {
        ResultValue resultValue;
        JSONObject json = new JSONObject();
        int step = stepIndex + 25;
        stepPhase = step % 128;
        int parity = step % 2;

        for (String key : this.entries.keySet()) {
            int loopStep = stepIndex + 13;
            stepPhase = loopStep % 128;
            int loopParity = loopStep % 2;
            resultValue = this.entries.get(key).resolve(ctx, bridgeReq);
            try {
                json.put(key, resultValue.getValue());
            } catch (JSONException e) {
                String message = decryptString("", "", TextUtils.lastIndexOf("", '0', 0, 0) + 670474652, (char) View.combineMeasuredStates(0, 0), "").intern();
                DebugLog.error(bridgeReq.getTag(), message + describe(), e);
            }
        }
        return new ResultValue(json);
    }
    /**
     * Output is an opening piece, then for each entry a prefix, the key, a middle piece and the
     * child's toString, with a separator before every entry after the first, then a closing piece.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(decryptString("", "", (ViewConfiguration.getJumpTapTimeout() >> 16) - 1805476343 , (char) (TextUtils.getOffsetAfter("", 0) + 49548), "").intern());
        boolean first = true;
        for (String key : this.entries.keySet()) {
            if (!first) {
                int step = stepPhase + 63;
                stepIndex = step % 128;
                int offset;
                int seed;
                if (step % 2 == 0) {
                    offset = 107 >> AndroidCharacter.getMirror('z');
                    seed = 26682 % Gravity.getAbsoluteGravity(0, 1);
                } else {
                    offset = 48 - AndroidCharacter.getMirror('0');
                    seed = 20110 - Gravity.getAbsoluteGravity(0, 0);
                }
                builder.append(decryptString("", "", offset, (char) seed, "").intern());
            }
            String keyPrefix = decryptString("", "", 2127609633 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) , (char) (7745 - View.MeasureSpec.getMode(0)), "").intern();
            builder.append(keyPrefix);
            builder.append(key);
            builder.append(decryptString("", "", ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (62080 - (ViewConfiguration.getScrollBarSize() >> 8)), "").intern());
            builder.append(this.entries.get(key));
            first = false;
        }
        // The nested ternary reduces the packed position to its sign: -1, 0 or 1.
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String text = builder.append(decryptString("", "",  (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) - 1775150250 , (char) (23874 - View.getDefaultSize(0, 0)), "").intern()).toString();
        int lastStep = stepPhase + 53;
        stepIndex = lastStep % 128;
        int lastParity = lastStep % 2;
        return text;
    }

    @Override
    public final boolean equals(Object o) {
        int current = stepPhase;
        int step = current + 71;
        stepIndex = step % 128;
        if (step % 2 == 0) {
            try {
                int trap = 75 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (this == o) {
                return true;
            }
        } else if (this == o) {
            return true;
        }
        if (o != null) {
            int nextStep = current + 77;
            stepIndex = nextStep % 128;
            int parity = nextStep % 2;
            // The classes must match exactly, so a subclass instance never compares equal.
            if ((getClass() != o.getClass() ? 78 : 77) == 77) {
                ObjectExpression other = (ObjectExpression) o;
                Map<String, ChainNode> map = this.entries;
                if ((map != null ? 73 : 5) != 5) {
                    // Map.equals matches every key and compares each ChainNode value with equals.
                    return map.equals(other.entries);
                }
                if ((other.entries == null ? 1 : 0) != 0) {
                    int lastStep = stepPhase + 79;
                    stepIndex = lastStep % 128;
                    if ((lastStep % 2 == 0 ? 69 : 56) != 69) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = stepIndex + 61;
        int next = step % 128;
        stepPhase = next;
        int parity = step % 2;
        Map<String, ChainNode> map = this.entries;
        if ((map == null ? 89 : 61) != 89) {
            next += 51;
            stepIndex = next % 128;
            int nextParity = next % 2;
            // Map.hashCode sums the hashes of its entries, so it agrees with the map comparison in
            // equals.
            return map.hashCode();
        }
        return 0;
    }
}

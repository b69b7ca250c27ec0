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
    private Map<String, ChainNode> entries;

    public ObjectExpression(Map<String, ChainNode> entryMap, ChainContext rule) {
        super(rule);
        this.entries = new HashMap<>();
        for (String next : entryMap.keySet()) {
            this.entries.put(StringInternPool.intern(next), entryMap.get(next));
        }
    }
    private static int stepIndex = 1;
    private static int stepPhase = 0;
    private static long cipherKey = -6425700070299013068L;
    private static char xorSeed = 0;
    private static int xorSalt = 0;

    // Decodes an obfuscated string constant.
    private static String decryptString(String str, String s, int i, char c, String str2) {
        char[] charArray = str2 != null ? str2.toCharArray() : null;
        char[] charArray2 = s != null ? s.toCharArray() : null;
        char[] charArray3 = str != null ? str.toCharArray() : null;

        synchronized (SharedState3.lock) {
            char[] keyBuf = charArray2.clone();
            char[] seedBuf = charArray3.clone();
            keyBuf[0] ^= c;
            seedBuf[2] += (char) i;
            int resultLen = charArray.length;
            char[] result = new char[resultLen];

            for (SharedState3.counter = 0; SharedState3.counter < resultLen; SharedState3.counter++) {

                int prevPrevCounterIdx = (SharedState3.counter + 2) % 4;
                int prevCounterIdx = (SharedState3.counter + 3) % 4;
                SharedState3.marker = (char) ((keyBuf[SharedState3.counter % 4] * 32718 + seedBuf[prevPrevCounterIdx]) % 65535);
                seedBuf[prevCounterIdx] = (char) ((keyBuf[prevCounterIdx] * 32718 + seedBuf[prevPrevCounterIdx]) / 65535);
                keyBuf[prevCounterIdx] = SharedState3.marker;

                result[SharedState3.counter] = (char) (charArray[SharedState3.counter] ^ keyBuf[prevCounterIdx] ^ cipherKey ^ xorSalt ^ xorSeed);
            }
            return new String(result);
        }
    }

    @Override
    public final ResultValue evaluate(Context2 ctx, Request bridgeReq) {
        ResultValue resultValue;
        JSONObject jSONObject = new JSONObject();
        int step = stepIndex + 25;
        stepPhase = step % 128;
        int parity = step % 2;

        for (String next : this.entries.keySet()) {
            int loopStep = stepIndex + 13;
            stepPhase = loopStep % 128;
            int loopParity = loopStep % 2;
            resultValue = this.entries.get(next).resolve(ctx, bridgeReq);
            try {
                jSONObject.put(next, resultValue.getValue());
            } catch (JSONException e) {
                String strPool = decryptString("", "", TextUtils.lastIndexOf("", '0', 0, 0) + 670474652, (char) View.combineMeasuredStates(0, 0), "").intern();
                DebugLog.error(bridgeReq.getTag(), strPool + describe(), e);
            }
        }
        return new ResultValue(jSONObject);
    }
    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(decryptString("", "", (ViewConfiguration.getJumpTapTimeout() >> 16) - 1805476343 , (char) (TextUtils.getOffsetAfter("", 0) + 49548), "").intern());
        boolean first = true;
        for (String next : this.entries.keySet()) {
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
                sb2.append(decryptString("", "", offset, (char) seed, "").intern());
            }
            String strPool = decryptString("", "", 2127609633 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) , (char) (7745 - View.MeasureSpec.getMode(0)), "").intern();
            sb2.append(strPool);
            sb2.append(next);
            sb2.append(decryptString("", "", ViewConfiguration.getKeyRepeatTimeout() >> 16, (char) (62080 - (ViewConfiguration.getScrollBarSize() >> 8)), "").intern());
            sb2.append(this.entries.get(next));
            first = false;
        }
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String strPool2 = sb2.append(decryptString("", "",  (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)) - 1775150250 , (char) (23874 - View.getDefaultSize(0, 0)), "").intern()).toString();
        int lastStep = stepPhase + 53;
        stepIndex = lastStep % 128;
        int lastParity = lastStep % 2;
        return strPool2;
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
            if ((getClass() != o.getClass() ? 78 : 77) == 77) {
                ObjectExpression obj = (ObjectExpression) o;
                Map<String, ChainNode> map = this.entries;
                if ((map != null ? 73 : 5) != 5) {
                    return map.equals(obj.entries);
                }
                if ((obj.entries == null ? 1 : 0) != 0) {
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
            return map.hashCode();
        }
        return 0;
    }
}

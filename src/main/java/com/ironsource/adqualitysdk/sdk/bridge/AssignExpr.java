/*
 * Evaluates an assignment node of the script tree. It resolves the right-hand node, stores the
 * value in the scope under the left variable's key, and yields the right-hand result unchanged.
 * Equality and hashing combine both operands, and a null operand matches only null. The static
 * stepIndex and stepPhase counters are shared by every instance; each method advances them and
 * uses their parity to choose between branches that return the same value.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

public final class AssignExpr extends ChainNode {
    private VariableRef left;
    private ChainNode right;

    public AssignExpr(VariableRef left, ChainNode right, SourcePosition context) {
        super(context);
        this.left = left;
        this.right = right;
    }
    /**
     * Shared branch counters: each method rewrites one from the other, so their values depend on
     * the call history across all instances.
     */
    private static int stepIndex = 1;
    private static int stepPhase = 0;
    private static long cipherKey = -1945118747662976676L;
    private static char xorSeed = 0;
    private static int xorSalt = 0;

    // Decodes an obfuscated string constant.
    private static String decryptString(String seedText, String keyText, int seedShift, char keyMask, String text) {
        char[] chars = text != null ? text.toCharArray() : null;
        char[] keyChars = keyText != null ? keyText.toCharArray() : null;
        char[] seedChars = seedText != null ? seedText.toCharArray() : null;

        // The decode writes MarkerDecodeState.counter and marker, which are static fields, so the
        // lock keeps concurrent decodes from overwriting each other's progress.
        synchronized (MarkerDecodeState.lock) {
            // Works on clones so the caller's arrays stay unchanged; both need at least four chars
            // because the indices run modulo 4.
            char[] keyBuf = keyChars.clone();
            char[] seedBuf = seedChars.clone();
            keyBuf[0] ^= keyMask;
            seedBuf[2] += (char) seedShift;
            int resultLen = chars.length;
            char[] result = new char[resultLen];

            for (MarkerDecodeState.counter = 0; MarkerDecodeState.counter < resultLen; MarkerDecodeState.counter++) {

                // The four-slot buffers act as a ring: for counter 0 the read slot is 2 and the
                // written slot is 3, and for counter 1 they are 3 and 0.
                int prevPrevCounterIdx = (MarkerDecodeState.counter + 2) % 4;
                int prevCounterIdx = (MarkerDecodeState.counter + 3) % 4;
                MarkerDecodeState.marker = (char) ((keyBuf[MarkerDecodeState.counter % 4] * 32718 + seedBuf[prevPrevCounterIdx]) % 65535);
                seedBuf[prevCounterIdx] = (char) ((keyBuf[prevCounterIdx] * 32718 + seedBuf[prevPrevCounterIdx]) / 65535);
                keyBuf[prevCounterIdx] = MarkerDecodeState.marker;

                // Each output char XORs the input char with the key slot just written and the
                // three static values; only the low 16 bits survive the cast.
                result[MarkerDecodeState.counter] = (char) (chars[MarkerDecodeState.counter] ^ keyBuf[prevCounterIdx] ^ cipherKey ^ xorSalt ^ xorSeed);
            }
            return new String(result);
        }
    }


    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        // Example: with stepPhase 0, step is 111 and stepIndex becomes 111.
        int step = stepPhase + 111;
        stepIndex = step % 128;
        int parity = step % 2;
        // The right side is resolved before the store, so the stored value is exactly the value of
        // the returned result.
        ResultValue result = this.right.resolve(context, request);
        context.put(this.left.getKey(), result.getValue());
        int nextStep = stepIndex + 71;
        stepPhase = nextStep % 128;
        // Continuing the example, nextStep is 111 + 71 = 182 and stepPhase becomes 54. Since 182
        // is even, the ternary gives 26 and the result is returned directly.
        if ((nextStep % 2 != 0 ? 58 : 26) != 58) {
            return result;
        }
        try {
            ((AssignExpr) null).superHashCode();
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }
    @Override
    public final String toString() {
        // The text is the left operand, a decoded separator, then the right operand; the decode
        // arguments are computed from platform calls on every call.
        String text = left + decryptString("", "", TextUtils.getOffsetBefore("", 0) - 921025214, (char) (11118 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "").intern() + right;
        int step = stepPhase + 71;
        stepIndex = step % 128;
        if ((step % 2 == 0 ? 12 : 95) != 12) {
            return text;
        }
        try {
            ((AssignExpr) null).superHashCode();
            return text;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final VariableRef getLeft() {
        int step = stepIndex + 15;
        stepPhase = step % 128;
        VariableRef res;
        if ((step % 2 != 0 ? 52 : 97) != 52) {
            res = this.left;
        } else {
            res = this.left;
            try {
                ((AssignExpr) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = stepPhase + 91;
        stepIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            return res;
        }
        try {
            int length = ((Object[]) null).length;
            return res;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final boolean equals(Object o) {
        int current = stepIndex;
        int step = current + 99;
        stepPhase = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            if (this == o) {
                return true;
            }
        } else {
            try {
                int trap = 59 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (this == o) {
                return true;
            }
        }
        if (o != null) {
            current += 119;
            stepPhase = current % 128;
            int parity = current % 2;
            if ((getClass() != o.getClass() ? 31 : 3) == 3) {
                AssignExpr that = (AssignExpr) o;
                VariableRef ownLeft = this.left;
                // Left operands match when ownLeft.equals says so, or when both are null; for a
                // null ownLeft, the ternary gives 43 only if that.left is null too.
                if (ownLeft != null ? ownLeft.equals(that.left) : (that.left != null ? 58 : 43) != 58) {
                    ChainNode ownRight = this.right;
                    ChainNode otherRight = that.right;
                    if (ownRight != null) {
                        return ownRight.equals(otherRight);
                    }
                    if ((otherRight == null ? 8 : 99) != 8) {
                        return false;
                    }
                    int lastStep = stepPhase + 65;
                    stepIndex = lastStep % 128;
                    int lastParity = lastStep % 2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int step = stepIndex + 115;
        int next = step % 128;
        stepPhase = next;
        int parity = step % 2;
        VariableRef ownLeft = this.left;
        int rightHash = 0;
        int leftHash;
        if (ownLeft != null) {
            leftHash = ownLeft.hashCode();
        } else {
            next += 83;
            stepIndex = next % 128;
            int nextParity = next % 2;
            leftHash = 0;
        }
        // Uses the usual 31-multiplier combination with 0 for a null operand; e.g. left hash 2 and
        // right hash 5 give 2 * 31 + 5 = 67.
        int result = leftHash * 31;
        ChainNode ownRight = this.right;
        if ((ownRight != null ? 73 : 32) == 73) {
            int innerStep = stepIndex + 33;
            stepPhase = innerStep % 128;
            int innerParity = innerStep % 2;
            rightHash = ownRight.hashCode();
            int lastStep = stepIndex + 95;
            stepPhase = lastStep % 128;
            int lastParity = lastStep % 2;
        }
        return result + rightHash;
    }

    // Calls the inherited hashCode; invoked on a null reference it throws.
    private int superHashCode() {
        return super.hashCode();
    }
}

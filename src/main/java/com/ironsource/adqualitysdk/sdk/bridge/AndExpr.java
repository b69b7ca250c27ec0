/*
 * Evaluates a logical AND of two child nodes with short-circuiting. getSymbol returns an interned
 * string decoded with a key chosen by the parity of a static counter. The decoder uses the static
 * DepthDecodeState fields, which EqualsExpr's decoder also uses, so it runs under that class's
 * lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class AndExpr extends BinaryExpression {
    private static int sequence = 1;
    private static int slotIndex;

    public AndExpr(ChainNode left, ChainNode right, SourcePosition context) {
        super(left, right, context);
    }

    /**
     * The right operand is resolved only when the left one converts to true, so its side effects
     * do not happen otherwise.
     */
    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        boolean leftVal = getLeft().resolve(context, request).asBoolean();
        return new ResultValue(leftVal && getRight().resolve(context, request).asBoolean());
    }

    @Override
    public final String getSymbol() {
        int step = sequence + 9;
        slotIndex = step % 128;
        int key = step % 2 != 0 ? KeyEvent.normalizeMetaState(1) * 28012 : 3637 - KeyEvent.normalizeMetaState(0);
        String symbol = getString("", key).intern();
        int next = sequence + 85;
        slotIndex = next % 128;
        int parity = next % 2;
        return symbol;
    }

    private static long id = -832901750317509398L;

    // Decodes an obfuscated string constant.
    private static String getString(String s, int key) {
        char[] chars = s != null ? s.toCharArray() : null;
        // count and depth are static fields shared with other decoders, so the lock keeps
        // concurrent calls from overwriting each other's loop index.
        synchronized (DepthDecodeState.lock) {
            DepthDecodeState.count = key;
            char[] decoded = new char[chars.length];
            DepthDecodeState.depth = 0;
            while (DepthDecodeState.depth < chars.length) {
                decoded[DepthDecodeState.depth] = (char) (chars[DepthDecodeState.depth] ^ (DepthDecodeState.depth * DepthDecodeState.count) ^ id);
                ++DepthDecodeState.depth;
            }
            return new String(decoded);
        }
    }
}

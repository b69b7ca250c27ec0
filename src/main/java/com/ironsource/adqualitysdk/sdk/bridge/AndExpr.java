package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;

public final class AndExpr extends BinaryExpression {
    private static int sequence = 1;
    private static int slotIndex;

    public AndExpr(ChainNode left, ChainNode right, ChainContext context) {
        super(left, right, context);
    }

    @Override
    public final ResultValue evaluate(Context2 context, Request request) {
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
        synchronized (SharedState4.lock) {
            SharedState4.count = key;
            char[] decoded = new char[chars.length];
            SharedState4.depth = 0;
            while (SharedState4.depth < chars.length) {
                decoded[SharedState4.depth] = (char) (chars[SharedState4.depth] ^ (SharedState4.depth * SharedState4.count) ^ id);
                ++SharedState4.depth;
            }
            return new String(decoded);
        }
    }
}

package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AdditionExpression extends BinaryExpression {
    private static char charKey1 = 10267;
    private static char charKey2 = 16267;
    private static char charKey3 = 60416;
    private static char charKey4 = 12400;
    private static int lastSequence = 1;
    private static int sequence;

    public AdditionExpression(ChainNode left, ChainNode right, ChainContext context) {
        super(left, right, context);
    }

    @Override
    public final ResultValue evaluate(Context2 c, Request q) {
        int step = sequence + 49;
        lastSequence = step % 128;
        int parity = step % 2;
        int zero = 0;
        ResultValue l;
        ResultValue r;
        concat:
        {
            if (parity == 0) {
                l = getLeft().resolve(c, q);
                r = getRight().resolve(c, q);
                boolean leftIsString = l.getValue() instanceof String;
                int flag;
                try {
                    int trap = 7 / 0;
                    flag = !leftIsString ? 72 : 39;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag == 39) {
                    break concat;
                }
            } else {
                l = getLeft().resolve(c, q);
                r = getRight().resolve(c, q);
                if ((!(l.getValue() instanceof String) ? 1 : zero) == 0) {
                    break concat;
                }
            }
            int next = lastSequence + 61;
            sequence = next % 128;
            int nextParity = next % 2;
            if (!(r.getValue() instanceof String)) {
                Number lN = l.asNumber();
                Number rN = r.asNumber();
                if (!(lN instanceof Double) && !(rN instanceof Double)) {
                    if ((!(lN instanceof Long) ? 49 : 92) != 49 || rN instanceof Long) {
                        return new ResultValue(Long.valueOf(lN.longValue() + rN.longValue()));
                    }
                    ResultValue sum = new ResultValue(Integer.valueOf(lN.intValue() + rN.intValue()));
                    int last = lastSequence + 1;
                    sequence = last % 128;
                    if (last % 2 != 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return sum;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return sum;
                }
                return new ResultValue(Double.valueOf(lN.doubleValue() + rN.doubleValue()));
            }
        }
        return new ResultValue(new StringBuilder().append(l.getValue()).append(r.getValue()).toString());
    }

    @Override
    public final String getSymbol() {
        int step = sequence + 99;
        lastSequence = step % 128;
        int parity = step % 2;
        String decoded = decodeName("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern();
        int next = lastSequence + 21;
        sequence = next % 128;
        int nextParity = next % 2;
        return decoded;
    }

    private static String decodeName(String rawEncoded, int length) {
        char[] str = null;
        if (rawEncoded != null) {
            str = rawEncoded.toCharArray();
        }
        synchronized (CharCipher.lock) {
            char[] str2 = new char[str.length];
            CharCipher.index = 0;
            char[] block = new char[2];
            while (CharCipher.index < str.length) {
                block[0] = str[CharCipher.index];
                block[1] = str[CharCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + AdditionExpression.charKey3 ^ (block[0] >>> 5) + AdditionExpression.charKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + AdditionExpression.charKey4 ^ (block[1] >>> 5) + AdditionExpression.charKey2;
                    sum -= 40503;
                }
                str2[CharCipher.index] = block[0];
                str2[CharCipher.index + 1] = block[1];
                CharCipher.index += 2;
            }
            return new String(str2, 0, length);
        }
    }
}

/*
 * Implements the addition operator of an expression tree. evaluate resolves the left child and
 * then the right child against the same Scope and Request. It then chooses string concatenation or
 * numeric addition from the runtime types of the two values, and numeric results widen in the
 * order Double, Long, Integer. getSymbol supplies the operator's text through the private
 * decodeName routine, which runs under the lock held in CharCipher.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.ViewConfiguration;

public final class AdditionExpression extends BinaryExpression {
    /**
     * Four key chars mixed into every decodeName round: charKey3 and charKey1 feed the update of
     * the second char of a pair, and charKey4 and charKey2 feed the update of the first.
     */
    private static char charKey1 = 10267;
    private static char charKey2 = 16267;
    private static char charKey3 = 60416;
    private static char charKey4 = 12400;
    /**
     * Rolling counters kept modulo 128; evaluate and getSymbol advance them on each call, and
     * evaluate uses their parity to pick a branch.
     */
    private static int lastSequence = 1;
    private static int sequence;

    public AdditionExpression(ChainNode left, ChainNode right, SourcePosition context) {
        super(left, right, context);
    }

    @Override
    public final ResultValue evaluate(Scope context, Request request) {
        int step = sequence + 49;
        lastSequence = step % 128;
        int parity = step % 2;
        int zero = 0;
        ResultValue leftValue;
        ResultValue rightValue;
        concat:
        {
            if (parity == 0) {
                leftValue = getLeft().resolve(context, request);
                rightValue = getRight().resolve(context, request);
                boolean leftIsString = leftValue.getValue() instanceof String;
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
                leftValue = getLeft().resolve(context, request);
                rightValue = getRight().resolve(context, request);
                // A String on the left sends control straight to concatenation, without converting
                // either side to a number.
                if ((!(leftValue.getValue() instanceof String) ? 1 : zero) == 0) {
                    break concat;
                }
            }
            int next = lastSequence + 61;
            sequence = next % 128;
            int nextParity = next % 2;
            // A String on the right also concatenates; both values are converted with asNumber
            // only when neither side is a String.
            if (!(rightValue.getValue() instanceof String)) {
                Number leftNumber = leftValue.asNumber();
                Number rightNumber = rightValue.asNumber();
                if (!(leftNumber instanceof Double) && !(rightNumber instanceof Double)) {
                    // Reached only when neither number is a Double; a Long on either side gives a
                    // long sum, so 2 + 3L yields Long 5.
                    if ((!(leftNumber instanceof Long) ? 49 : 92) != 49 || rightNumber instanceof Long) {
                        return new ResultValue(Long.valueOf(leftNumber.longValue() + rightNumber.longValue()));
                    }
                    // Neither side is Double or Long, so the values are added as ints, which wraps
                    // on overflow: Integer.MAX_VALUE + 1 gives Integer.MIN_VALUE.
                    ResultValue sum = new ResultValue(Integer.valueOf(leftNumber.intValue() + rightNumber.intValue()));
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
                // Any Double operand makes the whole sum a double, so 2 + 1.5 yields Double 3.5.
                return new ResultValue(Double.valueOf(leftNumber.doubleValue() + rightNumber.doubleValue()));
            }
        }
        // StringBuilder.append writes each value's string form and shows a null value as the text
        // null, so "a" + 1 gives "a1".
        return new ResultValue(new StringBuilder().append(leftValue.getValue()).append(rightValue.getValue()).toString());
    }

    @Override
    public final String getSymbol() {
        int step = sequence + 99;
        lastSequence = step % 128;
        int parity = step % 2;
        // The length argument is the long-press timeout shifted right by 16 bits plus one, and
        // intern makes repeated calls return one shared String instance.
        String decoded = decodeName("", (ViewConfiguration.getLongPressTimeout() >> 16) + 1).intern();
        int next = lastSequence + 21;
        sequence = next % 128;
        int nextParity = next % 2;
        return decoded;
    }

    private static String decodeName(String rawEncoded, int length) {
        char[] chars = null;
        if (rawEncoded != null) {
            chars = rawEncoded.toCharArray();
        }
        synchronized (CharCipher.lock) {
            // Chars are processed two at a time, each pair through 16 rounds whose running sum
            // starts at a constant and drops by another constant each round; each pair is written
            // back at the position it was read from.
            char[] out = new char[chars.length];
            CharCipher.index = 0;
            char[] block = new char[2];
            while (CharCipher.index < chars.length) {
                block[0] = chars[CharCipher.index];
                block[1] = chars[CharCipher.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + AdditionExpression.charKey3 ^ (block[0] >>> 5) + AdditionExpression.charKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + AdditionExpression.charKey4 ^ (block[1] >>> 5) + AdditionExpression.charKey2;
                    sum -= 40503;
                }
                out[CharCipher.index] = block[0];
                out[CharCipher.index + 1] = block[1];
                CharCipher.index += 2;
            }
            // Only the first length chars of the processed buffer form the returned String.
            return new String(out, 0, length);
        }
    }
}

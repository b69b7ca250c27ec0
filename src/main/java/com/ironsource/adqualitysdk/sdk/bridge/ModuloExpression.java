package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public final class ModuloExpression extends ArithmeticExpr {
    private static int lastSequence = 1;
    private static int sequence;

    private static char[] blockKeys = {'\u0012'};

    public ModuloExpression(ChainNode left, ChainNode right, ChainContext ctx) {
        super(left, right, ctx);
    }

    @Override
    public final Number apply(Number left, Number right) {
        if (!(left instanceof Double)) {
            int step = lastSequence + 125;
            int current = step % 128;
            sequence = current;
            int parity = step % 2;
            int zero = 0;
            if (parity != 0) {
                boolean rightIsDouble = right instanceof Double;
                int flag;
                try {
                    int trap = 37 / 0;
                    flag = rightIsDouble ? 35 : 81;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag == 35) {
                    return Double.valueOf(left.doubleValue() % right.doubleValue());
                }
            } else if ((right instanceof Double ? 43 : 68) == 43) {
                return Double.valueOf(left.doubleValue() % right.doubleValue());
            }
            if (!(left instanceof Long)) {
                current += 103;
                lastSequence = current % 128;
                int currentParity = current % 2;
                if ((!(right instanceof Long) ? 1 : zero) == 1) {
                    Integer remainder = Integer.valueOf(left.intValue() % right.intValue());
                    int next = sequence + 45;
                    lastSequence = next % 128;
                    if (next % 2 == 0) {
                        try {
                            int length = ((Object[]) null).length;
                            return remainder;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return remainder;
                }
            }
            return Long.valueOf(left.longValue() % right.longValue());
        }
        return Double.valueOf(left.doubleValue() % right.doubleValue());
    }

    @Override
    public final String getSymbol() {
        int step = lastSequence + 23;
        sequence = step % 128;
        int parity = step % 2;
        String decoded = decodeString("", new int[]{}, true).intern();
        int next = lastSequence + 29;
        sequence = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return decoded;
        }
        try {
            int length = ((Object[]) null).length;
            return decoded;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static String decodeString(String asciiEncoded, int[] params, boolean reverse) {
        byte[] bytes = null;
        if (asciiEncoded != null) {
            try {
                bytes = asciiEncoded.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
        }
        String result;
        synchronized (Locks.lock) {
            int offset = params[0];
            int length = params[1];
            int lengthMask = params[2];
            int mode = params[3];
            char[] arr = new char[length];
            System.arraycopy(blockKeys, offset, arr, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                Locks.index = 0;
                char previous = '\0';
                while (Locks.index < length) {
                    if (bytes[Locks.index] == 1) {
                        decoded[Locks.index] = (char) ((arr[Locks.index] << 1) + 1 - previous);
                    } else {
                        decoded[Locks.index] = (char) ((arr[Locks.index] << 1) - previous);
                    }
                    previous = decoded[Locks.index];
                    Locks.index++;
                }
                arr = decoded;
            }
            // rotate the characters left by "mode" positions
            if (mode > 0) {
                char[] copy = new char[length];
                System.arraycopy(arr, 0, copy, 0, length);
                int split = length - mode;
                System.arraycopy(copy, 0, arr, split, mode);
                System.arraycopy(copy, mode, arr, 0, split);
            }
            if (reverse) {
                char[] reversed = new char[length];
                Locks.index = 0;
                while (Locks.index < length) {
                    reversed[Locks.index] = arr[length - Locks.index - 1];
                    Locks.index++;
                }
                arr = reversed;
            }
            if (lengthMask > 0) {
                Locks.index = 0;
                while (Locks.index < length) {
                    arr[Locks.index] = (char) (arr[Locks.index] - params[2]);
                    Locks.index++;
                }
            }
            result = new String(arr);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Provides static helpers that subclasses use to pull typed values out of a positional
 * List<Object> argument list. getArg reads the element at an index and throws ClassCastException
 * when a non-null value's class is not assignable to the requested type. isArgOfType runs the same
 * check but answers with a boolean. getListArg combines the two and falls back to a fresh empty
 * list. Each helper steps the static counters modulo 128, and their parity picks between branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.List;

public class BaseFunction {
    /**
     * Static counters that the helpers rewrite on each call. They are hidden in subclasses that
     * declare fields of the same names.
     */
    private static int flowIndex = 1;
    private static int flowState = 0;
    private static char[] encodedChars = new char[]{};

    /**
     * Returns a new empty ArrayList when index is past the end or the element is not a List. A
     * null element passes both checks, so null is returned in that case.
     */
    protected static List<Object> getListArg(List<Object> args, int index) {
        List<Object> list = new ArrayList();
        // The bounds check must come first because isArgOfType and getArg call args.get(index),
        // which throws IndexOutOfBoundsException past the end.
        if (args.size() > index) {
            int step = flowIndex + 105;
            flowState = step % 128;
            step %= 2;
            if (isArgOfType(args, index, List.class)) {
                int nextStep = flowState + 13;
                flowIndex = nextStep % 128;
                if (nextStep % 2 == 0) {
                    list = getArg(args, index, List.class);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    list = getArg(args, index, List.class);
                }
            }
        }
        return list;
    }

    // A new mutable list of args[from..]; empty when from is past the end.
    protected static List<Object> argsFrom(List<Object> args, int from) {
        return from < args.size() ? new ArrayList<>(args.subList(from, args.size())) : new ArrayList<>();
    }

    /**
     * A null element is returned as null for any requested type. An index outside the list throws
     * from args.get. The cast to T is unchecked, so the assignability test below is what guards
     * it.
     */
    public static <T> T getArg(List<Object> args, int index, Class<T> type) {
        int step = flowIndex + 23;
        flowState = step % 128;
        step %= 2;
        Object arg = args.get(index);
        // For example, an Integer stored where String.class is requested fails isAssignableFrom
        // and throws, with the actual and the expected class names in the message.
        if (arg != null ? !type.isAssignableFrom(arg.getClass()) : false) {
            throw new ClassCastException(decodeString("", new int[]{}, false).intern() + arg.getClass().getName()
                    + decodeString("", new int[]{}, false).intern() + type.getName());
        }
        int nextStep = flowIndex + 47;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            return (T) arg;
        }
        try {
            int quotient = 90 / 0;
            return (T) arg;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Treats null as matching any type: [null] with String.class gives true, while [5] with
     * String.class gives false. Unlike getListArg, it does no bounds check.
     */
    protected static <T> boolean isArgOfType(List<Object> args, int index, Class<T> type) {
        int step = flowState + 51;
        flowIndex = step % 128;
        step %= 2;
        Object arg = args.get(index);
        if (arg != null && !type.isAssignableFrom(arg.getClass())) {
            return false;
        }
        int nextStep = flowIndex + 5;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            return true;
        }
        try {
            int quotient = 50 / 0;
            return true;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rebuilds a string from encodedChars: params hold offset, length, shift and rotation;
    // the bytes of flags drive a per-char bit step and reverse flips the result.
    private static String decodeString(String flags, int[] params, boolean reverse) {
        try {
            byte[] flagBytes = flags != null ? flags.getBytes("") : null;
            String result;
            // DecoderState.index is a shared static loop counter, so the whole decode runs under
            // DecoderState.lock to keep concurrent callers from moving it mid-loop.
            synchronized (DecoderState.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] source = encodedChars;
                char[] chars = new char[length];
                // Copies length chars starting at offset. An offset plus length beyond
                // encodedChars throws.
                System.arraycopy(source, offset, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    DecoderState.index = 0;
                    char previous = '\0';
                    while (DecoderState.index < length) {
                        if (flagBytes[DecoderState.index] == 1) {
                            // Each output char is the source char doubled, plus the flag bit,
                            // minus the previous decoded char, so every step depends on the one
                            // before. For example, source 3 with flag 1 after previous 2 gives
                            // 6+1-2=5.
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) + 1 - previous);
                        } else {
                            decoded[DecoderState.index] = (char) ((chars[DecoderState.index] << 1) - previous);
                        }
                        previous = decoded[DecoderState.index];
                        DecoderState.index++;
                    }
                    chars = decoded;
                }
                // Moves the first rotation chars to the end. With length 5 and rotation 2, "abcde"
                // becomes "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                        DecoderState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    DecoderState.index = 0;
                    while (DecoderState.index < length) {
                        // params[2] holds the same value as shift, so every char is lowered by
                        // shift.
                        chars[DecoderState.index] = (char) (chars[DecoderState.index] - params[2]);
                        DecoderState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions raised in the try block are rethrown unwrapped through
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the inferred type parameter lets a checked Throwable escape without being
     * declared. The declared RuntimeException is never actually returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

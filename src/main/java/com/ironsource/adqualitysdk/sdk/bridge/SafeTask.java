/*
 * Wraps work as a Runnable that keeps errors from escaping. run calls the subclass's execute, and
 * on any Throwable hands it to reportFailure, which logs it under the failing subclass's class
 * name. Any error raised while reporting is swallowed too. The log text comes from decodeString,
 * which copies a slice of the shared character table under Locks.lock, then transforms it step by
 * step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public abstract class SafeTask implements Runnable {
    private static int counter;
    /**
     * Shared source characters; each decodeString call copies out the slice given by its offset
     * and length parameters.
     */
    private static char[] table = {};
    private static int index = 1;

    public abstract void execute() throws Exception;

    @Override
    public final void run() {
        index = (counter + 105) % 128;
        // Throwable is caught, Errors included, so whatever thread runs this task does not die
        // from a failing execute.
        try {
            execute();
            index = (counter + 71) % 128;
        } catch (Throwable th) {
            try {
                reportFailure(th);
            } catch (Throwable unused) {
            }
        }
    }

    // Rebuilds a string from the shared character table.
    private static String decodeString(String mask, int[] params, boolean reverse) {
        try {
            byte[] bytes = mask != null ? mask.getBytes("") : null;
            String result;
            // Locks.counter is a shared static used as the loop index, so all character passes run
            // under Locks.lock to stop concurrent calls from overwriting each other's position.
            synchronized (Locks.lock) {
                // params holds offset, length, shift and rotation in that order.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(table, offset, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    char previous = 0;
                    for (Locks.counter = 0; Locks.counter < length; Locks.counter++) {
                        if (bytes[Locks.counter] == 1) {
                            // Each output char is twice the source char, plus one where the mask
                            // byte is 1, minus the previously decoded char; e.g. source 3, mask 1,
                            // previous 2 gives 7 - 2 = 5.
                            decoded[Locks.counter] = (char) (((chars[Locks.counter] << 1) + 1) - previous);
                        } else {
                            decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                        }
                        previous = decoded[Locks.counter];
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Rotates left by rotation places: with length 5 and rotation 2, abcde becomes
                    // cdeab.
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (Locks.counter = 0; Locks.counter < length; Locks.counter++) {
                        reversed[Locks.counter] = chars[(length - Locks.counter) - 1];
                    }
                    chars = reversed;
                }
                // The shift is subtracted from every char last, after any rotation and reversal.
                if (shift > 0) {
                    for (Locks.counter = 0; Locks.counter < length; Locks.counter++) {
                        chars[Locks.counter] = (char) (chars[Locks.counter] - params[2]);
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (RuntimeException e) {
            throw e;
        } catch (Throwable th) {
            // The declared RuntimeException return lets this be written as a throw statement,
            // while the erased cast passes checked throwables out unchanged.
            throw rethrowUnchecked(th);
        }
    }

    public void reportFailure(Throwable throwable) {
        // Each message appends getClass().getName(), so the log names the concrete subclass that
        // failed, not SafeTask.
        Logger.logWithTag(decodeString("", new int[]{}, false).intern(), decodeString("", new int[]{}, false).intern() + getClass().getName(), decodeString("", new int[]{}, false).intern() + getClass().getName() + decodeString("", new int[]{}, false).intern(), throwable);
        AdQualityLogger.logError(decodeString("", new int[]{}, false).intern(), decodeString("", new int[]{}, false).intern() + getClass().getName());
        AdQualityLogger.logError(decodeString("", new int[]{}, false).intern(), decodeString("", new int[]{}, true).intern(), throwable);
        index = (counter + 103) % 128;
        if (index % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Throws the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}

/*
 * Supplies the Moloco class and interned strings through the AdapterConfig methods, building each
 * string from a slice of a static char table. decrypt applies up to four steps in a fixed order:
 * it decodes against optional per-char flag bytes, rotates, optionally reverses, then subtracts a
 * constant. The int array chooses the slice and the amounts, and the boolean chooses whether to
 * reverse. The public methods step the counter and index fields modulo 128 as in the sibling
 * configs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.moloco.sdk.publisher.Moloco;

public final class MolocoConfig implements AdapterConfig {
    private static int counter = 1;
    private static int index;
    /**
     * Shared source of every decoded string; params[0] and params[1] select the slice that is
     * copied from it.
     */
    private static char[] table = {};

    @Override
    public final String getTag() {
        int entryStep = counter + 89;
        index = entryStep % 128;
        int parity = entryStep % 2;
        String name = decrypt("",
                new int[]{}, true).intern();
        int step = index + 1;
        counter = step % 128;
        if ((step % 2 == 0 ? 85 : 82) != 85) {
            return name;
        }
        try {
            ((MolocoConfig) null).superHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getTargetClass() {
        int entryStep = index + 45;
        counter = entryStep % 128;
        Class<Moloco> targetClass;
        if ((entryStep % 2 == 0 ? 90 : 22) != 22) {
            targetClass = Moloco.class;
            try {
                ((MolocoConfig) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            targetClass = Moloco.class;
        }
        return targetClass;
    }

    @Override
    public final ConfigEntries.KeyValue getKeyValue() {
        // The key and value use opposite reverse flags.
        ConfigEntries.KeyValue credentials = new ConfigEntries.KeyValue(decrypt("",
                new int[]{}, false).intern(),
                decrypt("", new int[]{}, true).intern());
        int entryStep = counter + 55;
        index = entryStep % 128;
        if ((entryStep % 2 != 0 ? 84 : 76) != 84) {
            return credentials;
        }
        try {
            int quotient = 84 / 0;
            return credentials;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BaseBridge getSettings() {
        MolocoBridge bridge = new MolocoBridge(decrypt("", new int[]{}, false).intern());
        int entryStep = counter + 63;
        index = entryStep % 128;
        if ((entryStep % 2 != 0 ? 48 : 61) != 61) {
            try {
                int quotient = 73 / 0;
                return bridge;
            } catch (Throwable e) {
                throw e;
            }
        }
        return bridge;
    }

    @Override
    public final String getAppName() {
        int entryStep = index + 111;
        counter = entryStep % 128;
        // The parity of entryStep decides whether the app name is decoded with reversal.
        return ((entryStep % 2 == 0 ? 1 : 0) != 1 ? decrypt("", new int[]{}, false)
                : decrypt("", new int[]{}, true)).intern();
    }

    // params: start in table, length, value to subtract, rotation; flags add a low bit per char
    private static String decrypt(String flags, int[] params, boolean reverse) {
        // Steps run in the order flag decode, rotation, reversal, subtraction; reordering them
        // gives different text, because each step rewrites the chars the next one reads.
        try {
            // A null flags string leaves flagBytes null and skips the flag step below.
            byte[] flagBytes = (byte[]) (flags != null ? flags.getBytes("") : flags);
            String result;
            synchronized (Locks.lock) {
                int start = params[0];
                int count = params[1];
                int subtract = params[2];
                int rotation = params[3];
                char[] alphabet = table;
                char[] chars = new char[count];
                // start + count must lie within the table, or arraycopy throws.
                System.arraycopy(alphabet, start, chars, 0, count);
                // flagBytes must hold at least count entries.
                if (flagBytes != null) {
                    char[] decoded = new char[count];
                    Locks.counter = 0;
                    char previous = '\0';
                    while (Locks.counter < count) {
                        if (flagBytes[Locks.counter] == 1) {
                            // Each char is doubled, gets the flag bit, and has the previous
                            // decoded char subtracted; for example, chars {5, 7} with flags {1, 0}
                            // give 11, then 14 - 11 = 3.
                            decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) + 1 - previous);
                        } else {
                            decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                        }
                        previous = decoded[Locks.counter];
                        Locks.counter++;
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[count];
                    System.arraycopy(chars, 0, copy, 0, count);
                    // This rotates left by rotation; with a count of 5 and a rotation of 2,
                    // "abcde" becomes "cdeab". A rotation larger than count makes split negative,
                    // and arraycopy throws.
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[count];
                    Locks.counter = 0;
                    while (Locks.counter < count) {
                        reversed[Locks.counter] = chars[count - Locks.counter - 1];
                        Locks.counter++;
                    }
                    chars = reversed;
                }
                if (subtract > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < count) {
                        // Reads params[2] again, which is the same value as subtract.
                        chars[Locks.counter] = (char) (chars[Locks.counter] - params[2]);
                        Locks.counter++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions, such as a failure from getBytes, are passed on unwrapped by
            // sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets any Throwable be thrown without a throws clause.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hash, because Object is the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

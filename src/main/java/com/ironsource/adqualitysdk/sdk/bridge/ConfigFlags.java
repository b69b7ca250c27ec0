/*
 * Exposes flag values for one session on top of JsonDataSource. The constructor hands the
 * SessionParams to init. The list, priority and count getters pass straight through to
 * getBaseConfig(). isEnabled and isVisible read booleans from getJson(), under keys that
 * decryptString rebuilds from the static charTable. Every getter also advances the static
 * stateCounter and stateIndex, which all instances share and whose parity picks the branch a
 * getter takes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.Gravity;

import java.util.List;

/**
 * Class that has config flags
 */

public final class ConfigFlags extends JsonDataSource {

    /**
     * Step counters shared by every instance: each getter adds a constant and reduces the sum
     * modulo 128, so both values stay within 0..127.
     */
    private static int stateCounter = 1;
    private static int stateIndex;
    /**
     * Together with decodeFromBytes, this selects which index source decryptString reads; the byte
     * flag is checked first.
     */
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    /**
     * Subtracted from every table character that decryptString picks.
     */
    private static int charShift = 216;
    /**
     * Lookup table whose entries, minus charShift, become the characters decryptString returns.
     */
    private static char[] charTable = {};

    /**
     * Passes the session parameters to init once the superclass constructor has run.
     */
    public ConfigFlags(final SessionParams sessionParams) {
        super();
        init(sessionParams);

    }

    /**
     * Get allowed list
     *
     * @return Allowed list
     */
    public final List<String> getAllowedList() {
        // With stateCounter at 1 this gives 80, so stateIndex becomes 80 and the parity is even.
        int state = stateCounter + 79;
        stateIndex = state % 128;
        int parity = state % 2;
        List<String> list = getBaseConfig().getAllowedList();
        // From a stateIndex of 80 this is 191, which leaves stateCounter at 63; 191 is odd, so the
        // check below is false and the list is returned at the end.
        int next = stateIndex + 111;
        stateCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return list;
            } catch (Throwable e) {
                throw e;
            }
        }
        return list;
    }

    /**
     * Get Priority
     *
     * @return Priority value
     */
    public final int getPriority() {
        // Priority comes only from the base config; the counter updates around it do not change
        // the result.
        int state = stateCounter + 57;
        stateIndex = state % 128;
        int parity = state % 2;
        int priority = getBaseConfig().getPriority();
        int next = stateCounter + 125;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return priority;
    }

    /**
     * Get blocked list
     *
     * @return Blocked list
     */
    public final List<String> getBlockedList() {
        int state = stateCounter + 89;
        stateIndex = state % 128;
        List<String> list;
        // Both branches fetch the same blocked list from the base config; the parity of state only
        // decides which branch runs.
        if ((state % 2 != 0 ? 78 : 47) != 47) {
            list = getBaseConfig().getBlockedList();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            list = getBaseConfig().getBlockedList();
        }
        int next = stateIndex + 125;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return list;
    }

    /**
     * Get Count
     *
     * @return Count value
     */
    public final int getCount() {
        // Here stateCounter is advanced from stateIndex, the reverse of most getters, so the two
        // counters feed each other across calls.
        int state = stateIndex + 53;
        stateCounter = state % 128;
        int count;
        if ((state % 2 == 0 ? 1 : 0) != 1) {
            count = getBaseConfig().getCount();
        } else {
            count = getBaseConfig().getCount();
            try {
                ((ConfigFlags) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return count;
    }

    /**
     * Get isEnabled
     *
     * @return isEnabled value
     */
    public final boolean isEnabled() {
        int state = stateCounter + 83;
        stateIndex = state % 128;
        // When state is even, the flag is read with a default of true, under the same key that
        // isVisible reads.
        return (state % 2 != 0 ? 0 : 1) != 0
                ? getJson()
                .optBoolean(decryptString(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "").intern(),
                true)
                : getJson()
                .optBoolean(decryptString(73 % Gravity.getAbsoluteGravity(0, 1), null, null, "").intern(),
                false);
    }

    /**
     * Get isVisible
     *
     * @return isVisible value
     */
    public final boolean isVisible() {
        int state = stateIndex + 19;
        stateCounter = state % 128;
        int parity = state % 2;
        // A missing key yields true, so the value counts as visible unless the JSON says
        // otherwise.
        boolean visible = getJson().optBoolean(decryptString(127 - Gravity.getAbsoluteGravity(0, 0), null, null, "").intern(), true);
        int next = stateCounter + 27;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return visible;
    }

    /**
     * Rebuilds a string by looking up the given indices, in reverse order, in the character table.
     */
    private static String decryptString(int offset, int[] indices, String chars, String bytes) {
        try {
            byte[] byteIndices = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            char[] charIndices = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // The loop index and length live in shared static fields of TableDecodeState, so the
            // lock is held for the whole decode; without it, two threads would overwrite each
            // other's position.
            synchronized (TableDecodeState.lock) {
                char[] table = charTable;
                int shift = charShift;
                // Byte indices take precedence over char indices, and the int array is used only
                // when both flags are false.
                if (decodeFromBytes) {
                    char[] decoded = new char[TableDecodeState.length = byteIndices.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        // Output position i reads input position length-1-i, adds offset, looks
                        // that up in the table and subtracts shift; e.g. with offset 127 and a
                        // last byte of 5, decoded[0] is charTable[132] - 216.
                        decoded[TableDecodeState.index] = (char) (table[byteIndices[TableDecodeState.length - 1 - TableDecodeState.index] + offset] - shift);
                        TableDecodeState.index++;
                    }
                    return new String(decoded);
                }
                if (decodeFromChars) {
                    char[] decoded = new char[TableDecodeState.length = charIndices.length];
                    TableDecodeState.index = 0;
                    while (TableDecodeState.index < TableDecodeState.length) {
                        // The char and int paths subtract offset from the index instead of adding
                        // it.
                        decoded[TableDecodeState.index] = (char) (table[charIndices[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - shift);
                        TableDecodeState.index++;
                    }
                    return new String(decoded);
                }
                char[] decoded = new char[TableDecodeState.length = indices.length];
                TableDecodeState.index = 0;
                while (TableDecodeState.index < TableDecodeState.length) {
                    decoded[TableDecodeState.index] = (char) (table[indices[TableDecodeState.length - 1 - TableDecodeState.index] - offset] - shift);
                    TableDecodeState.index++;
                }
                result = new String(decoded);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original Throwable unchanged, including checked exceptions,
            // without this method declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none.
     * Returning RuntimeException lets callers write throw sneakyThrow(e), so the compiler treats
     * the call as ending that path.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the hash code from the superclass implementation.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

/*
 * Supplies the IronSource mediation class and four interned strings through the AdapterConfig
 * methods: a tag, a key/value pair, the string given to a new IronSourceBridge, and an app name.
 * Every string comes from the private decrypt routine and is interned, so equal results share one
 * String instance. Each public method steps the static counter and index fields modulo 128,
 * reading one and writing the other, so their values depend on the order in which the methods were
 * called. decrypt holds CipherState.LOCK while it runs because it keeps its loop length and
 * position in static fields of that shared class.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.ironsource.mediationsdk.IronSource;

public final class IronSourceConfig implements AdapterConfig {
    /**
     * Kept in 0..127 by the % 128 steps; each public method reads either this or index and writes
     * the other.
     */
    private static int counter = 1;
    private static int index;
    /**
     * Subtracted from every table entry that decrypt picks, in all three branches.
     */
    private static int charOffset = 45;
    private static boolean useChars = true;
    /**
     * decrypt tests useBytes before useChars, so while both flags are true only the byte branch
     * runs.
     */
    private static boolean useBytes = true;
    /**
     * Alphabet that decrypt indexes with each input value shifted by the offset argument.
     */
    private static char[] table = {};

    @Override
    public final String getTag() {
        // Worked step: with counter at 1 this is 86, and index becomes 86 % 128 = 86.
        int entryStep = counter + 85;
        index = entryStep % 128;
        int parity = entryStep % 2;
        // The first argument is the offset, computed here from a platform call; decrypt adds it to
        // each byte before indexing the table.
        String name = decrypt(126 - TextUtils.lastIndexOf("", '0'), null, null,
                "")
                .intern();
        int step = index + 51;
        counter = step % 128;
        int stepParity = step % 2;
        return name;
    }

    @Override
    public final Class getTargetClass() {
        int entryStep = counter + 123;
        index = entryStep % 128;
        if ((entryStep % 2 != 0 ? 81 : 20) == 81) {
            try {
                int quotient = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The class this config points the bridge layer at.
        return IronSource.class;
    }

    @Override
    public final ConfigEntries.KeyValue getKeyValue() {
        // Both halves of the pair come from separate decrypt calls that differ only in how the
        // offset is computed.
        ConfigEntries.KeyValue credentials = new ConfigEntries.KeyValue(decrypt(127 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), null, null,
                "")
                .intern(), decrypt(Color.argb(0, 0, 0, 0) + 127, null, null, "").intern());
        int entryStep = index + 97;
        counter = entryStep % 128;
        if ((entryStep % 2 == 0 ? 31 : 13) != 13) {
            try {
                int length = ((Object[]) null).length;
                return credentials;
            } catch (Throwable e) {
                throw e;
            }
        }
        return credentials;
    }

    @Override
    public final BaseBridge getSettings() {
        // The decoded, interned string is handed to the bridge constructor, and the bridge is
        // returned as the BaseBridge.
        IronSourceBridge bridge = new IronSourceBridge(decrypt(127 - TextUtils.indexOf("", "", 0), null, null,
                "").intern());
        int entryStep = index + 45;
        counter = entryStep % 128;
        int parity = entryStep % 2;
        return bridge;
    }

    @Override
    public final String getAppName() {
        int entryStep = index + 103;
        counter = entryStep % 128;
        int parity = entryStep % 2;
        // The byte cast keeps only the low 8 bits of the modifier mask before it is subtracted
        // from 126 to form the offset.
        String label = decrypt(126 - (byte) KeyEvent.getModifierMetaStateMask(), null, null,
                "").intern();
        int step = index + 39;
        counter = step % 128;
        int stepParity = step % 2;
        return label;
    }

    // Substitution through the lookup table, reading the source backwards
    private static String decrypt(int offset, int[] codes, String text, String encoded) {
        // All three branches read their input from the last element to the first and emit
        // table[value ± offset] - charOffset; the byte branch adds the offset, while the char and
        // int branches subtract it.
        try {
            // getBytes with a charset name can throw the checked UnsupportedEncodingException,
            // which the catch below passes on.
            byte[] bytes = (byte[]) (encoded != null ? encoded.getBytes("") : encoded);
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            String result;
            // The lock is needed because the loop length and position live in static CipherState
            // fields, which concurrent callers would otherwise overwrite.
            synchronized (CipherState.LOCK) {
                char[] alphabet = table;
                int shift = charOffset;
                if (useBytes) {
                    // One assignment both sizes the output and records the input length as the
                    // loop bound.
                    char[] output = new char[CipherState.index = bytes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        // Worked index: with a length of 3, position 0 reads bytes[2] and position
                        // 2 reads bytes[0], which reverses the order.
                        output[CipherState.position] = (char) (alphabet[bytes[CipherState.index - 1 - CipherState.position] + offset] - shift);
                        CipherState.position++;
                    }
                    // Returning here leaves the synchronized block, so the lock is released.
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[CipherState.index = chars.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        output[CipherState.position] = (char) (alphabet[chars[CipherState.index - 1 - CipherState.position] - offset] - shift);
                        CipherState.position++;
                    }
                    return new String(output);
                }
                char[] output = new char[CipherState.index = codes.length];
                CipherState.position = 0;
                while (CipherState.position < CipherState.index) {
                    output[CipherState.position] = (char) (alphabet[codes[CipherState.index - 1 - CipherState.position] - offset] - shift);
                    CipherState.position++;
                }
                result = new String(output);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original exception reaches the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is unchecked and lets any Throwable leave a method that
        // declares no checked exceptions.
        throw (T) thrown;
    }
}

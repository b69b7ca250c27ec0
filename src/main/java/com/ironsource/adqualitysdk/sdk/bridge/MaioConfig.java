/*
 * Supplies the MaioAds class and interned strings through the AdapterConfig methods, decoding
 * every string with a 16-round block routine keyed by four static chars. decrypt takes a length
 * argument and keeps only that many leading chars of its result. Callers compute these lengths
 * from platform values or from the parity of a step. Like the other configs, each public method
 * advances the counter and index fields modulo 128, and the lock guards the cipher's shared loop
 * position.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import jp.maio.sdk.android.MaioAds;

public final class MaioConfig implements AdapterConfig {
    private static int counter = 1;
    /**
     * key0 and key1 mix into block[0] and key2 and key3 into block[1]; all four together form the
     * key.
     */
    private static char key0 = '\ucd7e';
    private static char key1 = '\ua147';
    private static char key2 = '\u9538';
    private static int index;
    private static char key3 = '\u02fa';

    @Override
    public final String getTag() {
        int entryStep = counter + 71;
        index = entryStep % 128;
        // The parity of entryStep selects which platform-derived expression becomes the number of
        // chars kept.
        return decrypt("",
                (entryStep % 2 != 0 ? 23 : 28) != 28 ? 40 % (ViewConfiguration.getKeyRepeatDelay() + 123)
                : (ViewConfiguration.getKeyRepeatDelay() >> 16) + 27).intern();
    }

    @Override
    public final Class getTargetClass() {
        int entryStep = counter + 41;
        index = entryStep % 128;
        Class<MaioAds> targetClass;
        if ((entryStep % 2 != 0 ? 0 : 91) != 0) {
            // Both branches assign the same class.
            targetClass = MaioAds.class;
        } else {
            targetClass = MaioAds.class;
            try {
                ((MaioConfig) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return targetClass;
    }

    @Override
    public final ConfigEntries.KeyValue getKeyValue() {
        // The two lengths are derived from different platform values, so the key and value can
        // differ in size.
        ConfigEntries.KeyValue credentials = new ConfigEntries.KeyValue(decrypt("",
                63 - AndroidCharacter.getMirror('0')).intern(),
                decrypt("", 3 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
        int entryStep = index + 9;
        counter = entryStep % 128;
        if ((entryStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                ((MaioConfig) null).superHashCode();
                return credentials;
            } catch (Throwable e) {
                throw e;
            }
        }
        return credentials;
    }

    @Override
    public final BaseBridge getSettings() {
        // The shift by 24 leaves only the top byte of the cache size, and that byte is added to 4
        // to give the kept length.
        MaioBridge bridge = new MaioBridge(decrypt("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 4)
                .intern());
        int entryStep = index + 13;
        counter = entryStep % 128;
        int parity = entryStep % 2;
        return bridge;
    }

    @Override
    public final String getAppName() {
        int entryStep = counter + 125;
        index = entryStep % 128;
        int parity = entryStep % 2;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String label = decrypt("",
                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3).intern();
        int step = index + 115;
        counter = step % 128;
        if ((step % 2 == 0 ? 87 : 13) != 13) {
            try {
                ((MaioConfig) null).superHashCode();
                return label;
            } catch (Throwable e) {
                throw e;
            }
        }
        return label;
    }

    // TEA-style decryption over pairs of chars; keeps the first `length` chars of the result
    private static String decrypt(String encoded, int length) {
        // A null input fails at input.length, and an odd input length fails at input[position +
        // 1], because chars are consumed in pairs.
        char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (CharCipher.lock) {
            char[] output = new char[input.length];
            CharCipher.position = 0;
            char[] block = new char[2];
            while (CharCipher.position < input.length) {
                block[0] = input[CharCipher.position];
                block[1] = input[CharCipher.position + 1];
                // Each round undoes one mixing step: because + binds tighter than ^, the term is
                // (b + sum) ^ ((b << 4) + k) ^ ((b >>> 5) + k'), and the compound -= narrows the
                // result back to char.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                    // sum is an int and is never truncated: 58224 becomes 17721 after one round,
                    // then -22782, and so on.
                    sum -= 40503;
                }
                output[CharCipher.position] = block[0];
                output[CharCipher.position + 1] = block[1];
                CharCipher.position += 2;
            }
            // Keeps the first length chars; a length that is negative or larger than the input
            // length throws.
            result = new String(output, 0, length);
        }
        return result;
    }

    /**
     * Because the superclass is Object, this returns Object's identity-based hash.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

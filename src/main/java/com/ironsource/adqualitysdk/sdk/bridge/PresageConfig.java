/*
 * Supplies the Presage class and interned strings through the AdapterConfig methods, decoding each
 * string with a stream cipher. The cipher is seeded by two char arrays, which it perturbs with a
 * mask char and an int increment. Each call site computes that mask and increment from platform
 * values, often from the sign of a reading, so the decoded text depends on them. The public
 * methods step the index and counter fields modulo 128, and a lock guards the cipher's shared
 * position and next-value fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import io.presage.Presage;

public final class PresageConfig implements AdapterConfig {
    /**
     * index starts at 1 and counter at 0, which is the reverse of the sibling configs.
     */
    private static int index = 1;
    private static int counter;
    private static int xorSalt;
    private static char xorChar;
    /**
     * xorKey is combined with xorSalt and xorChar into every output char; only its low 16 bits
     * survive the final cast.
     */
    private static long xorKey = -1991408238814162548L;

    @Override
    public final String getTag() {
        int step = counter + 55;
        index = step % 128;
        int parity = step % 2;
        int green = Color.green(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        String name = decrypt("", "", green,
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 24112),
                "")
                .intern();
        int exitStep = index + 51;
        counter = exitStep % 128;
        int exitParity = exitStep % 2;
        return name;
    }

    @Override
    public final Class getTargetClass() {
        int step = index + 37;
        counter = step % 128;
        Class<Presage> targetClass;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            targetClass = Presage.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            targetClass = Presage.class;
        }
        return targetClass;
    }

    @Override
    public final ConfigEntries.KeyValue getKeyValue() {
        ConfigEntries.KeyValue credentials = new ConfigEntries.KeyValue(decrypt("", "",
                android.os.Process.getGidForName("") + 1, (char) (TextUtils.lastIndexOf("", '0', 0) + 34584),
                "")
                .intern(),
                decrypt("", "", TextUtils.indexOf("", '0', 0) + 1529655397,
                (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 22857), "").intern());
        int step = counter + 45;
        index = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            return credentials;
        }
        try {
            ((PresageConfig) null).superHashCode();
            return credentials;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final BaseBridge getSettings() {
        // The adapter is returned as the BaseBridge that getSettings promises.
        PresageAdapter adapter = new PresageAdapter(decrypt("", "",
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 643939006,
                (char) (58333 - (KeyEvent.getMaxKeyCode() >> 16)), "").intern());
        int step = index + 83;
        counter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 45 / 0;
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }

    @Override
    public final String getAppName() {
        int step = counter + 35;
        index = step % 128;
        int parity = step % 2;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        String label = decrypt("", "",
                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 643939007,
                (char) (58333 - Drawable.resolveOpacity(0, 0)), "").intern();
        int exitStep = index + 45;
        counter = exitStep % 128;
        if ((exitStep % 2 == 0 ? 1 : 0) != 0) {
            return label;
        }
        try {
            ((PresageConfig) null).superHashCode();
            return label;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Keystream from a small linear congruential state, XORed over the encoded chars
    private static String decrypt(String seed, String keyChars, int increment, char mask, String encoded) {
        // The argument order is seed, keyChars, increment, mask, encoded; keyChars fills the value
        // slots and seed fills the carry slots.
        char[] data = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        char[] keyState = (char[]) (keyChars != null ? keyChars.toCharArray() : keyChars);
        char[] seedState = (char[]) (seed != null ? seed.toCharArray() : seed);
        String result;
        synchronized (StreamCipherState.lock) {
            // The working copies are changed while decoding, and both need at least four entries
            // because indexes run modulo 4.
            char[] values = keyState.clone();
            char[] carries = seedState.clone();
            values[0] = (char) (mask ^ values[0]);
            // The += narrows the sum back to char, so the increment wraps modulo 65536.
            carries[2] += (char) increment;
            int length = data.length;
            char[] output = new char[length];
            StreamCipherState.position = 0;
            while (StreamCipherState.position < length) {
                // Worked slots: at position 0 the code reads values[0] and carries[2] and writes
                // slot 3; at position 1 it reads values[1] and carries[3] and writes slot 0.
                int carryIndex = (StreamCipherState.position + 2) % 4;
                int slot = (StreamCipherState.position + 3) % 4;
                // Example: with values[0] = 2 and carries[2] = 5, next = (65436 + 5) % 65535 =
                // 65441.
                StreamCipherState.next = (char) ((values[StreamCipherState.position % 4] * 32718 + carries[carryIndex]) % 65535);
                // The new carry must use the old values[slot], so this line has to run before the
                // next line overwrites that slot.
                carries[slot] = (char) ((values[slot] * 32718 + carries[carryIndex]) / 65535);
                values[slot] = StreamCipherState.next;
                int position = StreamCipherState.position;
                char current = data[StreamCipherState.position];
                // The char and int operands are widened to long by xorKey, then the casts through
                // int to char keep only the low 16 bits.
                output[position] = (char) (int) (values[slot] ^ current ^ xorKey ^ xorSalt ^ xorChar);
                StreamCipherState.position++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Returns Object's identity-based hash, because Object is the superclass.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

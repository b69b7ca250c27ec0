/*
 * Extends BaseBridge with an empty handler map, a resolveClass that never yields a class, and a
 * getSdkVersion built by XOR-decoding the stored character table. Two static counters, sOffset and
 * sIndex, are advanced modulo 128 by every override, and the parity of each step picks branches,
 * so results depend on the order of calls across all instances. Decoding runs under the
 * XorIndexState monitor because its loop index lives in shared static state.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public final class XorStringDecoder extends BaseBridge {

    private static char[] sKeys = {'\u2f0a', '\u2763', '\u3fca', '\u362b', '\u0e8b', '\u06e0', '\u1d47'};
    /**
     * Only its low 16 bits matter, since each product with the index is cast to char.
     */
    private static long sSeed = 7074291261346613346L;

    private static int sOffset;
    private static int sIndex = 1;

    public XorStringDecoder(String data) {
        super(data);
    }

    @Override
    public final String getSdkVersion() {
        int step = sOffset + 109;
        int branchMarker = 54;
        sIndex = step % 128;
        int parity = step % 2;
        char key;
        int offset;
        int length;
        // The parity of step picks between two key, offset and length sets: with sOffset 0, step
        // is 109, odd, so branchMarker stays 54 and the first set is used.
        if (parity == 0) {
            branchMarker = 47;
        }
        if (branchMarker != 47) {
            key = (char) (12111 + Color.alpha(0));
            offset = (android.os.Process.getGidForName("") + 1);
            length = (7 - TextUtils.getOffsetBefore("", 0));
        } else {
            key = (char) (5235 + Color.alpha(0));
            offset = (android.os.Process.getGidForName("") * 1);
            length = (126 << TextUtils.getOffsetBefore("", 0));
        }
        // Interning returns the canonical pooled instance, so equal decoded versions share one
        // object.
        String decoded = decrypt(key, offset, length).intern();
        int nextStep = sIndex + 57;
        sOffset  = nextStep % 128;
        int nextParity = nextStep % 2;
        return decoded;
    }

    @Override
    final Class resolveClass(String className) {
        int current = sIndex;
        int step = current + 71;
        sOffset = step % 128;
        boolean shouldThrow = false;
        int parity = step % 2;
        int nextStep = current + 93;
        sOffset = nextStep % 128;
        // An odd nextStep reaches the division by zero, whose ArithmeticException is rethrown;
        // with sIndex 1, nextStep is 94, even, so null is returned.
        if (nextStep % 2 != 0) {
            shouldThrow = true;
        }
        if (!shouldThrow) {
            return null;
        }
        try {
            int trap = 20 / 0;
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override
    final Map<String, BaseBridge.Handler> createHandlers() {
        HashMap<String, BaseBridge.Handler> handlers = new HashMap<>();
        int current = sOffset;
        int step = current + 5;
        sIndex = step % 128;
        int parity = step % 2;
        return handlers;
    }

    @Override
    public final boolean isEnabled() {
        // With sOffset 0, nextStep is 9, odd, so the null read is skipped and true is returned.
        int current = sOffset;
        int step = current + 103;
        sIndex = step % 128;
        int parity = step % 2;
        int nextStep = current + 9;
        sIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            try {
                // Reading length through a null array reference throws NullPointerException
                // whenever nextStep is even.
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        return true;
    }

    @Override
    public final boolean isSecure() {
        int step = sOffset + 101;
        sIndex = step % 128;
        int parity = step % 2;
        int nextStep = sIndex + 51;
        sOffset = nextStep % 128;
        // An even nextStep returns true directly: with sOffset 0, step is 101, nextStep 152, so
        // true. An odd one reaches the null read below and rethrows its NullPointerException.
        if ((nextStep % 2 != 0 ? '_' : 22) != '_') {
            return true;
        }
        try {
            int trap = ((Object[]) null).length;
            return true;
        } catch (Throwable th) {
            throw th;
        }
    }

    // XORs each stored character with the key and a position-dependent value.
    private static String decrypt(char key, int offset, int length) {
        String decoded;
        synchronized (XorIndexState.monitor) {
            char[] result = new char[length];
            // The index is shared static state, so it must be reset while holding the monitor
            // before each decode.
            XorIndexState.index  = 0;
            while (XorIndexState.index  < length) {
                char mask = (char) (XorIndexState.index  * sSeed);
                result[XorIndexState.index ] = (char) (mask ^ key);
                // Reads sKeys at index plus offset, so offset plus length must stay within the
                // seven stored keys or the read goes out of bounds.
                result[XorIndexState.index ] = (char) (sKeys[XorIndexState.index  + offset] ^ result[XorIndexState.index ]);
                XorIndexState.index ++;
            }
            decoded = new String(result);
        }
        return decoded;
    }
}

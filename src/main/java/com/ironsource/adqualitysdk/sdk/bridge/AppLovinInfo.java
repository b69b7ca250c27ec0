/*
 * Supplies an AdapterConfig for AppLovinSdk: a tag, the target class, a key-value pair, an
 * AppLovinBridge and an app name. Each string comes from decode, which walks a code sequence from
 * back to front. It reads the table entry at each code shifted by an offset and subtracts rounds
 * from it. The offsets are 127 adjusted by an Android call; for example,
 * KeyEvent.normalizeMetaState(0) is 0, which gives 127. The getters also move the static counter
 * and depth fields modulo 128 without any lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.applovin.sdk.AppLovinSdk;

public final class AppLovinInfo implements AdapterConfig {
    private static int counter = 1;
    private static int depth;
    /**
     * Subtracted from every char that decode produces. With 3, a table entry 'd' becomes 'a'.
     */
    private static int rounds = 3;
    /**
     * enabledA starts true and nothing in this class changes it, so decode takes the bytes branch.
     * The chars and codes branches run only when it is false.
     */
    private static boolean enabledA = true;
    private static boolean enabledB = true;
    private static char[] table = {};

    @Override
    public final String getTag() {
        int c = depth;
        counter = (c + 3) % 128;
        String name = decode(KeyEvent.normalizeMetaState(0) + 127, (int[]) null, (String) null, "").intern();
        // This step uses the counter just written. With depth 0, counter is 3 and depth becomes
        // 86.
        int after = counter + 83;
        depth = after % 128;
        if (after % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return name;
    }

    @Override
    public final Class getTargetClass() {
        int c = counter;
        depth = (c + 19) % 128;
        // The second write replaces the first, so depth ends at (counter + 15) % 128.
        depth = (c + 15) % 128;
        return AppLovinSdk.class;
    }

    @Override
    public final ConfigEntries.KeyValue getKeyValue() {
        ConfigEntries.KeyValue pair = new ConfigEntries.KeyValue(
                decode(127 - View.MeasureSpec.getMode(0), null, null, "").intern(),
                decode(127 - Color.argb(0, 0, 0, 0), null, null, "").intern()
        );
        int c = depth;
        counter = (c + 13) % 128;
        return pair;
    }

    @Override
    public final BaseBridge getSettings() {
        AppLovinBridge bridge = new AppLovinBridge(
                decode(127 - (ViewConfiguration.getKeyRepeatDelay() >> 16), null, null, "").intern()
        );
        int c = counter;
        depth = (c + 77) % 128;
        if ((c + 77) % 2 == 0) {
            return bridge;
        }
        ((AppLovinInfo) null).superHashCode();
        return bridge;
    }

    @Override
    public final String getAppName() {
        int c = depth;
        counter = (c + 65) % 128;
        String name = decode(127 - TextUtils.indexOf("", "", 0), (int[]) null, (String) null, "").intern();
        // depth is computed from the counter just set. With depth 0, counter is 65 and depth
        // becomes 96.
        depth = (counter + 31) % 128;
        return name;
    }

    // Maps each code, read back to front, through the table and subtracts the fixed shift.
    private static String decode(int offset, int[] codes, String chars, String bytes) {
        try {
            // The bytes branch, which is the one taken, needs non-null bytes, because it reads
            // their length.
            byte[] byteCodes = bytes != null ? bytes.getBytes("") : null;
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            // The lock covers CipherState.index and position, the loop state that all three
            // branches share.
            synchronized (CipherState.LOCK) {
                char[] t = table;
                int r = rounds;
                if (enabledA) {
                    char[] out = new char[CipherState.index = byteCodes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        // Codes are read from last to first, with offset added. For codes {2, 1},
                        // offset 127 and rounds 3, the result is {t[128]-3, t[129]-3}.
                        out[CipherState.position] =
                                (char) (t[byteCodes[CipherState.index - 1 - CipherState.position] + offset] - r);
                        CipherState.position++;
                    }
                    return new String(out);
                }
                if (enabledB) {
                    char[] out = new char[CipherState.index = charCodes.length];
                    CipherState.position = 0;
                    while (CipherState.position < CipherState.index) {
                        out[CipherState.position] =
                                (char) (t[charCodes[CipherState.index - 1 - CipherState.position] - offset] - r);
                        CipherState.position++;
                    }
                    return new String(out);
                }
                char[] out = new char[CipherState.index = codes.length];
                CipherState.position = 0;
                while (CipherState.position < CipherState.index) {
                    out[CipherState.position] =
                            (char) (t[codes[CipherState.index - 1 - CipherState.position] - offset] - r);
                    CipherState.position++;
                }
                return new String(out);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * T is inferred as RuntimeException, so checked throwables are rethrown without being
     * declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * Returns Object's hashCode for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}

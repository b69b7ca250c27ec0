/*
 * Reads remote configuration for a session from the JSON held by JsonDataSource, falling back to a
 * per-field default when a key is absent. The enabled and blocked lists merge base-config lists
 * with remote ones. Keys and some default strings are rebuilt at call time: decryptString slices,
 * masks, rotates, reverses and shifts charTable, while decodeString runs a 16-round block
 * decryption keyed by k0..k3. The static stateCounter and stateIndex, shared by every instance,
 * advance on calls, and their parity picks branches that in several getters change the key or the
 * default used.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Class that has remote configuration values
 */
public final class RemoteConfig extends JsonDataSource {

    private static int stateCounter = 1;
    private static int stateIndex;
    private static char[] charTable = {};
    /**
     * The four k fields form the key that decodeString mixes into each round: k2 and k3 for the
     * second half of a block, k0 and k1 for the first.
     */
    private static char k2 = '\u719d';
    private static char k1 = '\uf47d';
    private static char k3 = '\u10dc';
    private static char k0 = '\u2955';

    /**
     * Timeout fallback of 120 seconds, held as 120000 milliseconds.
     */
    private final int timeoutMs = (int) TimeUnit.SECONDS.toMillis(120);

    public RemoteConfig(final SessionParams sessionParams) {
        super();
        // Decodes and interns two strings before init runs. getFadingEdgeLength() is far below
        // 65536, so the shift yields 0 and the length passed is 9.
        decryptString("", new int[]{}, false).intern();
        decodeString("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 9).intern();
        init(sessionParams);
    }

    /**
     * Get timeout
     *
     * @return timeout value
     */
    public final int getTimeout() {
        int state = stateIndex + 125;
        stateCounter = state % 128;
        JSONObject json;
        int keyLength;
        if ((state % 2 == 0 ? 54 : 55) != 55) {
            json = getJson();
            keyLength = 5 / (android.os.Process.myPid() / 72);
        } else {
            json = getJson();
            // Any process id below 4194304 shifts to 0, giving a 3-character key.
            keyLength = (android.os.Process.myPid() >> 22) + 3;
        }
        // A value that is missing or cannot be read as a number falls back to timeoutMs.
        return json.optInt(decodeString("", keyLength).intern(), timeoutMs);
    }

    /**
     * Get retry count
     *
     * @return retry count value
     */
    public final int getRetryCount() {
        int state = stateIndex + 83;
        stateCounter = state % 128;
        JSONObject json;
        String key;
        int defaultValue;
        // With stateIndex at 0, state is 83 and odd, so this branch runs with a default of 40;
        // once the shared counters change parity, the other key and a default of 74 apply.
        if ((state % 2 == 0 ? 0 : 1) != 0) {
            json = getJson();
            key = decryptString("", new int[]{}, false).intern();
            defaultValue = 40;
        } else {
            json = getJson();
            key = decryptString("", new int[]{}, true).intern();
            defaultValue = 74;
        }
        int retryCount = json.optInt(key, defaultValue);
        int next = stateCounter + 43;
        stateIndex = next % 128;
        int nextParity = next % 2;
        return retryCount;
    }

    /**
     * Get max size
     *
     * @return max size
     */
    public final int getMaxSize() {
        int state = stateIndex + 99;
        stateCounter = state % 128;
        JSONObject json;
        String key;
        int defaultValue;
        if ((state % 2 == 0 ? 0 : 1) != 0) {
            json = getJson();
            // getPackedPositionChild returns -1 for both 0L and 1L, since neither is a child-type
            // position, so both branches build a 3-character key; only the default differs, 9850
            // or 25429.
            key = decodeString("", ExpandableListView.getPackedPositionChild(0L) + 4).intern();
            defaultValue = 9850;
        } else {
            json = getJson();
            key = decodeString("", 2 - ExpandableListView.getPackedPositionChild(1L)).intern();
            defaultValue = 25429;
        }
        return json.optInt(key, defaultValue);
    }

    /**
     * Get enabled list
     *
     * @return enabled list
     */
    public final List<String> getEnabledList() {
        List<String> list = getBaseConfig().getEnabledList();
        // Appends in place to the list returned by getBaseConfig(); an absent remote key adds
        // nothing because the fallback is an empty ArrayList.
        list.addAll(JsonUtils.optStringList(getJson(), decryptString("", new int[]{}, false).intern(), new ArrayList<String>()));
        int state = stateIndex + 19;
        stateCounter = state % 128;
        int parity = state % 2;
        return list;
    }

    /**
     * Get blocked list
     *
     * @return remote config blocked list
     */
    public final List<String> getBlockedList() {
        // Starts from the base config's disabled list and appends the remote blocked entries to it
        // in place.
        List<String> list = getBaseConfig().getDisabledList();
        list.addAll(JsonUtils.optStringList(getJson(), decryptString("", new int[]{}, true).intern(), new ArrayList<String>()));
        int state = stateCounter + 9;
        stateIndex = state % 128;
        if ((state % 2 != 0 ? 0 : 1) != 0) {
            return list;
        }
        try {
            int length = ((Object[]) null).length;
            return list;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Get name
     *
     * @return name
     */
    public final String getName() {
        JSONObject json = getJson();
        int[] params = {};
        int one = 1;
        // The name lives in a nested object; when that object is missing, the method returns a
        // decoded default without reading further.
        JSONObject section = json.optJSONObject(decryptString("", params, true).intern());
        if ((section != null ? 0 : 87) != 0) {
            String value = decryptString("", new int[]{}, false).intern();
            int state = stateIndex + 35;
            stateCounter = state % 128;
            int parity = state % 2;
            return value;
        }
        int state = stateCounter + 35;
        stateIndex = state % 128;
        int parity = state % 2;
        String value = section.optString(decryptString(null, new int[]{}, true).intern(),
                decryptString("", new int[]{}, false).intern());
        int next = stateCounter + 1;
        stateIndex = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            try {
                int zero = 6 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    /**
     * Get URL
     *
     * @return URL
     */
    public final String getUrl() {
        int state = stateIndex + 83;
        stateCounter = state % 128;
        int parity = state % 2;
        int zero = 0;
        JSONObject section;
        // Both parity branches perform the same lookup and differ only in how the null check is
        // written.
        if (parity == 0) {
            section = getJson().optJSONObject(decryptString("", new int[]{}, true).intern());
            if ((section == null ? 1 : zero) == 0) {
                String key = decryptString("", new int[]{}, true).intern();
                // Scroll friction is positive by default, so the sign term is 1 and the default
                // URL is decoded to 9 characters.
                float scrollFriction = ViewConfiguration.getScrollFriction();
                return section.optString(key,
                        decodeString("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8).intern());
            }
        } else {
            section = getJson().optJSONObject(decryptString("", new int[]{}, true).intern());
            if ((section != null ? 1 : zero) == 1) {
                String key = decryptString("", new int[]{}, true).intern();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                return section.optString(key,
                        decodeString("",
                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8).intern());
            }
        }
        // Reached only when the nested object is missing; uptime since boot is positive, so 10 - 1
        // gives a 9-character fallback.
        long uptimeMillis = SystemClock.uptimeMillis();
        String fallback = decodeString("",
                10 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
        int next = stateCounter + 113;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            try {
                ((RemoteConfig) null).superHashCode();
                return fallback;
            } catch (Throwable e) {
                throw e;
            }
        }
        return fallback;
    }

    /**
     * Get delay
     *
     * @return remote config delay value
     */
    public final long getDelay() {
        int state = stateIndex + 77;
        stateCounter = state % 128;
        int parity = state % 2;
        // A missing delay means 0.
        long delay = getJson().optLong(decryptString("", new int[]{}, true).intern(), 0L);
        int next = stateIndex + 63;
        stateCounter = next % 128;
        int nextParity = next % 2;
        return delay;
    }

    /**
     * Get expiry time stamp
     *
     * @return expiry time stamp
     */
    public final long getExpiry() {
        int state = stateCounter + 95;
        stateIndex = state % 128;
        JSONObject json;
        String key;
        // An even state decodes the key with reversal and an odd state decodes it without, so the
        // two look up different keys; a missing key gives 0.
        if ((state % 2 != 0 ? 32 : 59) != 32) {
            json = getJson();
            key = decryptString("", new int[]{}, true);
        } else {
            json = getJson();
            key = decryptString("", new int[]{}, false);
        }
        return json.optLong(key.intern(), 0L);
    }

    /**
     * Get duration
     *
     * @return duration
     */
    public final long getDuration() {
        int state = stateCounter + 67;
        stateIndex = state % 128;
        JSONObject json;
        String key;
        long defaultValue;
        if ((state % 2 != 0 ? 72 : 73) != 72) {
            json = getJson();
            // Thread priority is a nice value from -20 to 19, so adding 20 gives 0..39, and
            // shifting by 6 yields 0, making the key length 2.
            key = decodeString("", (android.os.Process.getThreadPriority(0) + 20 >> 6) + 2).intern();
            defaultValue = 0L;
        } else {
            json = getJson();
            // The divisor here is a negative number of large magnitude, so integer division yields
            // 0 and the key length is 0, with a default of 1.
            key = decodeString("", 2 / ((android.os.Process.getThreadPriority(0) - 83) * 110)).intern();
            defaultValue = 1L;
        }
        long duration = json.optLong(key, defaultValue);
        int next = stateCounter + 3;
        stateIndex = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            try {
                int zeroDivision = 22 / 0;
                return duration;
            } catch (Throwable e) {
                throw e;
            }
        }
        return duration;
    }

    /**
     * Rebuilds a string from a slice of the character table, applying the mask,
     * rotation, reversal and shift given by the parameters.
     */
    private static String decryptString(String mask, int[] params, boolean reverse) {
        try {
            byte[] maskBytes = (byte[]) (mask != null ? mask.getBytes("") : mask);
            String result;
            // The shared ArrayDecodeState.index is why the lock is held for the entire decode.
            synchronized (ArrayDecodeState.lock) {
                // params holds, in order, the table offset, the slice length, the shift and the
                // rotation.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = charTable;
                char[] chars = new char[length];
                // Works on a copy of the slice, so charTable itself is left unchanged.
                System.arraycopy(table, offset, chars, 0, length);
                if (maskBytes != null) {
                    char[] decoded = new char[length];
                    ArrayDecodeState.index = 0;
                    char previous = '\0';
                    while (ArrayDecodeState.index < length) {
                        // Each character becomes twice the table char, plus the mask bit, minus
                        // the previous decoded char; e.g. table char 10, bit 1 and previous 3 give
                        // 18. Because of this chaining, each output depends on all earlier ones.
                        if (maskBytes[ArrayDecodeState.index] == 1) {
                            decoded[ArrayDecodeState.index] = (char) ((chars[ArrayDecodeState.index] << 1) + 1 - previous);
                        } else {
                            decoded[ArrayDecodeState.index] = (char) ((chars[ArrayDecodeState.index] << 1) - previous);
                        }
                        previous = decoded[ArrayDecodeState.index];
                        ArrayDecodeState.index++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes
                // cdeab.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reversal runs after rotation, and swapping the two steps would produce a
                // different string.
                if (reverse) {
                    char[] reversed = new char[length];
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < length) {
                        reversed[ArrayDecodeState.index] = chars[length - ArrayDecodeState.index - 1];
                        ArrayDecodeState.index++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    ArrayDecodeState.index = 0;
                    while (ArrayDecodeState.index < length) {
                        // Subtracts params[2], which is the same value as shift.
                        chars[ArrayDecodeState.index] = (char) (chars[ArrayDecodeState.index] - params[2]);
                        ArrayDecodeState.index++;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Decrypts a string with a 16-round TEA-style block cipher and keeps the first characters.
     */
    private static String decodeString(String encoded, int length) {
        char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
        String result;
        synchronized (TeaDecodeState.lock) {
            char[] decoded = new char[chars.length];
            TeaDecodeState.index = 0;
            char[] block = new char[2];
            // Works on two characters at a time and reads index+1, so the input length must be
            // even.
            while (TeaDecodeState.index < chars.length) {
                block[0] = chars[TeaDecodeState.index];
                block[1] = chars[TeaDecodeState.index + 1];
                // sum starts at 58224 and drops by 40503 each round; results are stored back into
                // char, so each half-block stays within 16 bits.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Undoes the halves in reverse order, as a TEA decryption round does: first
                    // the second half using the first, then the first half using the updated
                    // second.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + k2 ^ (block[0] >>> 5) + k3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + k0 ^ (block[1] >>> 5) + k1;
                    sum -= 40503;
                }
                decoded[TeaDecodeState.index] = block[0];
                decoded[TeaDecodeState.index + 1] = block[1];
                TeaDecodeState.index += 2;
            }
            // Keeps only the first length characters, which drops any padding in the final block.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    /**
     * The cast to T hides the checked type from the compiler, so any Throwable can be rethrown
     * unchanged.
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

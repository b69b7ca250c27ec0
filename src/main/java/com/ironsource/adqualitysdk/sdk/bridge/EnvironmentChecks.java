/*
 * Maps decoded group names to lists of AdapterConfig checks and answers whether the classes behind
 * those checks can be loaded in the running process. The static initializer fills the decode
 * tables first, then decodes every name and freezes the map. runChecksFor and getAvailableChecks
 * look a name up and pass each check to isCheckPassing, which loads the class by name or by direct
 * reference. The two private decoders guard their shared static working fields with locks. Most
 * methods rewrite callIndex and stateIndex modulo 128, and only their parity picks branches.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import com.ironsource.adqualitysdk.sdk.bridge.KeyChecks.*;

/**
 * Registry of class-presence checks keyed by encoded names.
 * Manages check registration and evaluation.
 */
public final class EnvironmentChecks {
    private static int callIndex = 1;
    private static int stateIndex;
    /**
     * Frozen after class init. Keys keep registration order because the backing map is a
     * LinkedHashMap, and each value is a fixed-size list from Arrays.asList.
     */
    private static Map<String, List<? extends AdapterConfig>> CHECKS;
    private static List<String> KNOWN_NAMES;
    /**
     * Both decoders read these tables and the seed, so initDecodeTables must run before any
     * decoding, which is why the static initializer calls it first.
     */
    private static char[] alphabet;
    private static char alphabetSize;
    private static long seed;

    static {
        initDecodeTables();
        KNOWN_NAMES = Arrays.asList(decodeChars(14 - (ViewConfiguration.getTouchSlop() >> 8), "", (byte) ((KeyEvent.getMaxKeyCode() >> 16) + 22)).intern(), decodeXor("", ViewConfiguration.getWindowTouchSlop() >> 8).intern(), decodeXor("", View.combineMeasuredStates(0, 0)).intern());
        // Insertion order is kept for getCheckNames. If two names decoded to the same string, the
        // later put would replace the earlier group rather than merge with it.
        Map checkMap = new LinkedHashMap();
        checkMap.put(decodeChars(5 + Color.alpha(0), "", (byte) (123 - (ViewConfiguration.getTouchSlop() >> 8))).intern(), checksOf(new FirstKeyCheck()));
        checkMap.put(decodeChars(9 + (ViewConfiguration.getTapTimeout() >> 16), "", (byte) ((Process.myPid() >> 22) + 85)).intern(), checksOf(new SecondKeyCheck()));
        checkMap.put(decodeChars(8 + (Process.myTid() >> 22), "", (byte) (22 - TextUtils.indexOf("", ""))).intern(), checksOf(new ThirdKeyCheck()));
        long uptimeMillis = SystemClock.uptimeMillis();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The nested conditional is the sign of the value (-1, 0 or 1). A positive uptime makes
        // the length 9, and a positive elapsed time makes the key byte 92. Later entries use the
        // same pattern.
        checkMap.put(decodeChars(8 + (uptimeMillis > 0 ? 1 : (uptimeMillis == 0 ? 0 : -1)), "", (byte) (91 + (elapsedRealtime > 0 ? 1 : (elapsedRealtime == 0 ? 0 : -1)))).intern(), checksOf(new FourthKeyChecks.PrimaryCheck(), new FourthKeyChecks.SecondaryCheck()));
        checkMap.put(decodeXor("", Process.getGidForName("") + 1).intern(), checksOf(new FifthKeyCheck()));
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        checkMap.put(decodeChars(9 - (packedPosition > 0 ? 1 : (packedPosition == 0 ? 0 : -1)), "", (byte) ((Process.myTid() >> 22) + 115)).intern(), checksOf(new SixthKeyCheck()));
        checkMap.put(decodeXor("", TextUtils.getCapsMode("", 0, 0)).intern(), checksOf(new SeventhKeyCheck()));
        checkMap.put(decodeXor("", ViewConfiguration.getScrollBarFadeDuration() >> 16).intern(), checksOf(new EighthKeyCheck()));
        checkMap.put(decodeXor("", -1 - MotionEvent.axisFromString("")).intern(), checksOf(new NinthKeyCheck()));
        int tenthLength = 6 - TextUtils.getOffsetAfter("", 0);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        checkMap.put(decodeChars(tenthLength, "", (byte) (40 + (globalActionKeyTimeout > 0 ? 1 : (globalActionKeyTimeout == 0 ? 0 : -1)))).intern(), checksOf(new TenthKeyCheck()));
        checkMap.put(decodeXor("", ViewConfiguration.getTapTimeout() >> 16).intern(), checksOf(new EleventhKeyCheck()));
        checkMap.put(decodeChars(11 + (ViewConfiguration.getFadingEdgeLength() >> 16), "", (byte) (Color.green(0) + 66)).intern(), checksOf(new TwelfthKeyCheck()));
        long packedPosition1 = ExpandableListView.getPackedPositionForChild(0, 0);
        checkMap.put(decodeChars(11 + (packedPosition1 > 0 ? 1 : (packedPosition1 == 0 ? 0 : -1)), "", (byte) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 65)).intern(), checksOf(new ThirteenthKeyCheck()));
        checkMap.put(decodeXor("", TextUtils.indexOf("", "")).intern(), checksOf(new FourteenthKeyCheck()));
        checkMap.put(decodeXor("", KeyEvent.keyCodeFromString("")).intern(), checksOf(new FifteenthKeyChecks.PrimaryCheck(), new FifteenthKeyChecks.SecondaryCheck()));
        checkMap.put(decodeXor("", ViewConfiguration.getJumpTapTimeout() >> 16).intern(), checksOf(new SixteenthKeyCheck()));
        checkMap.put(decodeChars(7 - TextUtils.indexOf("", '0', 0, 0), "", (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 102)).intern(), checksOf(new SeventeenthKeyCheck()));
        long packedPosition2 = ExpandableListView.getPackedPositionForChild(0, 0);
        checkMap.put(decodeXor("", -1 - (packedPosition2 > 0 ? 1 : (packedPosition2 == 0 ? 0 : -1))).intern(), checksOf(new EighteenthKeyCheck()));
        checkMap.put(decodeXor("", TextUtils.getTrimmedLength("")).intern(), checksOf(new NineteenthKeyCheck()));
        checkMap.put(decodeXor("", ViewConfiguration.getFadingEdgeLength() >> 16).intern(), checksOf(new TwentiethKeyCheck()));
        long packedPosition3 = ExpandableListView.getPackedPositionForChild(0, 0);
        checkMap.put(decodeXor("", -1 - (packedPosition3 > 0 ? 1 : (packedPosition3 == 0 ? 0 : -1))).intern(), checksOf(new TwentyFirstKeyCheck()));
        checkMap.put(decodeChars(16777222 + Color.rgb(0, 0, 0), "", (byte) (TextUtils.getTrimmedLength("") + 65)).intern(), checksOf(new TwentySecondKeyCheck()));
        checkMap.put(decodeChars(7 + (Process.myPid() >> 22), "", (byte) (View.MeasureSpec.getSize(0) + 17)).intern(), checksOf(new TwentyThirdKeyCheck()));
        checkMap.put(decodeChars(8 - View.resolveSizeAndState(0, 0, 0), "", (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 47)).intern(), checksOf(new TwentyFourthKeyCheck(), new TwentyFourthKeyCheck.SecondaryCheck()));
        checkMap.put(decodeXor("", Process.myPid() >> 22).intern(), checksOf(new TwentyFifthKeyChecks.PrimaryCheck(), new TwentyFifthKeyChecks.SecondaryCheck()));
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        checkMap.put(decodeXor("", (currentThreadTimeMillis > -1 ? 1 : (currentThreadTimeMillis == -1 ? 0 : -1)) - 1).intern(), checksOf(new TwentySixthKeyCheck()));
        // After wrapping, put or remove calls on CHECKS throw UnsupportedOperationException.
        CHECKS = Collections.unmodifiableMap(checkMap);
        stateIndex = (callIndex + 21) % 128;
    }

    /**
     * Wraps the given checks in a list.
     */
    private static List<? extends AdapterConfig> checksOf(AdapterConfig... configs) {
        // Both paths return Arrays.asList(configs), a fixed-size list in argument order, so groups
        // with a primary and a secondary check are scanned in that order.
        stateIndex = (callIndex + 7) % 128;
        if (stateIndex % 2 != 0) {
            List<? extends AdapterConfig> checks = Arrays.asList(configs);
            ((EnvironmentChecks) null).hashCodeOfSuper();
            return checks;
        } else {
            List<? extends AdapterConfig> checks = Arrays.asList(configs);
            callIndex = (stateIndex + 107) % 128;
            if (callIndex % 2 != 0) {
                return checks;
            } else {
                return checks;
            }
        }
    }

    private int hashCodeOfSuper() {
        return super.hashCode();
    }

    /**
     * Returns the names of all registered check groups.
     */
    static List<String> getCheckNames() {
        // The key set is copied into a new ArrayList, so callers may change the result without
        // touching CHECKS. Order matches registration order.
        List<String> names = new ArrayList<>(CHECKS.keySet());
        stateIndex = (callIndex + 41) % 128;
        if (stateIndex % 2 == 0) {
            return names;
        }
        ((EnvironmentChecks) null).hashCodeOfSuper();
        return names;
    }

    /**
     * Runs the checks registered under the given name; false if none are registered.
     */
    static boolean runChecksFor(String name) {
        stateIndex = (callIndex + 59) % 128;
        // For an unknown name, get returns null and the method answers false without running any
        // check.
        List<? extends AdapterConfig> checks = CHECKS.get(name);
        if (checks == null) {
            callIndex = (stateIndex + 39) % 128;
            if (callIndex % 2 == 0) {
                Object[] objects = null;
                int length = objects.length;
            }
            return false;
        }
        // Returns true as soon as one check in the group loads its class, and later checks are not
        // tried.
        return anyPass(checks);
    }

    /**
     * Returns the checks registered under the given name that pass.
     */
    static List<AdapterConfig> getAvailableChecks(String name) {
        List<AdapterConfig> available = new ArrayList<>();
        // The name must be registered. Unlike runChecksFor there is no null test, so for an
        // unknown name get returns null and the iterator call throws NullPointerException.
        Iterator<? extends AdapterConfig> iterator = CHECKS.get(name).iterator();
        stateIndex = (callIndex + 123) % 128;
        while (iterator.hasNext()) {
            stateIndex = (callIndex + 115) % 128;
            AdapterConfig check = iterator.next();
            // Unlike anyPass, this does not stop early: every check is tried and the passing ones
            // are kept in group order. An empty result means none loaded.
            if (!isCheckPassing(check)) {
                continue;
            }
            callIndex = (stateIndex + 71) % 128;
            available.add(check);
        }
        return available;
    }

    /**
     * Returns the decoded tag.
     */
    static String getTag() {
        callIndex = (stateIndex + 115) % 128;
        // The tag is decoded afresh on each call, and intern makes repeated results the same
        // String instance.
        String tag = decodeChars(15 + (Process.myPid() >> 22), "", (byte) (84 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern();
        callIndex = (stateIndex + 123) % 128;
        return tag;
    }

    /**
     * Returns the decoded known names.
     */
    static List<String> getKnownNames() {
        // Both paths hand back the same KNOWN_NAMES list from Arrays.asList, which is fixed-size,
        // so add or remove on it throws.
        List<String> list;
        stateIndex = (callIndex + 49) % 128;
        if (stateIndex % 2 != 0) {
            list = KNOWN_NAMES;
            Object[] objects = null;
            int length = objects.length;
        } else {
            list = KNOWN_NAMES;
        }
        callIndex = (stateIndex + 25) % 128;
        if (callIndex % 2 != 0) {
            return list;
        }
        ((EnvironmentChecks) null).hashCodeOfSuper();
        return list;
    }

    /**
     * Creates the default check.
     */
    static AdapterConfig createDefaultCheck() {
        // A new DefaultCheck is created per call, so callers never share one instance.
        AdapterConfig check = new DefaultCheck();
        callIndex = (stateIndex + 21) % 128;
        if (callIndex % 2 != 0) {
            return check;
        }
        int quotient = 56 / 0;
        return check;
    }

    /**
     * Creates the default list of checks.
     */
    static List<AdapterConfig> createDefaultChecks() {
        // A new fixed-size list of the three default checks is built per call, in first, second,
        // third order.
        List<AdapterConfig> checks = Arrays.asList(new AdapterConfig[]{new FirstDefaultCheck(), new SecondDefaultCheck(), new ThirdDefaultCheck()});
        callIndex = (stateIndex + 39) % 128;
        if (callIndex % 2 != 0) {
            return checks;
        }
        int quotient = 22 / 0;
        return checks;
    }

    /**
     * Returns whether at least one of the checks passes.
     */
    private static boolean anyPass(List<? extends AdapterConfig> checks) {
        callIndex = (stateIndex + 77) % 128;
        // Scans in list order and exits on the first check whose class loads. An empty list
        // returns false.
        Iterator<? extends AdapterConfig> iterator = checks.iterator();
        do {
            if (!iterator.hasNext()) {
                return false;
            }
            callIndex = (stateIndex + 125) % 128;
        } while (!isCheckPassing(iterator.next()));
        stateIndex = (callIndex + 19) % 128;
        return true;
    }

    /**
     * Returns whether the checked class can be loaded.
     */
    public static boolean isCheckPassing(AdapterConfig check) {
        callIndex = (stateIndex + 23) % 128;
        try {
            // ProbeMode picks the probe: either Class.forName on the check's tag or a call to
            // getTargetClass.
            if (!ProbeMode.useDirectClassReferences()) {
                Class.forName(check.getTag());
            } else {
                check.getTargetClass();
            }
        } catch (Throwable t) {
            // Catching Throwable rather than Exception also turns linkage errors such as
            // NoClassDefFoundError into false.
            return false;
        }
        callIndex = (stateIndex + 81) % 128;
        return true;
    }

    /**
     * Decodes an obfuscated string with the pair substitution table.
     */
    private static String decodeChars(int length, String input, byte key) {
        char[] chars = input != null ? input.toCharArray() : (char[]) (Object) input;
        // The pair loop's counters and chars live in DigraphDecodeState static fields, so the lock
        // keeps concurrent decodes from overwriting each other.
        synchronized (DigraphDecodeState.lock) {
            char[] table = EnvironmentChecks.alphabet;
            char size = alphabetSize;
            char[] decoded = new char[length];
            // For an odd length, the last char is decoded alone by subtracting key, and the pair
            // loop covers only the even prefix. For example, length 5 decodes index 4 here and
            // pairs 0-1 and 2-3 below.
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - key);
            }
            if (length > 1) {
                DigraphDecodeState.fourthCounter = 0;
                while (DigraphDecodeState.fourthCounter < length) {
                    DigraphDecodeState.secondChar = chars[DigraphDecodeState.fourthCounter];
                    DigraphDecodeState.firstChar = chars[DigraphDecodeState.fourthCounter + 1];
                    // Two equal chars are not looked up in the table; each is just shifted down by
                    // key.
                    if (DigraphDecodeState.secondChar == DigraphDecodeState.firstChar) {
                        decoded[DigraphDecodeState.fourthCounter] = (char) (DigraphDecodeState.secondChar - key);
                        decoded[DigraphDecodeState.fourthCounter + 1] = (char) (DigraphDecodeState.firstChar - key);
                    } else {
                        // Each char is split into a row (quotient) and a column (remainder) of a
                        // size by size grid; with size 6, char 14 is row 2, column 2.
                        DigraphDecodeState.fifthCounter = DigraphDecodeState.secondChar / size;
                        DigraphDecodeState.secondCounter = DigraphDecodeState.secondChar % size;
                        DigraphDecodeState.thirdCounter = DigraphDecodeState.firstChar / size;
                        DigraphDecodeState.firstCounter = DigraphDecodeState.firstChar % size;
                        // Same column: both rows step back one with wraparound. With size 6, chars
                        // 7 (row 1, col 1) and 13 (row 2, col 1) become rows 0 and 1, so table
                        // indices 1 and 7 are read.
                        if (DigraphDecodeState.secondCounter == DigraphDecodeState.firstCounter) {
                            DigraphDecodeState.fifthCounter = (DigraphDecodeState.fifthCounter + size - 1) % size;
                            DigraphDecodeState.thirdCounter = (DigraphDecodeState.thirdCounter + size - 1) % size;
                            int first = DigraphDecodeState.fifthCounter * size + DigraphDecodeState.secondCounter;
                            int second = DigraphDecodeState.thirdCounter * size + DigraphDecodeState.firstCounter;
                            decoded[DigraphDecodeState.fourthCounter] = table[first];
                            decoded[DigraphDecodeState.fourthCounter + 1] = table[second];
                        } else if (DigraphDecodeState.fifthCounter == DigraphDecodeState.thirdCounter) {
                            DigraphDecodeState.secondCounter = (DigraphDecodeState.secondCounter + size - 1) % size;
                            DigraphDecodeState.firstCounter = (DigraphDecodeState.firstCounter + size - 1) % size;
                            int first = DigraphDecodeState.fifthCounter * size + DigraphDecodeState.secondCounter;
                            int second = DigraphDecodeState.thirdCounter * size + DigraphDecodeState.firstCounter;
                            decoded[DigraphDecodeState.fourthCounter] = table[first];
                            decoded[DigraphDecodeState.fourthCounter + 1] = table[second];
                        } else {
                            // Different row and column: each char keeps its row and takes the
                            // other's column. Chars 7 (row 1, col 1) and 14 (row 2, col 2) give
                            // table indices 8 and 13.
                            int first = DigraphDecodeState.fifthCounter * size + DigraphDecodeState.firstCounter;
                            int second = DigraphDecodeState.thirdCounter * size + DigraphDecodeState.secondCounter;
                            decoded[DigraphDecodeState.fourthCounter] = table[first];
                            decoded[DigraphDecodeState.fourthCounter + 1] = table[second];
                        }
                    }
                    // Advances by a whole pair. Length is even here, so index + 1 never passes the
                    // end.
                    DigraphDecodeState.fourthCounter += 2;
                }
            }
            return new String(decoded);
        }
    }

    /**
     * Decodes an obfuscated string by XOR with the seed.
     */
    private static String decodeXor(String input, int key) {
        char[] chars = input != null ? input.toCharArray() : (char[]) (Object) input;
        synchronized (StringCipher.lock) {
            // shuffle gets the seed, the input chars and key, and returns the working array. The
            // loop below uses its first four chars as the running mask for the rest.
            char[] data = StringCipher.shuffle(seed, chars, key);
            StringCipher.index = 4;
            while (StringCipher.index < data.length) {
                StringCipher.cursor = StringCipher.index - 4;
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // index mod 4, and with seed times its offset past that prefix, cut to 16 bits by
                // the char cast. At index 4 the offset is 0, so only data[0] applies.
                data[StringCipher.index] = (char) (data[StringCipher.index] ^ data[StringCipher.index % 4] ^ (seed * StringCipher.cursor));
                StringCipher.index++;
            }
            // Drops the four-char prefix. The working array must hold at least four chars, or the
            // String constructor throws on the negative count.
            return new String(data, 4, data.length - 4);
        }
    }

    /**
     * Sets the inputs that both decoders read. Calling it again only restores the same values.
     */
    static void initDecodeTables() {
        alphabetSize = 6;
        alphabet = new char[]{};
        seed = -4547775710170854874L;
    }
}

/*
 * Connects the bridge framework to the Maio ads library. createHandlers exposes one handler that
 * passes a listener through applyAdsListener and setAdsListener into MaioAds.setMaioAdsListener,
 * getSdkVersion reports the library version, and resolveClass maps a requested class name to one
 * of six Maio classes. The names compared against are built at run time by decryptString from
 * slices of charTable. The static state and counter fields are updated throughout; in
 * createHandlers and resolveClass every branch they pick returns the same value, so call order
 * does not change what those methods return.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

public final class MaioBridge extends BaseBridge {
    // Counters driving the opaque branch checks below.
    private static int state;
    /**
     * Both fields stay in 0 to 127 because each update stores a sum modulo 128; for example,
     * counter 1 plus 125 gives state 126.
     */
    private static int counter = 1;
    // Source characters for decryptString.
    private static char[] charTable = {};

    /**
     * Builds a new map on each call holding a single handler, keyed by the name decryptString
     * produces, interned so equal names share one String instance.
     */
    @Override
    final Map<String, Handler> createHandlers() {
        Map<String, Handler> handlers = new HashMap<>();
        handlers.put(decryptString("", new int[]{}, true).intern(), new Handler() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge.Handler
            public final Object handle(List<Object> args, BridgeContext context) {
                // The first argument must be a MaioAdsListenerInterface: an empty list throws
                // IndexOutOfBoundsException and another type throws ClassCastException. The
                // handler returns null because installing a listener yields no value.
                MaioBridge.applyAdsListener((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });
        // With counter at its start value 1 this gives step 126 and state 126; both branches
        // return the same map, so the parity only moves state.
        int step = counter + 125;
        state = step % 128;
        if (step % 2 != 0) {
            return handlers;
        }
        return handlers;
    }

    public MaioBridge(String name) {
        super(name);
    }

    /**
     * The version string comes from MaioAds.getSdkVersion; the arithmetic around it moves the
     * shared counters.
     */
    @Override
    public final String getSdkVersion() {
        int step = counter + 115;
        state = step % 128;
        String sdkVersion = MaioAds.getSdkVersion();
        int returnStep = counter + 93;
        state = returnStep % 128;
        if (returnStep % 2 == 0) {
            return sdkVersion;
        }
        try {
            int length = ((Object[]) null).length;
            return sdkVersion;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    /**
     * Resolves a class name in two passes: the first switch narrows by hashCode and confirms with
     * equals against a decoded name, setting an index; the second switch maps that index to a
     * class. A name matching no case keeps index -1 and gets null.
     */
    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge
    final Class resolveClass(String className) {
        int index = -1;
        // Matching on hashCode first avoids decoding and comparing every candidate; the equals
        // check rules out a different name that happens to share the hash.
        switch (className.hashCode()) {
            case -1799290762:
                if (className.equals(decryptString("", new int[]{}, false).intern())) {
                    index = 0;
                }
                break;
            case -1455130644:
                if (className.equals(decryptString("", new int[]{}, true).intern())) {
                    index = 2;
                }
                break;
            case -1303622385:
                if (className.equals(decryptString("", new int[]{}, false).intern())) {
                    int step = counter + 9;
                    state = step % 128;
                    index = 7;
                }
                break;
            case -1069735125:
                if (className.equals(decryptString("", new int[]{}, false).intern())) {
                    int step = counter + 113;
                    state = step % 128;
                    index = 5;
                }
                break;
            case -278703286:
                if (className.equals(decryptString("", new int[]{}, true).intern())) {
                    int step = counter + 119;
                    state = step % 128;
                    index = 6;
                }
                break;
            case 357386522:
                if (className.equals(decryptString("", new int[]{}, true).intern())) {
                    int step = counter + 119;
                    state = step % 128;
                    index = 3;
                }
                break;
            case 1819361677:
                if (className.equals(decryptString("", new int[]{}, true).intern())) {
                    index = 1;
                }
                break;
            case 1914325723:
                if (className.equals(decryptString("", new int[]{}, false).intern())) {
                    index = 4;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                Class<MaioAds> maioAdsClass = MaioAds.class;
                int maioAdsStep = state + 115;
                counter = maioAdsStep % 128;
                if (maioAdsStep % 2 == 0) {
                    return maioAdsClass;
                }
                return maioAdsClass;
            case 1:
            // Two distinct decoded names, indices 1 and 2, resolve to the same activity class, as
            // do indices 3 and 4 below.
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                Class<MaioAdsInstance> instanceClass = MaioAdsInstance.class;
                int instanceStep = state + 11;
                counter = instanceStep % 128;
                if (instanceStep % 2 == 0) {
                    return instanceClass;
                }
                return instanceClass;
            case 6:
                return MaioAdsListener.class;
            case 7:
                Class<MaioAdsListenerInterface> listenerClass = MaioAdsListenerInterface.class;
                int listenerStep = state + 79;
                counter = listenerStep % 128;
                if (listenerStep % 2 != 0) {
                    return listenerClass;
                }
                return listenerClass;
            default:
                return null;
        }
    }

    /**
     * Hands the listener, null included, to setAdsListener unchanged, with updates to state before
     * and after.
     */
    static void applyAdsListener(MaioAdsListenerInterface listener) {
        int step = counter + 79;
        state = step % 128;
        boolean trapped = step % 2 != 0;
        setAdsListener(listener);
        if (trapped) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int returnStep = counter + 69;
        state = returnStep % 128;
    }

    private static void setAdsListener(MaioAdsListenerInterface listener) {
        boolean trapped;
        int step = state + 57;
        counter = step % 128;
        if (step % 2 == 0) {
            // Both parity branches register the listener with MaioAds in the same way and differ
            // only in the flag they set.
            MaioAds.setMaioAdsListener(listener);
            trapped = true;
        } else {
            MaioAds.setMaioAdsListener(listener);
            trapped = false;
        }
        if (trapped) {
            try {
                if (((Object[]) null).length != 0) {
                }
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        int returnStep = state + 43;
        counter = returnStep % 128;
        if (returnStep % 2 == 0) {
            return;
        }
    }

    // Decodes a string from a slice of charTable: bit-flag expansion, rotation, optional reversal and shift.
    private static String decryptString(String encoded, int[] params, boolean reverse) {
        // Any Throwable, including the checked exception that getBytes with a charset name
        // declares, is caught and rethrown unchecked through sneakyThrow.
        try {
            byte[] flags = encoded != null ? encoded.getBytes("") : null;
            String result;
            // Locks.counter is a shared static loop index, so all decoding runs under Locks.lock;
            // without it two threads would advance the same index and corrupt each other's output.
            synchronized (Locks.lock) {
                // params must hold at least four entries: start offset into charTable, length,
                // subtracted shift and rotation; an offset plus length beyond charTable makes
                // arraycopy throw.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
                // When flag bytes are given, each output char is twice the source char, plus one
                // where the flag byte is 1, minus the previous output char; for example, source 50
                // with flag 1 after previous 30 gives 71. The flag array must be at least length
                // long.
                if (flags != null) {
                    char[] decoded = new char[length];
                    Locks.counter = 0;
                    char previous = '\0';
                    while (Locks.counter < length) {
                        if (flags[Locks.counter] == 1) {
                            decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) + 1 - previous);
                        } else {
                            decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                        }
                        previous = decoded[Locks.counter];
                        Locks.counter++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation positions: with length 5 and rotation 2, abcde becomes
                // cdeab, since the first two chars land at positions 3 and 4 and the rest move to
                // the front. A rotation above length makes split negative and arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                // Reversal runs after rotation and before the shift, and changing that order
                // changes the decoded text.
                if (reverse) {
                    char[] reversed = new char[length];
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        reversed[Locks.counter] = chars[length - Locks.counter - 1];
                        Locks.counter++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char; the cast wraps around within the 16-bit
                // char range when a char is smaller than the shift.
                if (shift > 0) {
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        chars[Locks.counter] = (char) (chars[Locks.counter] - params[2]);
                        Locks.counter++;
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
     * Type erasure makes the cast to T unchecked, so the original throwable escapes without
     * wrapping or a throws clause; the RuntimeException return type only lets callers write throw
     * sneakyThrow(...) so the compiler treats that path as ending.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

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
    private static int counter = 1;
    // Source characters for decryptString.
    private static char[] charTable = {};

    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> handlers = new HashMap<>();
        handlers.put(decryptString("", new int[]{}, true).intern(), new Handler2() {
            @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge.Handler2
            public final Object handle(List<Object> args, BridgeContext context) {
                MaioBridge.applyAdsListener((MaioAdsListenerInterface) args.get(0));
                return null;
            }
        });
        int s2 = counter + 125;
        state = s2 % 128;
        if (s2 % 2 != 0) {
            return handlers;
        }
        return handlers;
    }

    public MaioBridge(String name) {
        super(name);
    }

    @Override
    public final String getSdkVersion() {
        int s = counter + 115;
        state = s % 128;
        String sdkVersion = MaioAds.getSdkVersion();
        int s2 = counter + 93;
        state = s2 % 128;
        if (s2 % 2 == 0) {
            return sdkVersion;
        }
        try {
            int length = ((Object[]) null).length;
            return sdkVersion;
        } catch (Throwable th) {
            throw th;
        }
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.BaseBridge
    final Class resolveClass(String className) {
        int index = -1;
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
                    int s = counter + 9;
                    state = s % 128;
                    index = 7;
                }
                break;
            case -1069735125:
                if (className.equals(decryptString("", new int[]{}, false).intern())) {
                    int s = counter + 113;
                    state = s % 128;
                    index = 5;
                }
                break;
            case -278703286:
                if (className.equals(decryptString("", new int[]{}, true).intern())) {
                    int s = counter + 119;
                    state = s % 128;
                    index = 6;
                }
                break;
            case 357386522:
                if (className.equals(decryptString("", new int[]{}, true).intern())) {
                    int s = counter + 119;
                    state = s % 128;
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
                Class<MaioAds> cls = MaioAds.class;
                int s = state + 115;
                counter = s % 128;
                if (s % 2 == 0) {
                    return cls;
                }
                return cls;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                Class<MaioAdsInstance> cls2 = MaioAdsInstance.class;
                int s2 = state + 11;
                counter = s2 % 128;
                if (s2 % 2 == 0) {
                    return cls2;
                }
                return cls2;
            case 6:
                return MaioAdsListener.class;
            case 7:
                Class<MaioAdsListenerInterface> cls3 = MaioAdsListenerInterface.class;
                int s3 = state + 79;
                counter = s3 % 128;
                if (s3 % 2 != 0) {
                    return cls3;
                }
                return cls3;
            default:
                return null;
        }
    }

    static void applyAdsListener(MaioAdsListenerInterface listener) {
        int s = counter + 79;
        state = s % 128;
        boolean fail = s % 2 != 0;
        setAdsListener(listener);
        if (fail) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        int s2 = counter + 69;
        state = s2 % 128;
    }

    private static void setAdsListener(MaioAdsListenerInterface listener) {
        boolean z;
        int s = state + 57;
        counter = s % 128;
        if (s % 2 == 0) {
            MaioAds.setMaioAdsListener(listener);
            z = true;
        } else {
            MaioAds.setMaioAdsListener(listener);
            z = false;
        }
        if (z) {
            try {
                if (((Object[]) null).length != 0) {
                }
            } catch (Throwable th) {
                throw th;
            }
        }
        int s2 = state + 43;
        counter = s2 % 128;
        if (s2 % 2 == 0) {
            return;
        }
    }

    // Decodes a string from a slice of charTable: bit-flag expansion, rotation, optional reversal and shift.
    private static String decryptString(String encoded, int[] params, boolean reverse) {
        try {
            byte[] flags = encoded != null ? encoded.getBytes("") : null;
            String result;
            synchronized (Locks.lock) {
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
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
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    Locks.counter = 0;
                    while (Locks.counter < length) {
                        reversed[Locks.counter] = chars[length - Locks.counter - 1];
                        Locks.counter++;
                    }
                    chars = reversed;
                }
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

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

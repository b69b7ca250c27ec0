package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ThreadUtils {
    private static long key;
    private static Handler backgroundHandler;
    private static int sequence;
    private static final Handler mainHandler;
    private static int phase;

    static {
        phase = 1;
        initKey();
        mainHandler = new Handler(Looper.getMainLooper());
        int i = sequence + 1;
        phase = i % 128;
        int i1 = i % 2;
    }

    public static Handler getMainHandler() {
        int i = sequence + 97;
        int i1 = i % 128;
        phase = i1;
        Handler handler;
        if ((i % 2 == 0 ? 35 : 5) != 35) {
            handler = mainHandler;
        } else {
            handler = mainHandler;
            int length = ((Object[]) null).length;
        }
        i1 += 67;
        sequence = i1 % 128;
        if ((i1 % 2 != 0 ? 40 : 48) != 48) {
            int length = ((Object[]) null).length;
            return handler;
        }
        return handler;
    }

    public static void runOnMainThread(SafeTask safeTask) {
        int i = phase + 23;
        sequence = i % 128;
        int i1 = i % 2;
        if ((isMainThread() ? 97 : 94) != 94) {
            safeTask.run();
            return;
        }
        postToMainThread(safeTask);
        int i2 = sequence + 9;
        phase = i2 % 128;
        int i3 = i2 % 2;
    }

    public static void postToMainThread(SafeTask runnable) {
        int i = phase + 111;
        sequence = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        try {
            if (i1 == 0) {
                getMainHandler().post(runnable);
                return;
            }
            getMainHandler().post(runnable);
        } catch (Error e) {
            AdQualityLogger.logError(decrypt("",
                    61861 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                    decrypt("",
                    14503 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), false);
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Error e) {
            AdQualityLogger.logError(decrypt("",
                    61861 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                    decrypt("",
                    14503 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern(), false);
        }
    }

    public static void postToMainThreadDelayed(SafeTask runnable, long l) {
        int i = sequence + 51;
        phase = i % 128;
        int i1 = i % 2 == 0 ? 19 : 69;
        posted: {
            try {
                if (i1 == 69) {
                    getMainHandler().postDelayed(runnable, l);
                    break posted;
                }
                getMainHandler().postDelayed(runnable, l);
            } catch (Error e) {
                AdQualityLogger.logError(decrypt("",
                        61861 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                        decrypt("",
                        62189 - Color.green(0)).intern(), false);
                return;
            }
            try {
                int length = ((Object[]) null).length;
                break posted;
            } catch (Error e) {
                AdQualityLogger.logError(decrypt("",
                        61861 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(),
                        decrypt("",
                        62189 - Color.green(0)).intern(), false);
            }
            return;
        }
        int i2 = phase + 119;
        sequence = i2 % 128;
        int i3 = i2 % 2;
    }

    // Posts to the background handler when called on the main thread, otherwise runs the task directly.
    public static void runOnWorkerThread(SafeTask safeTask) {
        int i = phase + 19;
        sequence = i % 128;
        onMain: {
            if ((i % 2 != 0 ? 66 : 60) != 66) {
                if ((isMainThread() ? 95 : 86) == 86) {
                    break onMain;
                }
            } else {
                boolean z = isMainThread();
                int length = ((Object[]) null).length;
                if (!z) {
                    break onMain;
                }
            }
            try {
                getBackgroundHandler().post(safeTask);
                return;
            } catch (Error e) {
                String s = decrypt("",
                        61861 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                AdQualityLogger.logError(s, decrypt("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8760).intern(), false);
                return;
            }
        }
        safeTask.run();
        int i1 = phase + 79;
        sequence = i1 % 128;
        int i2 = i1 % 2;
    }

    public static void postToBackgroundThread(SafeTask runnable) {
        int i = sequence + 17;
        phase = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        try {
            if (i1 != 0) {
                getBackgroundHandler().post(runnable);
                return;
            }
            getBackgroundHandler().post(runnable);
        } catch (Error e) {
            AdQualityLogger.logError(decrypt("",
                    TextUtils.indexOf("", "", 0) + 61861).intern(),
                    decrypt("",
                    (byte) KeyEvent.getModifierMetaStateMask() + 8762).intern(), false);
            return;
        }
        try {
            int i2 = 41 / 0;
            return;
        } catch (Error e) {
            AdQualityLogger.logError(decrypt("",
                    TextUtils.indexOf("", "", 0) + 61861).intern(),
                    decrypt("",
                    (byte) KeyEvent.getModifierMetaStateMask() + 8762).intern(), false);
        }
    }

    public static void postToBackgroundThreadDelayed(SafeTask runnable, long l) {
        int i = phase + 21;
        sequence = i % 128;
        int i1 = i % 2;
        try {
            getBackgroundHandler().postDelayed(runnable, l);
        } catch (Error e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AdQualityLogger.logError(decrypt("",
                    61860 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                    decrypt("",
                    View.getDefaultSize(0, 0) + 8761).intern(), false);
            return;
        }
        int i2 = phase + 1;
        sequence = i2 % 128;
        if ((i2 % 2 != 0 ? 83 : 15) != 15) {
            int i3 = 24 / 0;
            return;
        }
    }

    // Lazily starts the background HandlerThread, trying up to three times.
    public static Handler getBackgroundHandler() {
        Handler handler;
        synchronized (ThreadUtils.class) {
            if (backgroundHandler == null) {
                try {
                    HandlerThread thread = new HandlerThread(decrypt("",
                            TextUtils.indexOf("", '0', 0) + 49524).intern());
                    int i = 0;
                    while (i < 3) {
                        try {
                            thread.start();
                            return backgroundHandler = new Handler(thread.getLooper());
                        } catch (Error e) {
                            AdQualityLogger.logError(decrypt("",
                                    61860 - TextUtils.lastIndexOf("", '0')).intern(),
                                    decrypt("",
                                    Drawable.resolveOpacity(0, 0) + 46957).intern(), true);
                            i++;
                        }
                    }
                } catch (Error e) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    String s = decrypt("",
                            61862 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    AdQualityLogger.logError(s, decrypt("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 27449).intern(),
                            true);
                }
            }
            handler = backgroundHandler;
        }
        return handler;
    }

    private static boolean isMainThread() {
        int i = phase + 21;
        sequence = i % 128;
        int i1 = i % 2;
        if ((Looper.myLooper() == Looper.getMainLooper() ? 69 : 50) != 50) {
            int i2 = sequence + 65;
            phase = i2 % 128;
            int i3 = i2 % 2;
            return true;
        }
        return false;
    }

    // XOR-decodes an embedded string using the position, the given multiplier and the class key.
    private static String decrypt(String name, int id) {
        char[] arr = name != null ? name.toCharArray() : null;
        String result;
        synchronized (DecodeState.lock) {
            DecodeState.count = id;
            char[] ca = new char[arr.length];
            DecodeState.depth = 0;
            while (DecodeState.depth < arr.length) {
                ca[DecodeState.depth] = (char) (int) (arr[DecodeState.depth] ^ DecodeState.depth * DecodeState.count ^ key);
                DecodeState.depth++;
            }
            result = new String(ca);
        }
        return result;
    }

    static void initKey() {
        key = 7609669295144682204L;
    }
}

/*
 * Runs SafeTask callbacks on Android threads through two handlers: a final one bound to the main
 * Looper and a lazily created one backed by a HandlerThread. runOnMainThread and runOnWorkerThread
 * ask isMainThread where the caller is, then either run the task inline or hand it to
 * postToMainThread or getBackgroundHandler. An Error thrown while posting is caught and sent to
 * AdQualityLogger, with tag and message built by decrypt from the class key. The static fields
 * phase and sequence carry no task data: most methods advance them by a constant modulo 128 and
 * branch on the parity. The static initializer sets the key before anything can call decrypt.
 */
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
    /**
     * XOR key read by decrypt; initKey assigns it during class initialization.
     */
    private static long key;
    /**
     * Stays null until getBackgroundHandler first creates it, and is read and written only while
     * holding the ThreadUtils class lock.
     */
    private static Handler backgroundHandler;
    private static int sequence;
    /**
     * Created once in the static initializer, so every main-thread post goes to the same handler
     * and its queue keeps posting order.
     */
    private static final Handler mainHandler;
    private static int phase;

    static {
        // initKey has to run before the main handler is created here, so the key is set by the
        // time any method can reach decrypt.
        phase = 1;
        initKey();
        mainHandler = new Handler(Looper.getMainLooper());
        int step = sequence + 1;
        phase = step % 128;
        int parity = step % 2;
    }

    /**
     * Returns the shared main-thread handler on either branch; the step arithmetic only updates
     * the counters, e.g. sequence 0 gives step 97, so phase becomes 97 and the parity is odd.
     */
    public static Handler getMainHandler() {
        int step = sequence + 97;
        int counter = step % 128;
        phase = counter;
        Handler handler;
        if ((step % 2 == 0 ? 35 : 5) != 35) {
            handler = mainHandler;
        } else {
            handler = mainHandler;
            int length = ((Object[]) null).length;
        }
        counter += 67;
        sequence = counter % 128;
        if ((counter % 2 != 0 ? 40 : 48) != 48) {
            int length = ((Object[]) null).length;
            return handler;
        }
        return handler;
    }

    /**
     * When the caller is already on the main thread the task runs synchronously and has finished
     * by the time this returns; otherwise it is queued and this returns at once.
     */
    public static void runOnMainThread(SafeTask task) {
        int step = phase + 23;
        sequence = step % 128;
        int parity = step % 2;
        if ((isMainThread() ? 97 : 94) != 94) {
            task.run();
            return;
        }
        postToMainThread(task);
        int nextStep = sequence + 9;
        phase = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The boolean returned by Handler.post is discarded, so a post rejected by the handler goes
     * unreported; only a thrown Error reaches the logger.
     */
    public static void postToMainThread(SafeTask runnable) {
        int step = phase + 111;
        sequence = step % 128;
        int branch = step % 2 != 0 ? 1 : 0;
        try {
            if (branch == 0) {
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

    /**
     * The delay is measured by Handler.postDelayed against the device uptime clock; on the path
     * that breaks out of the labeled block the counters are updated afterwards, while the catch
     * path returns early.
     */
    public static void postToMainThreadDelayed(SafeTask runnable, long delayMillis) {
        int step = sequence + 51;
        phase = step % 128;
        int branch = step % 2 == 0 ? 19 : 69;
        posted: {
            try {
                if (branch == 69) {
                    getMainHandler().postDelayed(runnable, delayMillis);
                    break posted;
                }
                getMainHandler().postDelayed(runnable, delayMillis);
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
        int nextStep = phase + 119;
        sequence = nextStep % 128;
        int parity = nextStep % 2;
    }

    // Posts to the background handler when called on the main thread, otherwise runs the task directly.
    public static void runOnWorkerThread(SafeTask task) {
        // The check is the reverse of runOnMainThread: off the main thread the task runs inline on
        // whatever thread called, not necessarily the background thread.
        int step = phase + 19;
        sequence = step % 128;
        onMain: {
            if ((step % 2 != 0 ? 66 : 60) != 66) {
                if ((isMainThread() ? 95 : 86) == 86) {
                    break onMain;
                }
            } else {
                boolean mainThread = isMainThread();
                int length = ((Object[]) null).length;
                if (!mainThread) {
                    break onMain;
                }
            }
            // If posting throws an Error, the task is logged and dropped, never run.
            try {
                getBackgroundHandler().post(task);
                return;
            } catch (Error e) {
                String tag = decrypt("",
                        61861 - (KeyEvent.getMaxKeyCode() >> 16)).intern();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                AdQualityLogger.logError(tag, decrypt("",
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 8760).intern(), false);
                return;
            }
        }
        // Reached only when the caller is not on the main thread, so the task runs synchronously
        // here.
        task.run();
        int nextStep = phase + 79;
        sequence = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Always queues the task, even when called from the background thread itself, so it runs after
     * whatever is already queued there.
     */
    public static void postToBackgroundThread(SafeTask runnable) {
        int step = sequence + 17;
        phase = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        try {
            if (branch != 0) {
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
            int trap = 41 / 0;
            return;
        } catch (Error e) {
            AdQualityLogger.logError(decrypt("",
                    TextUtils.indexOf("", "", 0) + 61861).intern(),
                    decrypt("",
                    (byte) KeyEvent.getModifierMetaStateMask() + 8762).intern(), false);
        }
    }

    /**
     * Unlike postToBackgroundThread there is no branch around the post; the delayed call is made
     * once and an Error ends the method after logging.
     */
    public static void postToBackgroundThreadDelayed(SafeTask runnable, long delayMillis) {
        int step = phase + 21;
        sequence = step % 128;
        int parity = step % 2;
        try {
            getBackgroundHandler().postDelayed(runnable, delayMillis);
        } catch (Error e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            AdQualityLogger.logError(decrypt("",
                    61860 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern(),
                    decrypt("",
                    View.getDefaultSize(0, 0) + 8761).intern(), false);
            return;
        }
        int nextStep = phase + 1;
        sequence = nextStep % 128;
        if ((nextStep % 2 != 0 ? 83 : 15) != 15) {
            int trap = 24 / 0;
            return;
        }
    }

    // Lazily starts the background HandlerThread, trying up to three times.
    public static Handler getBackgroundHandler() {
        Handler handler;
        // Holding the class lock means concurrent first callers create at most one HandlerThread;
        // later callers just read the stored handler.
        synchronized (ThreadUtils.class) {
            if (backgroundHandler == null) {
                try {
                    HandlerThread thread = new HandlerThread(decrypt("",
                            TextUtils.indexOf("", '0', 0) + 49524).intern());
                    int attempt = 0;
                    while (attempt < 3) {
                        try {
                            // getLooper blocks until the new thread has prepared its Looper, so
                            // the Handler is bound to a running loop when it is returned.
                            thread.start();
                            return backgroundHandler = new Handler(thread.getLooper());
                        } catch (Error e) {
                            AdQualityLogger.logError(decrypt("",
                                    61860 - TextUtils.lastIndexOf("", '0')).intern(),
                                    decrypt("",
                                    Drawable.resolveOpacity(0, 0) + 46957).intern(), true);
                            // After three failed attempts the loop ends and the field is still
                            // null, so this call returns null and the next call tries again.
                            attempt++;
                        }
                    }
                } catch (Error e) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    String tag = decrypt("",
                            61862 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern();
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    AdQualityLogger.logError(tag, decrypt("",
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 27449).intern(),
                            true);
                }
            }
            // Reached when the handler already existed or creation failed; the successful path
            // returns from inside the loop.
            handler = backgroundHandler;
        }
        return handler;
    }

    /**
     * Looper.myLooper is null on a thread with no Looper, which compares unequal and gives false.
     */
    private static boolean isMainThread() {
        int step = phase + 21;
        sequence = step % 128;
        int parity = step % 2;
        if ((Looper.myLooper() == Looper.getMainLooper() ? 69 : 50) != 50) {
            int nextStep = sequence + 65;
            phase = nextStep % 128;
            int nextParity = nextStep % 2;
            return true;
        }
        return false;
    }

    // XOR-decodes an embedded string using the position, the given multiplier and the class key.
    private static String decrypt(String encoded, int multiplier) {
        // Each output character is the input character XORed with its index times the multiplier
        // and with the key, keeping the low 16 bits; for index 2 and multiplier 3 the character is
        // XORed with 6 and with the key.
        char[] input = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop index and multiplier live in DecodeState fields shared across calls, so the
        // lock keeps two threads from overwriting each other's loop position.
        synchronized (DecodeState.lock) {
            DecodeState.count = multiplier;
            char[] output = new char[input.length];
            DecodeState.depth = 0;
            while (DecodeState.depth < input.length) {
                output[DecodeState.depth] = (char) (int) (input[DecodeState.depth] ^ DecodeState.depth * DecodeState.count ^ key);
                DecodeState.depth++;
            }
            result = new String(output);
        }
        return result;
    }

    /**
     * Package-private and called from the static initializer; calling it again sets the same key,
     * so decoded text does not change.
     */
    static void initKey() {
        key = 7609669295144682204L;
    }
}

/*
 * Tracks whether the app has network connectivity and passes changes on to registered Job
 * listeners. The constructor registers the receiver on the application context for one broadcast
 * action. Each broadcast is handed to a NetworkCheckTask on a background thread. The package-level
 * static helpers let that work query the active NetworkInfo and store the answer in the
 * synchronized connected flag, which isConnected reads. notifyListeners runs each listener's
 * execute over a snapshot of the set, so listeners may change the set meanwhile. stop undoes the
 * registration and is meant to follow the constructor once.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * The application context, not the caller's, is kept so the registration does not hold a
     * shorter-lived context; stop must unregister on this same object.
     */
    private Context appContext;
    /**
     * Guarded by this instance's monitor through the synchronized isConnected and setConnected; it
     * reads false until something stores a result.
     */
    private boolean connected = false;
    /**
     * A HashSet, so registering the same Job twice keeps a single entry; every access goes through
     * a synchronized method.
     */
    private Set<Job> listeners = new HashSet<>();
    // Counters that drive the branch choices below.
    static int flowCounter = 1;
    /**
     * Both counters are static, so every instance and thread shares and overwrites them; each
     * update takes the sum modulo 128, keeping it in 0 to 127.
     */
    static int flowState;
    /**
     * Key material read by decodeString; it must be set by initKeys before any string is decoded.
     */
    private static long xorKey;
    private static char[] keyChars;
    static String logTag;

    static {
        // Must run before the logTag line, because decoding reads keyChars and xorKey and keyChars
        // would otherwise still be null.
        initKeys();
        logTag = decodeString((char) (ImageFormat.getBitsPerPixel(0) + 1), 97 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20).intern();
        // Example: flowCounter starts at 1, so step is 36 and flowState becomes 36.
        int step = flowCounter + 35;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * The receiver argument is not read; the result comes from isNetworkConnected, true only when
     * an active network exists and reports connected.
     */
    static boolean isNetworkAvailable(ConnectivityReceiver receiver, Context context) {
        // Example: with flowState at 36 after class setup, step is 133 and flowCounter becomes 5.
        int step = flowState + 97;
        flowCounter = step % 128;
        int parity = step % 2;
        boolean result = isNetworkConnected(context);
        int nextStep = flowState + 7;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable error) {
                throw error;
            }
        }
        return result;
    }

    /**
     * Routes through the synchronized setConnected so a later isConnected on another thread sees
     * the stored value.
     */
    static void setConnectedState(ConnectivityReceiver receiver, boolean value) {
        int step = flowCounter + 47;
        flowState = step % 128;
        int parity = step % 2;
        receiver.setConnected(value);
        int nextStep = flowCounter + 7;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((ConnectivityReceiver) null).super$hashCode();
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Returns the tag decoded once in the static block, shared by all debug logging here.
     */
    static String getLogTag() {
        int step = flowCounter + 1;
        int current = step % 128;
        flowState = current;
        int parity = step % 2 != 0 ? 0 : 1;
        String tag = logTag;
        if (parity == 0) {
            try {
                int trap = 17 / 0;
            } catch (Throwable error) {
                throw error;
            }
        }
        current += 79;
        flowCounter = current % 128;
        int nextParity = current % 2;
        return tag;
    }

    /**
     * Registers this receiver on the application context.
     *
     * @param context any context; its application context is used
     */
    public ConnectivityReceiver(Context context) {
        // Throws NullPointerException for a null context, before anything is registered.
        this.appContext = context.getApplicationContext();
        String tag = logTag;
        char key = (char) (TextUtils.indexOf("", "", 0, 0) + 35105);
        int offset = ExpandableListView.getPackedPositionType(0L);
        float friction = ViewConfiguration.getScrollFriction();
        AdQualityLogger.logDebug(tag, decodeString(key, offset, 31 - (friction > 0.0f ? 1 : (friction == 0.0f ? 0 : -1))).intern());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decodeString((char) Drawable.resolveOpacity(0, 0), 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 36).intern());
        // Registration happens inside the constructor, so onReceive can fire as soon as this
        // returns, before any listener is registered.
        this.appContext.registerReceiver(this, intentFilter);
    }

    /**
     * Unregister the receiver
     */
    public final void stop() {
        // Both branches unregister. Calling stop twice fails, since Context.unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered.
        int step = flowState + 55;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 2 : 31) != 31) {
            this.appContext.unregisterReceiver(this);
            try {
                ((ConnectivityReceiver) null).super$hashCode();
            } catch (Throwable error) {
                throw error;
            }
        } else {
            this.appContext.unregisterReceiver(this);
        }
        int parity = flowCounter + 69;
        flowState = parity % 128;
        int nextStep = parity % 2;
    }

    /**
     * Register one listener to be notified any time connectivity changes are made.
     */
    public final synchronized void register(final Job listener) {
        int step = flowState + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        // Adding a listener that is already present changes nothing. A null entry would make
        // notifyListeners fail, since it calls execute on every element.
        this.listeners.add(listener);
        int nextStep = flowState + 103;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 0 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Unregister one listener to stop receiving notifications for all connectivity changes.
     */
    public final synchronized void unregister(final Job listener) {
        int step = flowState + 121;
        flowCounter = step % 128;
        int parity = step % 2;
        // Removing a listener that was never registered is a no-op.
        this.listeners.remove(listener);
        int nextStep = flowState + 91;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 52 / 0;
                return;
            } catch (Throwable error) {
                throw error;
            }
        }
    }

    /**
     * Get a copy of the current set of all listeners.
     *
     * @return a set of all listeners
     */
    private synchronized Set<Job> copyListeners() {
        // The copy is taken under the lock so callers can iterate without holding it and without a
        // ConcurrentModificationException if the set changes.
        HashSet<Job> set = new HashSet<>(this.listeners);
        int step = flowCounter + 97;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return set;
        }
        try {
            ((ConnectivityReceiver) null).super$hashCode();
            return set;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Notify all listeners that there is a connectivity change.
     */
    public final void notifyListeners() {
        int step = flowState + 15;
        flowCounter = step % 128;
        int parity = step % 2;
        // Not synchronized; it works on a snapshot, so a listener removed after the copy is still
        // called this round. The order follows the HashSet and is unspecified. An exception from
        // one execute stops the rest from being called.
        Iterator<Job> it = copyListeners().iterator();
        while (it.hasNext()) {
            int loopStep = flowState + 57;
            flowCounter = loopStep % 128;
            if ((loopStep % 2 == 0 ? 67 : 99) != 67) {
                it.next().execute();
            } else {
                it.next().execute();
                try {
                    ((ConnectivityReceiver) null).super$hashCode();
                } catch (Throwable error) {
                    throw error;
                }
            }
            int nextStep = flowState + 25;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Iterate over all listeners
     */
    public final void iterateListeners() {
        int step = flowState + 115;
        flowCounter = step % 128;
        Iterator<Job> it;
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            it = copyListeners().iterator();
        } else {
            it = copyListeners().iterator();
            try {
                ((ConnectivityReceiver) null).super$hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        while (true) {
            if ((it.hasNext() ? 1 : 0) != 1) {
                return;
            }
            int loopStep = flowCounter + 103;
            flowState = loopStep % 128;
            int loopParity = loopStep % 2 != 0 ? 46 : 21;
            it.next();
            if (loopParity != 21) {
                try {
                    ((ConnectivityReceiver) null).super$hashCode();
                } catch (Throwable error) {
                    throw error;
                }
            }
            int nextStep = flowState + 43;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Handles the broadcast on a background thread.
     *
     * @param context the context passed with the broadcast
     * @param intent  the received intent
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // onReceive runs on the main thread, so the connectivity query and any listener work are
        // moved to a background thread. The receiver, intent and context are passed along to the
        // task.
        ThreadUtils.postToBackgroundThread(new NetworkCheckTask(this, intent, context));
        int step = flowCounter + 5;
        flowState = step % 128;
        int parity = step % 2;
    }

    /**
     * @return If the app is connected to the Network.
     */
    public final synchronized boolean isConnected() {
        // Pairs with setConnected on the same monitor, so the value read is the last one stored by
        // any thread.
        int step = flowCounter + 123;
        flowState = step % 128;
        boolean value;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            value = this.connected;
        } else {
            value = this.connected;
            try {
                ((ConnectivityReceiver) null).super$hashCode();
            } catch (Throwable error) {
                throw error;
            }
        }
        return value;
    }

    /**
     * @param connected the state of connectivity from ConnectivityReceiver.
     */
    final synchronized void setConnected(boolean connected) {
        int step = flowState + 57;
        int current = step % 128;
        flowCounter = current;
        if ((step % 2 == 0 ? 6 : 36) != 36) {
            this.connected = connected;
            try {
                int trap = 89 / 0;
            } catch (Throwable error) {
                throw error;
            }
        } else {
            this.connected = connected;
        }
        current += 57;
        flowState = current % 128;
        if ((current % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 71 / 0;
            return;
        } catch (Throwable error) {
            throw error;
        }
    }

    /**
     * Check if app has a connection to the Network.
     *
     * @param context context used to look up the connectivity service.
     * @return Application status about network connection.
     */
    private static boolean isNetworkConnected(Context context) {
        // Yields false when getNetworkInfo gives null, meaning a null context or no active
        // network. Otherwise the answer is NetworkInfo.isConnected.
        int step = flowState + 95;
        flowCounter = step % 128;
        NetworkInfo networkInfo;
        if (step % 2 == 0) {
            networkInfo = getNetworkInfo(context);
            int infoFlag;
            try {
                ((ConnectivityReceiver) null).super$hashCode();
                infoFlag = networkInfo != null ? 47 : 69;
            } catch (Throwable th) {
                throw th;
            }
            if (infoFlag != 47) {
                return false;
            }
        } else {
            networkInfo = getNetworkInfo(context);
            if ((networkInfo != null ? 1 : 0) == 0) {
                return false;
            }
        }
        if (networkInfo.isConnected()) {
            // Logs a debug message, made of two decoded pieces around the network's type name,
            // only on the connected path.
            AdQualityLogger.logDebug(logTag, new StringBuilder().append(decodeString((char) (Gravity.getAbsoluteGravity(0, 0) + 26748), 65 - TextUtils.lastIndexOf("", '0', 0), (ViewConfiguration.getEdgeSlop() >> 16) + 8).intern()).append(networkInfo.getTypeName()).append(decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.getTrimmedLength("") + 74, 10 - ExpandableListView.getPackedPositionChild(0L)).intern()).toString());
            int nextStep = flowCounter + 45;
            flowState = nextStep % 128;
            if (nextStep % 2 != 0) {
                try {
                    ((ConnectivityReceiver) null).super$hashCode();
                    return true;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * @param context context used to look up the connectivity service.
     * @return NetworkInfo - network status, or null without a context.
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        // A null context returns null without any lookup. Otherwise the decoded service name is
        // looked up and cast to ConnectivityManager, whose getActiveNetworkInfo may itself return
        // null when there is no default network.
        int step = flowState + 75;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 99 : 74) != 74) {
            try {
                ((ConnectivityReceiver) null).super$hashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (context != null) {
                char key = (char) Color.green(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return ((ConnectivityManager) context.getSystemService(decodeString(key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 84, 12 - View.resolveSizeAndState(0, 0, 0)).intern())).getActiveNetworkInfo();
            }
        } else if (context != null) {
            char key = (char) Color.green(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return ((ConnectivityManager) context.getSystemService(decodeString(key, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 84, 12 - View.resolveSizeAndState(0, 0, 0)).intern())).getActiveNetworkInfo();
        }
        int nextStep = flowCounter + 119;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 89 : 66) != 89) {
            return null;
        }
        try {
            ((ConnectivityReceiver) null).super$hashCode();
            return null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Decodes a string from the key table starting at the given offset.
    private static String decodeString(char key, int offset, int length) {
        // The loop index is a shared static field, so the whole decode holds XorIndexState.monitor
        // to keep concurrent calls from overwriting each other's index.
        synchronized (XorIndexState.monitor) {
            // offset plus length must not exceed keyChars.length, or the loop throws
            // ArrayIndexOutOfBoundsException.
            char[] out = new char[length];
            XorIndexState.index = 0;
            while (XorIndexState.index < length) {
                // Each output char is keyChars[index + offset] XOR (index * xorKey) XOR key, cut
                // to its low 16 bits by the casts. At index 0 the product is 0, so the first char
                // is keyChars[offset] XOR key.
                out[XorIndexState.index] = (char) (int) (keyChars[XorIndexState.index + offset] ^ XorIndexState.index * xorKey ^ key);
                XorIndexState.index++;
            }
            return new String(out);
        }
    }

    /**
     * Called from the static block before any use of keyChars or xorKey, and may also be called
     * from within the package.
     */
    static void initKeys() {
        keyChars = new char[]{};
        xorKey = -928663563140174870L;
    }

    /**
     * Calls Object.hashCode directly, bypassing any override in the class hierarchy.
     */
    private int super$hashCode() {
        return super.hashCode();
    }
}

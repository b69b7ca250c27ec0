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
    private Context appContext;
    private boolean connected = false;
    private Set<Job> listeners = new HashSet<>();
    // Counters that drive the branch choices below.
    static int flowCounter = 1;
    static int flowState;
    private static long xorKey;
    private static char[] keyChars;
    static String logTag;

    static {
        initKeys();
        logTag = decodeString((char) (ImageFormat.getBitsPerPixel(0) + 1), 97 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 20).intern();
        int i = flowCounter + 35;
        flowState = i % 128;
        int i1 = i % 2;
    }

    static boolean isNetworkAvailable(ConnectivityReceiver receiver, Context context) {
        int i = flowState + 97;
        flowCounter = i % 128;
        int i1 = i % 2;
        boolean result = isNetworkConnected(context);
        int i2 = flowState + 7;
        flowCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return result;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return result;
    }

    static void setConnectedState(ConnectivityReceiver receiver, boolean value) {
        int i = flowCounter + 47;
        flowState = i % 128;
        int i1 = i % 2;
        receiver.setConnected(value);
        int i2 = flowCounter + 7;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((ConnectivityReceiver) null).super$hashCode();
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    static String getLogTag() {
        int i = flowCounter + 1;
        int i1 = i % 128;
        flowState = i1;
        int i2 = i % 2 != 0 ? 0 : 1;
        String s = logTag;
        if (i2 == 0) {
            try {
                int i3 = 17 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        i1 += 79;
        flowCounter = i1 % 128;
        int i3 = i1 % 2;
        return s;
    }

    /**
     * Registers this receiver on the application context.
     *
     * @param context any context; its application context is used
     */
    public ConnectivityReceiver(Context context) {
        this.appContext = context.getApplicationContext();
        String tag = logTag;
        char key = (char) (TextUtils.indexOf("", "", 0, 0) + 35105);
        int i = ExpandableListView.getPackedPositionType(0L);
        float f = ViewConfiguration.getScrollFriction();
        AdQualityLogger.logDebug(tag, decodeString(key, i, 31 - (f > 0.0f ? 1 : (f == 0.0f ? 0 : -1))).intern());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(decodeString((char) Drawable.resolveOpacity(0, 0), 30 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (ViewConfiguration.getJumpTapTimeout() >> 16) + 36).intern());
        this.appContext.registerReceiver(this, intentFilter);
    }

    /**
     * Unregister the receiver
     */
    public final void stop() {
        int i = flowState + 55;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 2 : 31) != 31) {
            this.appContext.unregisterReceiver(this);
            try {
                ((ConnectivityReceiver) null).super$hashCode();
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            this.appContext.unregisterReceiver(this);
        }
        int i1 = flowCounter + 69;
        flowState = i1 % 128;
        int i2 = i1 % 2;
    }

    /**
     * Register one listener to be notified any time connectivity changes are made.
     */
    public final synchronized void register(final Job listener) {
        int i = flowState + 71;
        flowCounter = i % 128;
        int i1 = i % 2;
        this.listeners.add(listener);
        int i2 = flowState + 103;
        flowCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int i3 = 0 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * Unregister one listener to stop receiving notifications for all connectivity changes.
     */
    public final synchronized void unregister(final Job listener) {
        int i = flowState + 121;
        flowCounter = i % 128;
        int i1 = i % 2;
        this.listeners.remove(listener);
        int i2 = flowState + 91;
        flowCounter = i2 % 128;
        if ((i2 % 2 == 0 ? 1 : 0) != 0) {
            try {
                int i3 = 52 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * Get a copy of the current set of all listeners.
     *
     * @return a set of all listeners
     */
    private synchronized Set<Job> copyListeners() {
        HashSet<Job> set = new HashSet<>(this.listeners);
        int i = flowCounter + 97;
        flowState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return set;
        }
        try {
            ((ConnectivityReceiver) null).super$hashCode();
            return set;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Notify all listeners that there is a connectivity change.
     */
    public final void notifyListeners() {
        int i = flowState + 15;
        flowCounter = i % 128;
        int i1 = i % 2;
        Iterator<Job> it = copyListeners().iterator();
        while (it.hasNext()) {
            int i2 = flowState + 57;
            flowCounter = i2 % 128;
            if ((i2 % 2 == 0 ? 67 : 99) != 67) {
                it.next().execute();
            } else {
                it.next().execute();
                try {
                    ((ConnectivityReceiver) null).super$hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i3 = flowState + 25;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    /**
     * Iterate over all listeners
     */
    public final void iterateListeners() {
        int i = flowState + 115;
        flowCounter = i % 128;
        Iterator<Job> it;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            it = copyListeners().iterator();
        } else {
            it = copyListeners().iterator();
            try {
                ((ConnectivityReceiver) null).super$hashCode();
            } catch (Throwable e1) {
                throw e1;
            }
        }
        while (true) {
            if ((it.hasNext() ? 1 : 0) != 1) {
                return;
            }
            int i1 = flowCounter + 103;
            flowState = i1 % 128;
            int i2 = i1 % 2 != 0 ? 46 : 21;
            it.next();
            if (i2 != 21) {
                try {
                    ((ConnectivityReceiver) null).super$hashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int i3 = flowState + 43;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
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
        ThreadUtils.postToBackgroundThread(new NetworkCheckTask(this, intent, context));
        int i = flowCounter + 5;
        flowState = i % 128;
        int i1 = i % 2;
    }

    /**
     * @return If the app is connected to the Network.
     */
    public final synchronized boolean isConnected() {
        int i = flowCounter + 123;
        flowState = i % 128;
        boolean value;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            value = this.connected;
        } else {
            value = this.connected;
            try {
                ((ConnectivityReceiver) null).super$hashCode();
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return value;
    }

    /**
     * @param connected the state of connectivity from ConnectivityReceiver.
     */
    final synchronized void setConnected(boolean connected) {
        int i = flowState + 57;
        int i1 = i % 128;
        flowCounter = i1;
        if ((i % 2 == 0 ? 6 : 36) != 36) {
            this.connected = connected;
            try {
                int i2 = 89 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            this.connected = connected;
        }
        i1 += 57;
        flowState = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i2 = 71 / 0;
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Check if app has a connection to the Network.
     *
     * @param context context used to look up the connectivity service.
     * @return Application status about network connection.
     */
    private static boolean isNetworkConnected(Context context) {
        int i = flowState + 95;
        flowCounter = i % 128;
        NetworkInfo networkInfo;
        if (i % 2 == 0) {
            networkInfo = getNetworkInfo(context);
            int i1;
            try {
                ((ConnectivityReceiver) null).super$hashCode();
                i1 = networkInfo != null ? 47 : 69;
            } catch (Throwable th) {
                throw th;
            }
            if (i1 != 47) {
                return false;
            }
        } else {
            networkInfo = getNetworkInfo(context);
            if ((networkInfo != null ? 1 : 0) == 0) {
                return false;
            }
        }
        if (networkInfo.isConnected()) {
            AdQualityLogger.logDebug(logTag, new StringBuilder().append(decodeString((char) (Gravity.getAbsoluteGravity(0, 0) + 26748), 65 - TextUtils.lastIndexOf("", '0', 0), (ViewConfiguration.getEdgeSlop() >> 16) + 8).intern()).append(networkInfo.getTypeName()).append(decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.getTrimmedLength("") + 74, 10 - ExpandableListView.getPackedPositionChild(0L)).intern()).toString());
            int i2 = flowCounter + 45;
            flowState = i2 % 128;
            if (i2 % 2 != 0) {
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
        int i = flowState + 75;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 99 : 74) != 74) {
            try {
                ((ConnectivityReceiver) null).super$hashCode();
            } catch (Throwable th) {
                throw th;
            }
            if (context != null) {
                char c = (char) Color.green(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                return ((ConnectivityManager) context.getSystemService(decodeString(c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 84, 12 - View.resolveSizeAndState(0, 0, 0)).intern())).getActiveNetworkInfo();
            }
        } else if (context != null) {
            char c = (char) Color.green(0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            return ((ConnectivityManager) context.getSystemService(decodeString(c, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 84, 12 - View.resolveSizeAndState(0, 0, 0)).intern())).getActiveNetworkInfo();
        }
        int i2 = flowCounter + 119;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 89 : 66) != 89) {
            return null;
        }
        try {
            ((ConnectivityReceiver) null).super$hashCode();
            return null;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    // Decodes a string from the key table starting at the given offset.
    private static String decodeString(char key, int offset, int length) {
        synchronized (XorIndexState.monitor) {
            char[] out = new char[length];
            XorIndexState.index = 0;
            while (XorIndexState.index < length) {
                out[XorIndexState.index] = (char) (int) (keyChars[XorIndexState.index + offset] ^ XorIndexState.index * xorKey ^ key);
                XorIndexState.index++;
            }
            return new String(out);
        }
    }

    static void initKeys() {
        keyChars = new char[]{};
        xorKey = -928663563140174870L;
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}

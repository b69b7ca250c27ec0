package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.HashMap;

public class SettingsStore {

    private PreferenceStore storage;
    // Counters that drive the branch choices below.
    private static int flowCounter = 1;
    private static int flowState = 0;
    private static Handler workerHandler;
    private static long xorKey = -7032769681453978558L;

    static void access$30500(SettingsStore store, CompletionCallback callback) {
        int i = flowState + 123;
        flowCounter = i % 128;
        int i1 = i % 2 == 0 ? 0 : 1;
        store.notifyCompletion(callback);
        if (i1 != 1) {
            try {
                int i2 = 19 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public static Handler getWorkerHandler() {
        Handler handler;
        synchronized(SettingsStore.class) {
            if (workerHandler == null) {

                HandlerThread handlerThread = new HandlerThread(
                        decodeString("",
                                38231 - View.resolveSizeAndState(0, 0, 0)
                        ).intern());
                handlerThread.start();
                workerHandler = new Handler(handlerThread.getLooper());
            }
            handler = workerHandler;
        }

        return handler;
    }


    /**
     * Interface for returning the result of getAsync
     */
    public interface ResultCallback {
        /**
         * Called when the result is fetched
         *
         * @param foundValue the value that was found
         */
        void onResult(String foundValue);
    }

    /**
     * Interface for notifying when a write is complete
     */
    public interface CompletionCallback {
        void onComplete();
    }

    /**
     * Create a store backed by the given preference storage.
     *
     * @param context context used by the storage
     * @param name    name of the settings
     * @param userId  passed on to the storage
     */
    public SettingsStore(Context context, String name, String userId) {
        final String sharedPreferenceName = name;
        this.storage = new PreferenceStore(context, sharedPreferenceName, userId);
    }

    /**
     * @param str key to find the value for
     * @return the int value stored for the given key
     */
    public final int getInt(String str) {
        int i = flowCounter + 37;
        flowState = i % 128;
        int i2 = i % 2;
        int intValue = this.storage.getInt(str);
        int i3 = flowCounter + 61;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return intValue;
    }

    /**
     * @return the stored entries for the given arguments
     */
    public final HashMap<String, String> getEntries(String str, int i) {
        int i2 = flowCounter + 87;
        flowState = i2 % 128;
        HashMap<String, String> all;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            all = this.storage.getAll(str, i);
        } else {
            all = this.storage.getAll(str, i);
            try {
                int i5 = 19 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int i3 = flowState + 77;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return all;
    }

    /**
     * @param str key to find the value for
     * @return the value for the given key
     */
    public final String getString(String str) {
        int i = flowState + 33;
        flowCounter = i % 128;
        int i2 = i % 2;
        String string = this.storage.getString(str);
        int i3 = flowState + 109;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return string;
    }

    /**
     * Get the value the given key asynchronously
     *
     * @param str            key to find the value for
     * @param resultCallback callback to notify the result
     */
    public final void getAsync(final String str, final ResultCallback resultCallback) {
        getWorkerHandler().post(new SettingsStore$1(this, str, resultCallback));
        int i = flowCounter + 53;
        flowState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * @param str key to remove
     */
    public final void remove(String str) {
        int i = flowState + 85;
        flowCounter = i % 128;
        if ((i % 2 == 0 ? 61 : 10) != 10) {
            this.storage.remove(str);
            try {
                ((SettingsStore) null).super$hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.storage.remove(str);
        }
        int i2 = flowCounter + 123;
        flowState = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * @param str  key to put the value for
     * @param str2 the value to put with the key
     */
    public final void put(String str, String str2) {
        int i = flowCounter + 55;
        flowState = i % 128;
        if ((i % 2 != 0 ? 21 : 16) != 16) {
            this.storage.putString(str, str2);
            try {
                ((SettingsStore) null).super$hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.storage.putString(str, str2);
        }
        int i2 = flowState + 81;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * @param str                key to put the value for
     * @param str2               the value to put with the key
     * @param completionCallback callback to notify when the put is done
     */
    public final void putAndCallback(final String str, final String str2, final CompletionCallback completionCallback) {
        getWorkerHandler().post(new SafeTask() {
            @Override
            public final void execute() {
                SettingsStore.this.put(str, str2);
                SettingsStore.access$30500(SettingsStore.this, completionCallback);
            }
        });
        int i = flowCounter + 89;
        flowState = i % 128;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i1 = 6 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * @param str  key to put the value for
     * @param str2 the value to put with the key
     *             Also puts a timestamp for the key into the preferences
     */
    public final void putWithTimestamp(String str, String str2) {
        int i = flowCounter + 43;
        flowState = i % 128;
        int i1 = i % 2;
        put(str, str2);
        put(appendSuffix(str), Long.toString(AsyncRunner.currentTimeMillis()));
        int i2 = flowState + 59;
        flowCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * @param str                key to put the value for
     * @param str2               the value to put with the key
     * @param completionCallback callback to notify when the put is done
     *                           Also puts a timestamp for the key into the preferences
     */
    public final void putAsync(final String str, final String str2, final CompletionCallback completionCallback) {
        getWorkerHandler().post(new SafeTask() {
            @Override
            public final void execute() {
                SettingsStore.this.putWithTimestamp(str, str2);
                SettingsStore.access$30500(SettingsStore.this, completionCallback);
            }
        });
        int i = flowCounter + 55;
        flowState = i % 128;
        if ((i % 2 != 0 ? 96 : 68) != 68) {
            try {
                int i2 = 1 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }


    /**
     * @param str the key of the value to append the timestamp to
     * @return the timestamp key based on the passed key
     */
    private static String appendSuffix(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(decodeString("",
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 39607).intern());
        String sb2 = sb.toString();
        int i = flowState + 31;
        flowCounter = i % 128;
        int i1 = i % 2;
        return sb2;
    }

    /**
     * @param completionCallback the callback to notify that the write is complete
     */
    private void notifyCompletion(final CompletionCallback completionCallback) {
        int i = flowState + 17;
        flowCounter = i % 128;
        int i1 = i % 2;
        if (completionCallback != null) {
            ThreadUtils.runOnMainThread(new CompletionTask(completionCallback));
            int i2 = flowState + 119;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
        }
        int i2 = flowCounter + 33;
        flowState = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((SettingsStore) null).super$hashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }


    // Decodes an obfuscated string with the given key.
    private static String decodeString(String text, int offset) {
        char[] chars = text != null ? text.toCharArray() : null;

        synchronized(SharedState4.lock) {
            SharedState4.count = offset;
            char[] out = new char[chars.length];
            SharedState4.depth = 0;

            while(SharedState4.depth < chars.length) {
                out[SharedState4.depth] = (char) (int) (chars[SharedState4.depth] ^ SharedState4.depth * SharedState4.count ^ xorKey);
                SharedState4.depth++;
            }

            return new String(out);
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}

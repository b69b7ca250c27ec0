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

    static void notifyCompletionOf(SettingsStore store, CompletionCallback callback) {
        int step = flowState + 123;
        flowCounter = step % 128;
        int branch = step % 2 == 0 ? 0 : 1;
        store.notifyCompletion(callback);
        if (branch != 1) {
            try {
                int trap = 19 / 0;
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
        this.storage = new PreferenceStore(context, name, userId);
    }

    /**
     * @param key key to find the value for
     * @return the int value stored for the given key
     */
    public final int getInt(String key) {
        int step = flowCounter + 37;
        flowState = step % 128;
        int parity = step % 2;
        int value = this.storage.getInt(key);
        int nextStep = flowCounter + 61;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * @return the stored entries for the given arguments
     */
    public final HashMap<String, String> getEntries(String action, int version) {
        int step = flowCounter + 87;
        flowState = step % 128;
        HashMap<String, String> all;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            all = this.storage.getAll(action, version);
        } else {
            all = this.storage.getAll(action, version);
            try {
                int trap = 19 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextStep = flowState + 77;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
        return all;
    }

    /**
     * @param key key to find the value for
     * @return the value for the given key
     */
    public final String getString(String key) {
        int step = flowState + 33;
        flowCounter = step % 128;
        int parity = step % 2;
        String value = this.storage.getString(key);
        int nextStep = flowState + 109;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    /**
     * Get the value the given key asynchronously
     *
     * @param key      key to find the value for
     * @param callback callback to notify the result
     */
    public final void getAsync(final String key, final ResultCallback callback) {
        getWorkerHandler().post(new GetStringTask(this, key, callback));
        int step = flowCounter + 53;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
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
     * @param key key to remove
     */
    public final void remove(String key) {
        int step = flowState + 85;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 61 : 10) != 10) {
            this.storage.remove(key);
            try {
                ((SettingsStore) null).super$hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.storage.remove(key);
        }
        int nextStep = flowCounter + 123;
        flowState = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * @param key   key to put the value for
     * @param value the value to put with the key
     */
    public final void put(String key, String value) {
        int step = flowCounter + 55;
        flowState = step % 128;
        if ((step % 2 != 0 ? 21 : 16) != 16) {
            this.storage.putString(key, value);
            try {
                ((SettingsStore) null).super$hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            this.storage.putString(key, value);
        }
        int nextStep = flowState + 81;
        flowCounter = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * @param key      key to put the value for
     * @param value    the value to put with the key
     * @param callback callback to notify when the put is done
     */
    public final void putAndCallback(final String key, final String value, final CompletionCallback callback) {
        getWorkerHandler().post(new SafeTask() {
            @Override
            public final void execute() {
                SettingsStore.this.put(key, value);
                SettingsStore.notifyCompletionOf(SettingsStore.this, callback);
            }
        });
        int step = flowCounter + 89;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int trap = 6 / 0;
            return;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * @param key   key to put the value for
     * @param value the value to put with the key
     *              Also puts a timestamp for the key into the preferences
     */
    public final void putWithTimestamp(String key, String value) {
        int step = flowCounter + 43;
        flowState = step % 128;
        int parity = step % 2;
        put(key, value);
        put(appendSuffix(key), Long.toString(AsyncRunner.currentTimeMillis()));
        int nextStep = flowState + 59;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * @param key      key to put the value for
     * @param value    the value to put with the key
     * @param callback callback to notify when the put is done
     *                 Also puts a timestamp for the key into the preferences
     */
    public final void putAsync(final String key, final String value, final CompletionCallback callback) {
        getWorkerHandler().post(new SafeTask() {
            @Override
            public final void execute() {
                SettingsStore.this.putWithTimestamp(key, value);
                SettingsStore.notifyCompletionOf(SettingsStore.this, callback);
            }
        });
        int step = flowCounter + 55;
        flowState = step % 128;
        if ((step % 2 != 0 ? 96 : 68) != 68) {
            try {
                int trap = 1 / 0;
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }


    /**
     * @param key the key of the value to append the timestamp to
     * @return the timestamp key based on the passed key
     */
    private static String appendSuffix(String key) {
        StringBuilder sb = new StringBuilder();
        sb.append(key);
        sb.append(decodeString("",
                (ViewConfiguration.getWindowTouchSlop() >> 8) + 39607).intern());
        String timestampKey = sb.toString();
        int step = flowState + 31;
        flowCounter = step % 128;
        int parity = step % 2;
        return timestampKey;
    }

    /**
     * @param callback the callback to notify that the write is complete
     */
    private void notifyCompletion(final CompletionCallback callback) {
        int step = flowState + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        if (callback != null) {
            ThreadUtils.runOnMainThread(new CompletionTask(callback));
            int nextStep = flowState + 119;
            flowCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
        int nextStep = flowCounter + 33;
        flowState = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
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

        synchronized(DepthDecodeState.lock) {
            DepthDecodeState.count = offset;
            char[] out = new char[chars.length];
            DepthDecodeState.depth = 0;

            while(DepthDecodeState.depth < chars.length) {
                out[DepthDecodeState.depth] = (char) (int) (chars[DepthDecodeState.depth] ^ DepthDecodeState.depth * DepthDecodeState.count ^ xorKey);
                DepthDecodeState.depth++;
            }

            return new String(out);
        }
    }

    private int super$hashCode() {
        return super.hashCode();
    }
}

/*
 * Answers URL lookups from a local cache right away and refreshes them in the background.
 * resolveRequest checks the request, then either queues it in pendingTasks until the SDK is ready
 * or dispatches it at once, and returns whatever storage holds for the cache key. The
 * constructor's ready callback replays the queued requests. dispatchRequest builds the request URL
 * from the app key and the request suffix. Once the SDK is loaded, it hands the URL to a
 * UrlResolveTask on AsyncRunner, which writes fresh values back into storage and calls the
 * handler. pendingTasks is guarded by this object's monitor.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

public final class UrlRequestHandler {
    /**
     * Requests that arrived before the SDK was ready; resolveRequest adds to it and the
     * constructor's ready callback empties it.
     */
    private List<Runnable> pendingTasks = new ArrayList<>();
    private String appKey;
    /**
     * Shared with UrlResolveTask, which passes it to AsyncRunner.decrypt together with fields from
     * the response.
     */
    static String sdkKey;
    EventReporter config;
    /**
     * Cache of resolved values, read by resolveRequest and dispatchRequest and written by
     * UrlResolveTask through putWithTimestamp.
     */
    SettingsStore storage;
    static int stateIndex = 1;
    static int stateMirror;
    private static char decodeShift;
    private static char[] decodeKey;

    static {
        // Must run first, because decodeString reads decodeKey and decodeShift, which stay unset
        // until this call fills them.
        initDecodeTables();
        sdkKey = decodeString(69 - TextUtils.lastIndexOf("", '0'), "", (byte)(84 - TextUtils.getOffsetBefore("", 0))).intern();
        int next = stateIndex + 31;
        stateMirror = next % 128;
        // counter bookkeeping: odd values end in a null dereference
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public UrlRequestHandler(Context context, EventReporter config, String appKey) {
        // The decoded strings are built with the static tables, and the class initializer sets
        // those tables before any constructor can run.
        this.storage = new SettingsStore(context, decodeString(TextUtils.indexOf("", "") + 24, "", (byte)(Drawable.resolveOpacity(0, 0) + 86)).intern(), decodeString(Drawable.resolveOpacity(0, 0) + 17, "", (byte)(39 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern());
        this.config = config;
        this.appKey = appKey;
        final UrlRequestHandler owner = this;
        SdkManager.getInstance().runWhenReady(new ActionCallback() {
            @Override
            public final void execute() {
                List<Runnable> tasks;
                // The queue is copied and cleared under the lock and run outside it. Replayed
                // tasks, which call dispatchRequest and reach the synchronized getAppKey,
                // therefore do not run while holding the monitor, and new additions cannot disturb
                // the iteration.
                synchronized (owner) {
                    tasks = new ArrayList<>(owner.pendingTasks);
                    owner.pendingTasks.clear();
                }
                for (Runnable runnable : tasks) {
                    runnable.run();
                }
            }
        });
    }

    private synchronized String getAppKey() {
        int state = stateIndex;
        stateMirror = (state + 3) % 128;
        String key = this.appKey;
        int next = state + 109;
        stateMirror = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return key;
    }

    /**
     * Wraps a key and value into UrlRequestParams and returns the same cached-or-null result as
     * resolveRequest.
     */
    public final String resolveUrl(String key, String value, MessageHandler handler) {
        String result = this.resolveRequest(new Config.UrlRequestParams(key, value), handler);
        stateIndex = (stateMirror + 75) % 128;
        return result;
    }

    /**
     * Returns the value currently cached for the request, not the fetched one; fresh data arrives
     * later through the handler. A null or empty key or value returns null and starts no work.
     * Example: with "v1" cached, the call returns "v1" at once even if a fetch is started.
     */
    public final String resolveRequest(final Config params, final MessageHandler handler) {
        if (!TextUtils.isEmpty(params.getKey()) && !TextUtils.isEmpty(params.getValue())) {
            String cacheKey = params.getCacheKey();
            boolean dispatchNow = true;
            synchronized (this) {
                // Readiness is checked and the task queued under the same monitor the ready
                // callback drains with, so the drain never sees the list half-updated.
                if (!SdkManager.getInstance().isReady()) {
                    dispatchNow = false;
                    final UrlRequestHandler owner = this;
                    // replayed once the SDK reports it is ready
                    this.pendingTasks.add(new SafeTask() {
                        @Override
                        public final void execute() {
                            owner.dispatchRequest(params, handler);
                        }
                    });
                }
            }
            if (dispatchNow) {
                this.dispatchRequest(params, handler);
            }
            // The fetch runs asynchronously, so this can return the value from before the fetch,
            // or null.
            return this.storage.getString(cacheKey);
        }
        return null;
    }

    /**
     * Also the retry entry point, since queued tasks and RetryListener both call it. Nothing
     * happens, and the handler is not called, when the SDK is not loaded, or when a value is
     * already cached and the SDK is not blocked.
     */
    final void dispatchRequest(Config params, MessageHandler handler) {
        String suffix = params.getSuffix();
        // The URL is the app key, then a fixed decoded separator, then the request suffix;
        // String.valueOf turns a null app key into the text "null".
        String requestUrl = (new StringBuilder(String.valueOf(this.getAppKey()))).append(decodeString(Color.rgb(0, 0, 0) + 16777217, "", (byte)(19 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern()).append(suffix).toString();
        String cacheKey = params.getCacheKey();
        if (SdkManager.getInstance().isLoaded()) {
            int next = stateIndex + 123;
            stateMirror = next % 128;
            boolean blocked = SdkManager.getInstance().isBlocked();
            if (next % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // a cached value is only refreshed while blocked
            if (blocked || this.storage.getString(cacheKey) == null) {
                AsyncRunner.execute(new UrlResolveTask(this, requestUrl, params, cacheKey, handler));
            }
        }
        int next = stateMirror + 59;
        stateIndex = next % 128;
    }

    /**
     * Sets the shared table and the grid width read by decodeString, where gridSize is the number
     * of columns per table row.
     */
    static void initDecodeTables() {
        decodeKey = new char[]{};
        decodeShift = (char) 7;
    }

    // Decodes a string pairwise through the substitution table.
    private static String decodeString(int decodeLen, String source, byte offset) {
        char[] chars = source != null ? source.toCharArray() : null;
        String result;
        // The loop keeps its position and pair values in static fields of StringDecodeState, so
        // this shared lock keeps concurrent decodes from overwriting each other.
        synchronized (StringDecodeState.lock) {
            char[] table = decodeKey;
            char gridSize = decodeShift;
            char[] out = new char[decodeLen];
            // An odd length leaves one unpaired last character, which is only shifted down by
            // offset; the pair loop then covers the even prefix.
            if (decodeLen % 2 != 0) {
                decodeLen--;
                out[decodeLen] = (char) (chars[decodeLen] - offset);
            }
            if (decodeLen > 1) {
                StringDecodeState.fourthCounter = 0;
                while (StringDecodeState.fourthCounter < decodeLen) {
                    StringDecodeState.secondChar = chars[StringDecodeState.fourthCounter];
                    StringDecodeState.firstChar = chars[StringDecodeState.fourthCounter + 1];
                    // A pair of equal characters is not placed in the grid; both are simply
                    // shifted down by offset.
                    if (StringDecodeState.secondChar == StringDecodeState.firstChar) {
                        out[StringDecodeState.fourthCounter] = (char) (StringDecodeState.secondChar - offset);
                        out[StringDecodeState.fourthCounter + 1] = (char) (StringDecodeState.firstChar - offset);
                    } else {
                        // Each character is split into a row (value / gridSize) and a column
                        // (value % gridSize). Example with gridSize 7: 10 gives row 1, column 3,
                        // and 24 gives row 3, column 3.
                        StringDecodeState.fifthCounter = StringDecodeState.secondChar / gridSize;
                        StringDecodeState.secondCounter = StringDecodeState.secondChar % gridSize;
                        StringDecodeState.thirdCounter = StringDecodeState.firstChar / gridSize;
                        StringDecodeState.firstCounter = StringDecodeState.firstChar % gridSize;
                        // Same column: each row moves up one, wrapping through + gridSize - 1.
                        // Continuing the example, rows 1 and 3 become 0 and 2, so the table
                        // indices are 3 and 17.
                        if (StringDecodeState.secondCounter == StringDecodeState.firstCounter) {
                            StringDecodeState.fifthCounter = (StringDecodeState.fifthCounter + gridSize - 1) % gridSize;
                            StringDecodeState.thirdCounter = (StringDecodeState.thirdCounter + gridSize - 1) % gridSize;
                            int first = StringDecodeState.fifthCounter * gridSize + StringDecodeState.secondCounter;
                            int second = StringDecodeState.thirdCounter * gridSize + StringDecodeState.firstCounter;
                            out[StringDecodeState.fourthCounter] = table[first];
                            out[StringDecodeState.fourthCounter + 1] = table[second];
                        } else if (StringDecodeState.fifthCounter == StringDecodeState.thirdCounter) {
                            StringDecodeState.secondCounter = (StringDecodeState.secondCounter + gridSize - 1) % gridSize;
                            StringDecodeState.firstCounter = (StringDecodeState.firstCounter + gridSize - 1) % gridSize;
                            int first = StringDecodeState.fifthCounter * gridSize + StringDecodeState.secondCounter;
                            int second = StringDecodeState.thirdCounter * gridSize + StringDecodeState.firstCounter;
                            out[StringDecodeState.fourthCounter] = table[first];
                            out[StringDecodeState.fourthCounter + 1] = table[second];
                        } else {
                            // Different row and column: the two characters swap columns, taking
                            // the opposite corners of their rectangle.
                            int first = StringDecodeState.fifthCounter * gridSize + StringDecodeState.firstCounter;
                            int second = StringDecodeState.thirdCounter * gridSize + StringDecodeState.secondCounter;
                            out[StringDecodeState.fourthCounter] = table[first];
                            out[StringDecodeState.fourthCounter + 1] = table[second];
                        }
                    }
                    StringDecodeState.fourthCounter += 2;
                }
            }
            result = new String(out);
        }
        return result;
    }
}

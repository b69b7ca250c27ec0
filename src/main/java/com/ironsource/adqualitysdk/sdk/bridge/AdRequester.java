package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores JSON requests in a key-value store under prefixed keys
 * and reads them back on the store's handler.
 */
public final class AdRequester {

    /**
     * Ads loaded listener
     */
    public interface AdsLoadedListener {

        /**
         * Load completed
         * @param ads list of loaded ads
         */
        void onAdsLoaded(List<JsonSource> ads);
    }

    private static char pairKey2 = '\uf39a';
    private static char pairKey1 = '\uf88c';
    private static char pairKey3 = '\u1a16';
    private static char pairKey0 = '\u8b4b';

    /**
     * Key-value store holding the saved requests
     */
    final SettingsStore store;

    /**
     * Prefix of the storage keys
     */
    private final String prefix;

    /**
     * Value placed inside the log tag
     */
    private final String tagName;

    /**
     * Highest stored counter value at which new requests
     * are still saved.
     */
    private final int maxStoredCount;

    /**
     * Class constructor
     * @param tagName - value placed inside the log tag
     * @param prefix - storage key prefix
     * @param store - key-value store
     * @param ignored - not used
     */
    private AdRequester(String tagName, String prefix, SettingsStore store, byte ignored) {
        this.prefix = prefix;
        this.maxStoredCount = 10000;
        this.tagName = tagName;
        this.store = store;
    }

    /**
     * Create new JsonSource
     * @param json - json data
     * @return json source
     */
    public static JsonSource create(JSONObject json) {
        return new JsonSource(json);
    }

    /**
     * Receives an integer result
     */
    public interface ResultListener {

        /**
         * Called with the result
         * @param amount result value
         */
        void onResult(int amount);

    }

    /**
     * Class constructor
     * @param tagName - value placed inside the log tag
     * @param prefix - storage key prefix
     * @param store - key-value store
     */
    public AdRequester(String tagName, String prefix, SettingsStore store) {
        this(tagName, prefix, store, (byte) 0);
    }

    /**
     * Load stored ads on the store's handler and call listener after done
     *
     * @param amount the amount of ads passed to the loading task
     * @param listener ads loaded listener
     */
    public void loadItems(final int amount, final AdsLoadedListener listener) {
        SettingsStore.getWorkerHandler().post(new LoadStoredAdsTask(this, amount, listener));
    }

    /**
     * Reads the stored count and reports it to the listener
     *
     * @param listener result listener
     */
    public void queryCount(final ResultListener listener) {
        SettingsStore.getWorkerHandler().post(new ReadStoredCountTask(this, listener));
    }

    /**
     * Remove the request from storage
     * @param ad request to remove from storage
     */
    public void remove(final JsonSource ad) {
        SettingsStore.getWorkerHandler().post(new SafeTask() {
            @Override
            public final void execute() {
                store.remove(keyOf(ad));
            }
        });
    }

    /**
     * Create the storage key of a request
     * @param ad request
     * @return storage key ending with the request id
     */
    private String keyOf(final JsonSource ad) {
        return withPrefix(ad.getRequestId());
    }

    /**
     * Create full key with storage prefix
     * @param requestId - suffix of the key
     * @return prefixed storage key
     */
    private String withPrefix(String requestId) {
        return new StringBuilder().append(prefix).append(requestId).toString();
    }

    /**
     * Builds a storage key for tasks outside this class
     * @param requester - owner of the storage prefix
     * @param requestId - suffix of the key
     * @return prefixed storage key
     */
    static String keyFor(AdRequester requester, String requestId) {
        return requester.withPrefix(requestId);
    }

    /**
     * @return tag used for log messages
     */
    final String logTag() {
        return new StringBuilder()
                .append(decryptPairs("", (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 14).intern())
                .append(this.tagName)
                .append(decryptPairs("", ExpandableListView.getPackedPositionType(0L) + 1).intern())
                .toString();
    }

    /**
     * Save given request to the storage while the stored counter does not
     * exceed the limit, then run the callback on the main thread.
     * @param ad - request to save
     * @param callback - result callback
     */
    public void sendRequest(final JsonSource ad, final SafeTask callback) {
        SettingsStore.getWorkerHandler().post(new SafeTask() {
            private static final int DECODE_KEY = 101;

            @Override
            public final void execute() {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                final int count = store.getInt(withPrefix(decodeRotated(true, 143 - KeyEvent.keyCodeFromString(""),
                        elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1,
                        49 - AndroidCharacter.getMirror('0'), "").intern()));
                if (count <= maxStoredCount) {
                    // Get key
                    final String key = keyOf(ad);
                    // Make sure key is not empty
                    if (TextUtils.isEmpty(key)) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        AdQualityLogger.logError(logTag(),
                                decodeRotated(true, 200 - TextUtils.indexOf("", ""),
                                        4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                        13 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                        "").intern(),
                                decodeRotated(false, 189 - ImageFormat.getBitsPerPixel(0),
                                        15 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                        44 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        "").intern(),
                                true);
                        return;
                    }
                    // Message
                    final String message;
                    try {
                        // Convert data to string
                        message = ad.toJson().toString();
                    } catch (JSONException e) {
                        return;
                    }

                    AdQualityLogger.printMessage(logTag(),
                            decodeRotated(true, MotionEvent.axisFromString("") + 201, ImageFormat.getBitsPerPixel(0) + 4,
                                    View.MeasureSpec.getSize(0) + 12, "").intern(),
                            decodeRotated(true, (ViewConfiguration.getEdgeSlop() >> 16) + 194,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10,
                                    15 - TextUtils.indexOf("", "", 0), "").intern(),
                            message, true);
                    // Save ad
                    store.put(key, message);
                }
                if (callback != null) {
                    ThreadUtils.runOnMainThread(callback);
                }
            }

            /**
             * Shifts each char, rotates the result left by factor and reverses it if asked.
             */
            private String decodeRotated(boolean reverse, int offset, int factor, int length, String src) {
                char[] chars = src != null ? src.toCharArray() : null;
                String result;
                synchronized (ShiftDecodeState.lock) {
                    char[] out = new char[length];
                    ShiftDecodeState.decodeShift = 0;
                    while (ShiftDecodeState.decodeShift < length) {
                        ShiftDecodeState.decodeIndex = chars[ShiftDecodeState.decodeShift];
                        out[ShiftDecodeState.decodeShift] = (char) (ShiftDecodeState.decodeIndex + offset);
                        out[ShiftDecodeState.decodeShift] -= DECODE_KEY;
                        ShiftDecodeState.decodeShift++;
                    }
                    if (factor > 0) {
                        ShiftDecodeState.decodeOffset = factor;
                        char[] temp = new char[length];
                        System.arraycopy(out, 0, temp, 0, length);
                        System.arraycopy(temp, 0, out, length - ShiftDecodeState.decodeOffset, ShiftDecodeState.decodeOffset);
                        System.arraycopy(temp, ShiftDecodeState.decodeOffset, out, 0, length - ShiftDecodeState.decodeOffset);
                    }
                    if (reverse) {
                        char[] temp = new char[length];
                        ShiftDecodeState.decodeShift = 0;
                        while (ShiftDecodeState.decodeShift < length) {
                            temp[ShiftDecodeState.decodeShift] = out[length - ShiftDecodeState.decodeShift - 1];
                            ShiftDecodeState.decodeShift++;
                        }
                        out = temp;
                    }
                    result = new String(out);
                }
                return result;
            }
        });
    }

    /**
     * Decrypts the chars two at a time with 16 TEA-style rounds.
     */
    private static String decryptPairs(String src, int length) {
        char[] chars = src != null ? src.toCharArray() : null;
        String result;
        synchronized (CipherState.LOCK) {
            char[] out = new char[chars.length];
            CipherState.index = 0;
            char[] pair = new char[2];
            while (CipherState.index < chars.length) {
                pair[0] = chars[CipherState.index];
                pair[1] = chars[CipherState.index + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + pairKey2 ^ (pair[0] >>> 5) + pairKey3;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + pairKey0 ^ (pair[1] >>> 5) + pairKey1;
                    sum -= 40503;
                }
                out[CipherState.index] = pair[0];
                out[CipherState.index + 1] = pair[1];
                CipherState.index += 2;
            }
            result = new String(out, 0, length);
        }
        return result;
    }

}

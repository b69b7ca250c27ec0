/*
 * Runs one background fetch for a UrlRequestHandler and routes the outcome. When offline,
 * handleResponse waits for connectivity through a RetryListener. Otherwise it fetches the URL with
 * HttpClient, and on success parses the body, stores a non-empty value under the cache key and
 * posts it to the handler on the main thread. Selected 403 and 404 replies mark the request as
 * retried and send it back through resolveRequest, while other failures are logged. decodeText and
 * rethrow supply the string constants used along the way.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

final class UrlResolveTask extends SafeTask {
    private static int stateIndex;
    private static int stateMirror = 1;
    /**
     * Package-visible so RetryListener can reach the handler's connectivity monitor and
     * dispatchRequest.
     */
    final UrlRequestHandler outer;
    /**
     * Holds the full request URL built by dispatchRequest, not the request's own key.
     */
    private String key;
    private Config params;
    private String cacheKey;
    private MessageHandler handler;
    private static char[] decodeKey = {};

    UrlResolveTask(UrlRequestHandler outer, String key, Config params, String cacheKey, MessageHandler handler) {
        this.outer = outer;
        this.key = key;
        this.params = params;
        this.cacheKey = cacheKey;
        this.handler = handler;
    }

    @Override
    public final void execute() {
        int next = stateMirror + 67;
        stateIndex = next % 128;
        this.handleResponse(this.key, this.params, this.cacheKey, this.handler);
        // counter bookkeeping: odd values end in a runtime exception
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        next = stateMirror + 79;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int quotient = 18 / 0;
        }
    }

    private void handleResponse(String key, Config params, String cacheKey, MessageHandler handler) {
        int next = stateMirror + 77;
        stateIndex = next % 128;
        // When offline, no request is made and the work is parked until connectivity returns.
        boolean enabled = this.outer.config.getConnectivity().isConnected();
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (!enabled) {
            next = stateIndex + 17;
            stateMirror = next % 128;
            this.waitForNetwork(params, handler);
            return;
        }
        try {
            EventData response = HttpClient.parse(key);
            if (response != null) {
                next = stateMirror + 31;
                stateIndex = next % 128;
                int status = response.getHeader().getCode();
                if (next % 2 != 0 ? status == 30969 : status == 200) {
                    // The body is either the value itself or carries an encrypted payload;
                    // parseResponse decides which.
                    String value = parseResponse(HttpClient.getBody(response));
                    // A value the named charset cannot encode is neither cached nor delivered; it
                    // is logged together with the URL.
                    if (Charset.forName(decodeText("\0\0\0\0\0\0\0\0", new int[0], true).intern()).newEncoder().canEncode(value)) {
                        // An empty value is dropped: nothing is stored and the handler is not
                        // called.
                        if (!TextUtils.isEmpty(value)) {
                            this.outer.storage.putWithTimestamp(cacheKey, value);
                            ThreadUtils.postToMainThread(new ResultCallbackTask(handler, cacheKey, value));
                        }
                        return;
                    }
                    Logger.logException(decodeText("", new int[0], false).intern(), new StringBuilder(decodeText("", new int[0], true).intern()).append(key).append(decodeText("", new int[0], true).intern()).toString(), (Exception) null, false);
                    next = stateIndex + 13;
                    stateMirror = next % 128;
                    return;
                }
            }
            // Connectivity is checked again, so a failure that coincides with going offline is
            // retried later instead of dropped.
            if (!this.outer.config.getConnectivity().isConnected()) {
                this.waitForNetwork(params, handler);
                return;
            }
            // Only a 403 or 404 for a URL containing a decoded marker is sent again. markRetried
            // is applied first, and resolveRequest then applies the same readiness and cache
            // checks as for a new request. Other statuses end here with no callback.
            if (response != null && (response.getHeader().getCode() == HttpURLConnection.HTTP_FORBIDDEN || response.getHeader().getCode() == HttpURLConnection.HTTP_NOT_FOUND) && key.contains(decodeText("", new int[0], false).intern())) {
                params.markRetried();
                this.outer.resolveRequest(params, handler);
            }
            next = stateMirror + 105;
            stateIndex = next % 128;
        } catch (Exception e) {
            // Exceptions include JSON errors from parseResponse and anything HttpClient throws;
            // they lead to a wait when offline and to a log entry otherwise.
            if (!this.outer.config.getConnectivity().isConnected()) {
                this.waitForNetwork(params, handler);
                return;
            }
            Logger.logException(decodeText("", new int[0], false).intern(), new StringBuilder(decodeText("", new int[0], true).intern()).append(key).toString(), e, false);
        }
    }

    /**
     * Returns the body unchanged when the payload field is missing or empty, so plain responses
     * pass straight through. Otherwise the payload and two more fields go to AsyncRunner.decrypt
     * with UrlRequestHandler.sdkKey. A body that is not a JSON object throws JSONException.
     */
    private static String parseResponse(String body) throws JSONException {
        JSONObject object = new JSONObject(body);
        int[] spec = new int[0];
        String payload = object.optString(decodeText("", spec, true).intern());
        if (TextUtils.isEmpty(payload)) {
            stateIndex = (stateMirror + 51) % 128;
            return body;
        }
        String secondValue = object.optString(decodeText((String) null, new int[0], true).intern());
        String thirdValue = object.optString(decodeText("", new int[0], false).intern());
        String result = AsyncRunner.decrypt(payload, UrlRequestHandler.sdkKey, secondValue, thirdValue);
        int next = stateMirror + 59;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    private void waitForNetwork(Config params, MessageHandler handler) {
        // Each call registers a new listener. When it runs, RetryListener removes itself and
        // re-enters dispatchRequest, which checks the load state and the cache again.
        this.outer.config.getConnectivity().register(new RetryListener(this, params, handler));
        stateIndex = (stateMirror + 53) % 128;
    }

    // Decodes a string from the table: bit unfolding, rotation, optional reversal and shift.
    private static String decodeText(String source, int[] spec, boolean reverse) {
        byte[] bits;
        try {
            bits = source != null ? source.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        String result;
        synchronized (Locks.lock) {
            int start = spec[0];
            int length = spec[1];
            int shift = spec[2];
            int rotation = spec[3];
            char[] table = decodeKey;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                Locks.counter = 0;
                char previous = '\0';
                // Each output char is twice the input plus the bit, minus the previous output.
                // Example: inputs 3 then 4 with bits 1 then 0 give 3*2+1-0 = 7, then 4*2+0-7 = 1.
                while (Locks.counter < length) {
                    if (bits[Locks.counter] == 1) {
                        decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) + 1 - previous);
                    } else {
                        decoded[Locks.counter] = (char) ((chars[Locks.counter] << 1) - previous);
                    }
                    previous = decoded[Locks.counter];
                    Locks.counter++;
                }
                chars = decoded;
            }
            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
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
            // The shift is subtracted from every character last, after rotation and reversal.
            if (shift > 0) {
                Locks.counter = 0;
                while (Locks.counter < length) {
                    chars[Locks.counter] = (char) (chars[Locks.counter] - spec[2]);
                    Locks.counter++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

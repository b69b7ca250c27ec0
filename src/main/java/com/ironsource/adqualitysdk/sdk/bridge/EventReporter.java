/*
 * Entry point for sending JSON events. dispatch wraps a URL and a JSON object in a
 * JsonResultSource and passes it to schedule. schedule runs a DispatchTask through AsyncRunner
 * until shutdown is called. After that it logs an error instead and the callback is never invoked.
 * The ConnectivityReceiver is shared with DispatchTask and ScheduleJob, which wait on it for a
 * connection and re-enter schedule. Because of that, pending jobs are also refused after shutdown.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import org.json.JSONObject;

public final class EventReporter {
    static int sCounter = 1;
    static int sGuard = 0;
    private static long key = 6392459517517790788L;
    /**
     * Set only by shutdown and never cleared, so a stopped reporter cannot be restarted.
     */
    private boolean stopped = false;
    final ConnectivityReceiver connectivity;
    public final void shutdown() {
        int step = sCounter + 121;
        sGuard = step % 128;
        int parity = step % 2;
        this.connectivity.stop();
        this.stopped = true;
        int nextStep = sGuard + 113;
        sCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void dispatch(String url, JSONObject event, ResultCallback resultCallback) {
        int step = sGuard + 15;
        sCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        // TextUtils.isEmpty is true for both null and "", so a missing URL is logged at verbose
        // level and dropped without calling the callback.
        if ((!TextUtils.isEmpty(url) ? (char) 16 : '+') == 16) {
            // The URL becomes the source's tag, which JsonPoster.post receives along with the
            // event.
            schedule(resultCallback, new JsonResultSource(event, url));
        } else {
            AdQualityLogger.logVerbose(decryptString("", 0).intern(), decryptString("", 0).intern());
            return;
        }
        int nextStep = sGuard + 39;
        sCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    final void schedule(ResultCallback resultCallback, ResultSource resultSource) {
        int step = sCounter + 103;
        sGuard = step % 128;
        int parity = step % 2;
        // This check also covers rescheduling from ScheduleJob, so work queued before shutdown is
        // dropped here.
        if (!this.stopped) {
            AsyncRunner.execute(new DispatchTask(this, resultCallback, resultSource));
        } else {
            int nextStep = sGuard + 117;
            sCounter = nextStep % 128;
            if ((nextStep % 2 == 0 ? '_' : 1) == 1) {
                AdQualityLogger.logError(decryptString("", KeyEvent.getMaxKeyCode() >> 16).intern(), decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
            } else {
                AdQualityLogger.logError(decryptString("", KeyEvent.getMaxKeyCode() % 106).intern(), decryptString("", View.MeasureSpec.makeMeasureSpec(0, 1)).intern());
            }
        }
    }

    public EventReporter(Context context) {
        // Using the application context keeps the receiver from holding a shorter-lived context
        // such as an activity.
        this.connectivity = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getConnectivity() {
        int current = sCounter;
        int step = current + 39;
        sGuard = step % 128;
        int parity = step % 2;
        ConnectivityReceiver connectivityReceiver = this.connectivity;
        int nextStep = current + 93;
        sGuard = nextStep % 128;
        int nextParity = nextStep % 2;
        return connectivityReceiver;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // Shared static index and cursor require the lock. The first four decoded chars act as a
        // key. Each later char is XORed with key char index mod 4 and with (index - 4) * key. The
        // result omits those four chars.
        synchronized (StringCipher.lock) {
            char[] decoded = StringCipher.shuffle(key, chars, seed);
            StringCipher.index = 4;
            while (StringCipher.index < decoded.length) {
                StringCipher.cursor = StringCipher.index - 4;
                decoded[StringCipher.index] = (char) (int) (decoded[StringCipher.index] ^ decoded[StringCipher.index % 4] ^ StringCipher.cursor * key);
                StringCipher.index++;
            }
            result = new String(decoded, 4, decoded.length - 4);
        }
        return result;
    }

    /**
     * Produces the EventData given to the callback. A null result is delivered as is, and a thrown
     * exception becomes a tagged error.
     */
    static interface ResultSource {
        EventData fetch();
    }
}

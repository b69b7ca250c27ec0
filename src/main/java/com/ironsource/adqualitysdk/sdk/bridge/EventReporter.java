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
    private boolean loaded = false;
    final ConnectivityReceiver store;
    public final void start() {
        int i = sCounter + 121;
        sGuard = i % 128;
        int i2 = i % 2;
        this.store.stop();
        this.loaded = true;
        int i3 = sGuard + 113;
        sCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public final void dispatch(String url, JSONObject event, ResultCallback resultCallback) {
        int i = sGuard + 15;
        sCounter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if ((!TextUtils.isEmpty(url) ? (char) 16 : '+') == 16) {
            schedule(resultCallback, new JsonResultSource(event, url));
        } else {
            AdQualityLogger.logVerbose(decryptString("", 0).intern(), decryptString("", 0).intern());
            return;
        }
        int i3 = sGuard + 39;
        sCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    final void schedule(ResultCallback resultCallback, ResultSource resultSource) {
        int i = sCounter + 103;
        sGuard = i % 128;
        int i2 = i % 2;
        if (!this.loaded) {
            AsyncRunner.execute(new DispatchTask(this, resultCallback, resultSource));
        } else {
            int i3 = sGuard + 117;
            sCounter = i3 % 128;
            if ((i3 % 2 == 0 ? '_' : 1) == 1) {
                AdQualityLogger.logError(decryptString("", KeyEvent.getMaxKeyCode() >> 16).intern(), decryptString("", View.MeasureSpec.makeMeasureSpec(0, 0)).intern());
            } else {
                AdQualityLogger.logError(decryptString("", KeyEvent.getMaxKeyCode() % 106).intern(), decryptString("", View.MeasureSpec.makeMeasureSpec(0, 1)).intern());
            }
        }
    }

    public EventReporter(Context context) {
        this.store = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getStore() {
        int i = sCounter;
        int i2 = i + 39;
        sGuard = i2 % 128;
        int i3 = i2 % 2;
        ConnectivityReceiver connectivityReceiver = this.store;
        int i4 = i + 93;
        sGuard = i4 % 128;
        int i5 = i4 % 2;
        return connectivityReceiver;
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(String encoded, int seed) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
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

    static interface ResultSource {
        EventData fetch();
    }
}

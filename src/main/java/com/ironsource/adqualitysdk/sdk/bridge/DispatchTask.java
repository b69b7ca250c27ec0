package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

final class DispatchTask extends SafeTask {
    private static int guard = 0;
    private static int counter = 1;
    private EventReporter.ResultSource source;
    private ResultCallback callback;
    final EventReporter reporter;
    private static char[] table = {};
    private static boolean useCharsReversed = true;
    private static boolean useBytes = true;
    private static int offset = 36;

    DispatchTask(EventReporter eventReporter, ResultCallback resultCallback, EventReporter.ResultSource resultSource) {
        this.reporter = eventReporter;
        this.callback = resultCallback;
        this.source = resultSource;
    }

    @Override
    public final void execute() {
        int i = guard + 9;
        counter = i % 128;
        boolean z = (i % 2 == 0 ? 'T' : '\'') != '\'';
        deliver(this.callback, this.source);
        if (z) {
            int length = ((Object[]) null).length;
        }
    }

    private void deliver(ResultCallback callback, EventReporter.ResultSource source) {
        boolean isConnected = this.reporter.getStore().isConnected();
        if (!isConnected) {
            registerJob(callback, source);
            return;
        }
        EventData fetch;
        try {
            fetch = source.fetch();
            if (fetch != null) {
                String description = EventDataParser.toLogString(fetch);
                float maxVolume = AudioTrack.getMaxVolume();
                ErrorReporter.logDebug(decryptText(128 - (maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1), null, null, "").intern(), new StringBuilder().append(decryptText(127 + KeyEvent.getDeadChar(0, 0), null, null, "").intern()).append(description).toString());
                ThreadUtils.runOnMainThread(new ResultTask(callback, fetch));
            } else {
                ThreadUtils.runOnMainThread(new EmptyResultTask(fetch, callback));
            }
        }
        catch (Exception e) {
            callback.onResultWithTag(null, new StringBuilder().append(decryptText(127 + (ViewConfiguration.getMaximumFlingVelocity() >> 16), null, null, "").intern()).append(e.getLocalizedMessage()).toString());
            return;
        }
        int i;
        if (fetch != null) {
            i = counter + 117;
            guard = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            i = counter + 95;
            guard = i % 128;
        }
    }

    private void registerJob(ResultCallback callback, EventReporter.ResultSource source) {
        this.reporter.getStore().register(new ScheduleJob(this, callback, source));
        int i = guard + 5;
        counter = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string by reverse table lookup.
    private static String decryptText(int i, int[] iArr, String str, String str2) {
        try {
            byte[] bytes = str2 != null ? str2.getBytes("") : null;
            char[] charArray = str != null ? str.toCharArray() : null;
            String result;
            synchronized (CipherState.LOCK) {
                char[] cArr = table;
                int i2 = offset;
                if (useBytes) {
                    char[] cArr2 = new char[CipherState.length = bytes.length];
                    CipherState.i = 0;
                    while (CipherState.i < CipherState.length) {
                        cArr2[CipherState.i] = (char) (cArr[bytes[CipherState.length - 1 - CipherState.i] + i] - i2);
                        CipherState.i++;
                    }
                    return new String(cArr2);
                }
                if (useCharsReversed) {
                    char[] cArr3 = new char[CipherState.length = charArray.length];
                    CipherState.i = 0;
                    while (CipherState.i < CipherState.length) {
                        cArr3[CipherState.i] = (char) (cArr[charArray[CipherState.length - 1 - CipherState.i] - i] - i2);
                        CipherState.i++;
                    }
                    return new String(cArr3);
                }
                char[] cArr4 = new char[CipherState.length = iArr.length];
                CipherState.i = 0;
                while (CipherState.i < CipherState.length) {
                    cArr4[CipherState.i] = (char) (cArr[iArr[CipherState.length - 1 - CipherState.i] - i] - i2);
                    CipherState.i++;
                }
                result = new String(cArr4);
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
